package unnamed

import android.util.Log
import kotlinx.coroutines.suspendCancellableCoroutine
import mms.util.RestResult
import retrofit2.Call

/**
 * Runs [call] and gives its data, or null after logging why there is none; [RestCallback]'s last
 * kind resumes with the [RestResult].
 */
suspend fun <T> MusicInfoProvider.fetchResult(call: Call<RestResult<T>>): T? {
    val result = suspendCancellableCoroutine<RestResult<T>> { continuation ->
        continuation.invokeOnCancellation { call.cancel() }
        // a RestResult, else the error body's text as a remote error, or the failure as a network error
        @Suppress("UNCHECKED_CAST")
        call.enqueue(RestCallback(continuation, 3) as retrofit2.Callback<RestResult<T>>)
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
