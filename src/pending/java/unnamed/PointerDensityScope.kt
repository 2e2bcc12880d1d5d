/*
 * Serves as the scope for one pointer-input handler. It exposes the owner's density and view
 * configuration, records the event pass it waits for and the continuation to resume, and is itself
 * the Continuation that ends the handler. awaitPass suspends after storing pass and continuation.
 * resumeWith removes this handler from the owner's list under the owner's lock before resuming
 * completion. runWithTimeout runs a block while a TimeoutWatcher launched in the owner's scope
 * runs beside it; the watcher is cancelled when the block ends.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.unit.Density
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class PointerDensityScope(
    public val owner: PointerInputNode,
    private val completion: CancellableContinuation<Any?>,
) : Density by owner,
    Continuation<Any?> {
    public var continuation: CancellableContinuation<Any?>? = null

    public var pass: PointerEventPass = PointerEventPass.Main

    public override val context: CoroutineContext = EmptyCoroutineContext

    // Half of the amount by which the minimum touch target exceeds the node size, per axis.
    public val centerOffset: Size
        get() {
            val node = this.owner
            val touchSize = with(node) {
                node.requireLayoutNode().viewConfiguration.minimumTouchTargetSize.toSize()
            }
            val size = node.size
            // For a 48x48 touch target and a 40x30 node this gives (4, 9); an axis where the node
            // is already larger gives 0.
            val horizontal = maxOf(0.0f, touchSize.width - size.width) / 2f
            val vertical = maxOf(0.0f, touchSize.height - size.height) / 2f
            return Size(horizontal, vertical)
        }

    public val viewConfiguration
        get() = owner.requireLayoutNode().viewConfiguration

    public suspend fun awaitPass(pass: PointerEventPass): Any? {
        return suspendCancellableCoroutine { continuationObj ->
            this.pass = pass
            this.continuation = continuationObj
        }
    }

    public suspend fun <T> runWithTimeout(timeoutMillis: Long, block: suspend PointerDensityScope.() -> T): T {
        // A non-positive timeout fails any pending pass wait with PointerTimeoutException before
        // the block runs.
        if (timeoutMillis <= 0L) {
            continuation?.resumeWith(
                Result.failure(PointerTimeoutException(timeoutMillis)),
            )
        }
        val job = owner.coroutineScope.launch(block = TimeoutWatcher(timeoutMillis, this, null))
        try {
            return block(this)
        } finally {
            // The watcher is cancelled whether the block returns or throws, with TimeoutCancelled
            // as the cause.
            job.cancel(TimeoutCancelled)
        }
    }

    public suspend fun <T> runWithTimeoutOrNull(
        timeoutMillis: Long,
        block: suspend PointerDensityScope.() -> T,
    ): T? {
        return try {
            runWithTimeout(timeoutMillis, block)
        } catch (e: PointerTimeoutException) {
            null
        }
    }

    public override fun resumeWith(result: Result<Any?>) {
        val owner = this.owner
        synchronized(owner.pointerHandlersLock) {
            owner.pointerHandlers.remove(this)
        }
        this.completion.resumeWith(result)
    }
}
