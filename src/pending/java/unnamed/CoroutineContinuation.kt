package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Continuation of a suspended coroutine.
 */
public interface CoroutineContinuation<in T> {

    /**
     * Context of the coroutine this continuation belongs to.
     */
    public val context: CoroutineContext

    /**
     * Resumes the coroutine with the given result.
     */
    public fun resumeWith(result: Result<T>)
}
