/*
 * Runs one of the service controller's two tasks as a resumable coroutine body: label records the
 * step, so the first call starts the task and a later resume only rethrows any failure it carries.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class ServiceLaunchJob(
    private val service: ServiceHost,
    completion: Continuation<Any?>?,
    private val tag: Int,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return ServiceLaunchJob(service, completion as Continuation<Any?>, tag)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // A fresh copy with the same service and tag runs, with p2 as its completion.
        val job = create(p1, p2) as ServiceLaunchJob
        return job.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                val controller = service.controller
                // Set before the call, so a resume after suspension enters branch 1 rather than
                // starting the task again.
                label = 1
                // tag 0 runs the primary task, any other tag the secondary one
                val r = if (tag == 0) controller.primaryTask.run(this) else controller.secondaryTask.await(this)
                if (r === coroutineSuspended) return coroutineSuspended
            }
            1 -> CoroutineResults.throwOnFailure(result)
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
