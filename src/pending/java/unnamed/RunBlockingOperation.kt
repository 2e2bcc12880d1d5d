/*
 * Runs an operation inside the player's exclusive operation lock while the player is marked as
 * blocking, then resumes the queue. A cancellation is recorded and rethrown. The finally block
 * clears both blocking flags and passes the recorded cancellation to cancelAll, which gets null
 * when no cancellation occurred.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import java.util.concurrent.CancellationException

/**
 * 在播放器的操作锁内执行操作，结束后恢复队列；无论成功与否都会重置阻塞状态。
 * @param timeout 传给操作的超时
 */
internal suspend fun CoroutineScope.runBlockingOperation(
    player: PlayerBridge,
    source: Source,
    operation: Operation,
    timeout: Long,
) {
    val queue = player.queue
    var cancellation: CancellationException? = null
    val job = this.coroutineContext.job

    try {
        player.isBlocking = true
        player.operationLock.runExclusive(
            MutationPriority.Default,
            PlayerOperationBlock(source, player, operation, timeout, job, null),
        )

        // The queue resumes only when runExclusive returns normally.
        queue.resumeAll()
    } catch (e: CancellationException) {
        cancellation = e
        throw e
    } finally {
        player.isBlocking = false
        queue.cancelAll(cancellation)
        player.blockRequested = false
    }
}
