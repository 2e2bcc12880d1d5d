package unnamed

import kotlinx.atomicfu.atomic
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

class StateFlowImpl(
    initialState: Any?,
) : AbstractSlotted<StateSlot>(), Flow<Any?>, SharedFlowHelper<Any?>, FlowCollector2Ext<Any?>, FusibleFlow<Any?> {

    /**
     * Null is stored as the nullState sentinel, so a null expected state can mean "no expectation"
     * in updateState.
     */
    private val _state = atomic(initialState)

    private var sequence = 0 // serializes updates, value update is in process when sequence is odd

    override fun newSlot(): StateSlot = StateSlot()

    override fun newSlotArray(): Array<StateSlot?> = arrayOfNulls(2)

    override suspend fun emit(value: Any?) {
        this.value = value
    }

    /**
     * A null expect is mapped to the sentinel, so compareAndSet(null, x) checks against a stored
     * null instead of skipping the check.
     */
    fun compareAndSet(expect: Any?, update: Any?): Boolean =
        updateState(expect ?: UiHelpers4.nullState, update ?: UiHelpers4.nullState)

    override var value: Any?
        get() {
            val state = _state.value
            return if (state === UiHelpers4.nullState) null else state
        }
        set(value) {
            // Passing null as expected makes the set unconditional.
            updateState(null, value ?: UiHelpers4.nullState)
        }

    private fun updateState(expectedState: Any?, newState: Any): Boolean {
        var curSequence: Int
        var curSlots: Array<StateSlot?>?
        synchronized(this) {
            val oldState = _state.value
            if (expectedState != null && oldState != expectedState) return false // CAS support
            // Equality uses equals, so an equal but distinct object does not replace the stored
            // state or wake collectors.
            if (oldState == newState) return true // value is not changing, still report success
            _state.value = newState
            curSequence = sequence
            if (curSequence and 1 == 0) { // even sequence means no update is in process
                curSequence++ // make it odd
                sequence = curSequence
            } else {
                // another update is in process, make it run once more and return
                sequence = curSequence + 2
                // The running updater will see the changed sequence and loop once more, so this
                // caller returns without notifying.
                return true
            }
            curSlots = slots
        }
        // notify the collectors while new values keep arriving
        while (true) {
            // Notification runs outside the lock, on the slot array read under it, so resuming
            // collectors never holds the monitor.
            curSlots?.forEach { slot ->
                if (slot != null) {
                    val state = slot.state
                    while (true) {
                        val current = state.get() ?: break // slot is not used
                        if (current === SlotStates.PENDING) break // already pending
                        if (current === SlotStates.NONE) {
                            if (state.compareAndSet(current, SlotStates.PENDING)) break
                        } else if (state.compareAndSet(current, SlotStates.NONE)) {
                            // a collector is suspended on this slot, wake it up
                            (current as CancellableContinuationImpl<Unit>).resume(Unit)
                            break
                        }
                    }
                }
            }
            // Example: this update took sequence 3, and a concurrent update moved it to 5. The
            // check fails, slots are re-read and notified again with 5, and the next pass sets 6.
            synchronized(this) {
                if (sequence == curSequence) { // nothing changed meanwhile, finish the update
                    sequence = curSequence + 1
                    return true
                }
                curSequence = sequence
                curSlots = slots
            }
        }
    }

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<Any?> {
        // capacities 0, 1 and -2 with DROP_OLDEST change nothing for this flow
        return if ((capacity < 0 || capacity >= 2) && capacity != -2 || onBufferOverflow != BufferOverflow.DROP_OLDEST) {
            ChannelFlowHelper.fuse(this, context, capacity, onBufferOverflow)
        } else {
            this
        }
    }

    override suspend fun collect(
        collector: FlowCollector2<Any?>
    ) {
        val slot = allocateSlot()
        try {
            val collectorJob = coroutineContext[Job]
            // The stored state is never null, thanks to the sentinel, so the first value is always
            // emitted.
            var oldState: Any? = null // previously emitted state, null while nothing was emitted
            while (true) {
                val newState = _state.value
                if (collectorJob != null && !collectorJob.isActive) {
                    throw collectorJob.getCancellationException()
                }
                // conflate equal values
                if (oldState == null || oldState != newState) {
                    collector.emit(if (newState === UiHelpers4.nullState) null else newState)
                    oldState = newState
                }
                // take a pending update or suspend until the next one
                val pending = slot.state.getAndSet(SlotStates.NONE)!!
                // Anything other than PENDING means suspend. If the compare-and-set fails, an
                // update marked the slot meanwhile, so the coroutine resumes at once.
                if (pending !== SlotStates.PENDING) {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        if (!slot.state.compareAndSet(SlotStates.NONE, continuation)) {
                            continuation.resume(Unit)
                        }
                    }
                }
            }
        } finally {
            // The slot is freed on cancellation and when the collector throws.
            freeSlot(slot)
        }
    }
}
