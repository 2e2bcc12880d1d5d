package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import player.phonograph.model.PlayRequest

/** Receives what a media session request resolved to ([PlayRequestCoroutine]), to play it. */
fun interface PlayRequestResult {

    fun onResult(request: PlayRequest)

    companion object {
        /** Hands [request] to [callback] on the main thread, where the player runs. */
        suspend fun deliver(callback: PlayRequestResult, request: PlayRequest) =
            withContext(Dispatchers.Main) { callback.onResult(request) }
    }
}
