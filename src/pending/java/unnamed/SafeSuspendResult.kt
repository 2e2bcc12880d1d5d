package unnamed

/**
 * Kind 0 reads the state and turns any failure into a [FailedState];
 * any other kind reads the raw value into a [DataSnapshot].
 * When the flag is set, the version is asked from the owner instead of using [version].
 */
class SafeSuspendResult(
    private val owner: DataStoreHolder,
    private val version: Int,
    private val kind: Int,
) : suspend (Boolean) -> Any {

    override suspend fun invoke(flag: Boolean): Any =
        if (kind == 0) readStateSafely(flag) else readSnapshot(flag)

    private suspend fun readStateSafely(flag: Boolean): PairValue {
        val state = try {
            // Every Throwable from readState is returned inside a FailedState instead of being
            // thrown.
            owner.readState(flag)
        } catch (e: Throwable) {
            val currentVersion = if (flag) owner.versionProvider().currentVersion() else version
            FailedState(e, currentVersion)
        }
        return PairValue(state, flag)
    }

    private suspend fun readSnapshot(flag: Boolean): DataSnapshot {
        val value = owner.readValue()
        // Unlike readStateSafely, a failure in readValue propagates to the caller.
        val currentVersion = if (flag) owner.versionProvider().currentVersion() else version
        // A null value is recorded with hash 0.
        return DataSnapshot(value, value?.hashCode() ?: 0, currentVersion)
    }
}
