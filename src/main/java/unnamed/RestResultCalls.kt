package unnamed

import android.util.Log
import kotlinx.coroutines.suspendCancellableCoroutine
import mms.util.RestResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume

/**
 * Runs [call] and gives its data, or null after logging why there is none (the branch of the
 * first commit's merged handler that awaits a [RestResult]).
 */
suspend fun <T> MusicInfoProvider.fetchResult(call: Call<RestResult<T>>): T? {
    val result = suspendCancellableCoroutine<RestResult<T>> { continuation ->
        continuation.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback<RestResult<T>> {
            override fun onResponse(call: Call<RestResult<T>>, response: Response<RestResult<T>>) {
                // Without a parsed body, the error body text becomes the message.
                continuation.resume(response.body() ?: RestResult.RemoteError(response.errorBody()?.string() ?: ""))
            }

            override fun onFailure(call: Call<RestResult<T>>, t: Throwable) {
                continuation.resume(RestResult.NetworkError(t))
            }
        })
    }
    when (result) {
        is RestResult.ParseError   -> Log.e(TAG, "Parse error!", result.exception)
        is RestResult.NetworkError -> Log.e(TAG, "Network error!", result.exception)
        is RestResult.RemoteError  -> Log.e(TAG, result.message)
        is RestResult.Success      -> return result.data
    }
    return null
}

private const val TAG = "MusicInfoProvider"
