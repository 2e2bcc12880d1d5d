/*
 * Runs one page-load step as a restartable two-argument suspend block over a shared CacheState and
 * CacheLoader. invoke builds a fresh copy through create and starts it, label tells a first run
 * from a resume, and index picks which request the loader receives.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class PageLoadCoroutine
constructor(
    val state: CacheState,
    val loader: CacheLoader,
    completion: Continuation<Any?>?,
    val index: Int,
): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    // Makes a new instance that shares state and loader. The value argument is ignored, and any
    // index outside 0 to 4 becomes 5, which falls to the failure branch.
    override fun create(completion: Continuation<*>, value: Any?): Continuation<Unit> {
        val coroutine = when (index) {
            0, 1, 2, 3, 4 -> PageLoadCoroutine(state, loader, completion as Continuation<Any?>, index)
            else -> PageLoadCoroutine(state, loader, completion as Continuation<Any?>, 5)
        }
        return coroutine as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p2, p1) as PageLoadCoroutine).invokeSuspend(Unit)
    }

    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        val COROUTINE_SUSPENDED: Any = CoroutineSingletons.COROUTINE_SUSPENDED
        when(label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                when (index) {
                    // Indexes 0 and 3 start a load, storing the new request in state first so that
                    // a later success or failure run can find it.
                    0, 3 -> {
                        val request = PageRequest()
                        state.value = request
                        label = 1
                        if (loader.load(request, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // For the remaining indexes, a null state.value skips the load and the block
                    // returns Unit at once.
                    1, 4 -> {
                        (state.value as PageRequest?)?.let { request ->
                            label = 1
                            if (loader.load(PageSuccess(request), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    else -> {
                        (state.value as PageRequest?)?.let { request ->
                            label = 1
                            if (loader.load(PageFailure(request), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                }
            }
            // Resume point after loader.load: a failure passed back is rethrown, otherwise the
            // block ends with Unit.
            1 -> {
                CoroutineResults.throwOnFailure(result)

            }
            else -> {
                Logger2.fail(message = "call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit

    }

}
