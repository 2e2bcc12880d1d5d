package mms.util

/**
 * What a Last.fm or MusicBrainz call gave: the decoded body, or why there is none.
 */
sealed class RestResult<out T> {
    class Success<T>(val data: T) : RestResult<T>()

    /** The body could not be read as the expected type. */
    class ParseError(val exception: Throwable) : RestResult<Nothing>()

    /** The request did not reach the server or its answer was cut off. */
    class NetworkError(val exception: Throwable) : RestResult<Nothing>()

    /** The server answered with an error: its message, or the error body's text. */
    class RemoteError(val message: String) : RestResult<Nothing>()
}
