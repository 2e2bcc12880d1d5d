/*
 * Coroutine helpers for loading media and guarding changes. loadMediaItems drains a channel and
 * launches an update per value. loadSortedList gathers a list flow into three maps, polls until a
 * completion flag is set, then maps and sorts the first map's contents. The two mutation runners
 * record the calling job as the current mutation and run their block under a mutex, clearing the
 * marker only while it is still theirs. repeatWhileInState ties a block to a lifecycle observer
 * and suspends until cancelled.
 */
package unnamed

import android.content.Context
import android.util.ArrayMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.toCollection
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.yield
import player.phonograph.foundation.mediastore.sortedByMode
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * 对通道中收到的每个元素，取当前最新的值并为其启动更新。
 */
suspend fun CoroutineScope.loadMediaItems(
    items: ReceiveChannel<Any?>,
    holder: ContainerHolder,
    firstState: MutableState<Any?>,
    secondState: MutableState<Any?>,
) {
    // The loop ends when the channel is closed.
    for (received in items) {
        // If another value is already waiting, it replaces the one just received, so for a burst
        // of A then B only B gets an update.
        val latest = items.tryReceive().getOrNull() ?: received
        // Each update runs as a separate child coroutine, so the loop does not wait for it.
        launch(block = ItemUpdateBlock(latest, holder, firstState, secondState, null, 4))
    }
}

/**
 * 收集列表数据，等待收集完成后再次读取并按排序方式排序。
 */
suspend fun loadSortedList(context: Context, items: List<*>, sortMode: SortMode): List<*> {
    // The completion flag is handed to CompletionAction in the collecting pipeline, and the
    // polling loop below waits until it reads true.
    val finished = Ref.BooleanRef()
    val source = ActionFlow(flow(ListFlowBlock(items, null, 1)), ContextFlowAction(context, null, 4), 1)
    val firstMap = ArrayMap<Any?, Any?>()
    val secondMap = ArrayMap<Any?, Any?>()
    val thirdMap = ArrayMap<Any?, Any?>()
    ActionFlow(source, CompletionAction(finished, null, 1), 0)
        .collect(MapCollector(firstMap, secondMap, thirdMap, 2))

    // 等待收集结束
    while (!finished.element) {
        // yield lets other coroutines run while polling, instead of blocking the thread.
        yield()
    }

    // The second pass reads from firstMap on Dispatchers.IO and passes secondMap and the context
    // to MappingFlow.
    val results = ActionFlow(
        MappingFlow(flow(MapFlowBlock(firstMap, null, 1)).flowOn(Dispatchers.IO), secondMap, context, 6),
        ContextFlowAction(context, null, 3),
        1,
    ).toCollection(ArrayList())
    return results.sortedByMode(sortMode)
}

/**
 * 取消较低优先级的当前变更后，在锁内执行代码块，结束时清除当前变更。
 */
suspend fun <R> CoroutineScope.runMutation(
    mutex: PriorityMutex,
    block: suspend () -> R,
): R {
    // The non-null assertion throws if the scope has no Job; the mutation is tied to the caller's
    // job.
    val mutation = Mutation(MutationPriority.Default, this.coroutineContext[Job]!!)
    PriorityMutex.replaceMutation(mutex, mutation)
    return mutex.lock.withLock {
        try {
            block()
        } finally {
            // This runs in finally, so it happens on failure too; compareAndSet leaves a newer
            // mutation that replaced this one in place.
            mutex.currentMutation.compareAndSet(mutation, null)
        }
    }
}

/**
 * 中断正在进行的变更，然后在锁内执行代码块，结束时清除当前变更。
 */
suspend fun <R> CoroutineScope.runInterruptingMutation(
    mutex: InterruptingMutex,
    block: suspend () -> R,
): R {
    val mutation = InterruptibleMutation(this.coroutineContext[Job]!!)
    val current = mutex.currentMutation
    // The loop retries when another caller swaps the current mutation between the get and the
    // compareAndSet.
    while (true) {
        val previous = current.get()
        if (previous != null) {
            val priority = InterruptPriority.Default
            if (priority < priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
        }
        if (current.compareAndSet(previous, mutation)) {
            if (previous != null) {
                // The displaced job is cancelled only after the swap succeeds, with
                // InterruptedMutationException as the cause.
                previous.job.cancel(InterruptedMutationException("Mutation interrupted", 1))
            }
            break
        }
    }
    // The interrupted block may still hold the mutex while it finishes cancelling, and this caller
    // waits for it.
    return mutex.lock.withLock {
        try {
            block()
        } finally {
            mutex.currentMutation.compareAndSet(mutation, null)
        }
    }
}

/**
 * 注册观察者，在生命周期处于给定状态时运行代码块，挂起直到被取消。
 */
suspend fun Lifecycle.repeatWhileInState(
    state: Lifecycle.State,
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit,
) {
    // A destroyed lifecycle returns at once, and the block never runs.
    if (currentState == Lifecycle.State.DESTROYED) return

    val launchedJob = Ref.ObjectRef<Job?>()
    val observer = Ref.ObjectRef<LifecycleObserver?>()

    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val startEvent = Lifecycle.Event.upTo(state)
            val cancelEvent = Lifecycle.Event.downFrom(state)
            val mutex = Mutex()
            val stateObserver = StateObserver(startEvent, launchedJob, scope, cancelEvent, continuation, mutex, block)
            observer.element = stateObserver
            addObserver(stateObserver)
        }
    } finally {
        // The finally block cancels the launched job and removes the observer even on
        // cancellation, so nothing keeps running after return.
        launchedJob.element?.cancel()
        observer.element?.let { removeObserver(it) }
    }
}

suspend fun MutableState<String>.updateStateValue(
    transform: Transform,
    context: Context,
    fallback: String,
    enabled: State<Boolean>,
) {
    // A null result from resolve falls back to fallback, and enabled is read once, at call time.
    value = transform.resolve(context, enabled.value) ?: fallback
}
