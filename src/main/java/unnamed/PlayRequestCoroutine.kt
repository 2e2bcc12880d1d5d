/*
 * Builds a PlayRequest for a media session callback and hands it to PlayRequestResult.deliver. The
 * kind picks how the request is made: either by parsing mediaId as a MediaPath, or by a
 * MediaSearch that uses mediaId with extras. Both ways need the host's service.
 */
package unnamed

import android.os.Bundle
import player.phonograph.model.PlayRequest

class PlayRequestCoroutine(
    private val host: MediaSessions.SessionCallback,
    private val mediaId: String,
    private val extras: Bundle,
    private val callback: PlayRequestResult,
    private val kind: Int,
) {
    // Kind 0 plays the item behind a media id, any other kind resolves a song list.
    suspend fun invokeSuspend() {
        when (kind) {
            0 -> playSingle()
            else -> playSongs()
        }
    }

    private suspend fun playSingle() {
        // The service must already be set on the host, because the !! throws a
        // NullPointerException when it is null.
        val service = host.service!!
        val request: PlayRequest = MediaPath.parse(mediaId).playRequest(service)
        PlayRequestResult.deliver(callback, request)
    }

    private suspend fun playSongs() {
        val service = host.service!!
        val request: PlayRequest = MediaSearch.songsRequest(service, mediaId, extras)
        PlayRequestResult.deliver(callback, request)
    }
}
