/*
 * Holds the lock for the whole background run of a DeferredCall built from this runner. The
 * finally block releases it even if the work throws or is cancelled.
 */
package unnamed

class LockedRunner(
    val owner: OwnerHandle,
    val gate: GateHandle,
    val lock: SuspendLock,
    val factory: ValueFactory
) {

    suspend fun runLocked(): LoadedValue {
        lock.acquire()
        try {
            return CoroutineCalls.switchContext(
                WorkContexts.background,
                SuspendTask(DeferredCall(16, this), null, 9)
            ) as LoadedValue
        } finally {
            lock.release()
        }
    }
}
