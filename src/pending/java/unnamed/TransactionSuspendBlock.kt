package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Kinds 0 and 1 run [block] directly; any other kind first requires a
 * transaction element in the receiving scope's context.
 */
class TransactionSuspendBlock(
    private val kind: Int,
    private val block: suspend () -> Any?,
) : suspend (Any?) -> Any? {

    /**
     * Without an explicit kind, the transaction check below is always applied.
     */
    constructor(block: suspend () -> Any?) : this(2, block)

    override suspend fun invoke(value: Any?): Any? {
        if (kind == 0 || kind == 1) {
            return block()
        }
        // Kinds other than 0 and 1 require the argument to be a CoroutineScope; any other value
        // fails this cast.
        val scope = value as CoroutineScope
        if (scope.coroutineContext[TransactionContextElement.Key] == null) {
            error("Expected a TransactionElement in the CoroutineContext but none was found.")
        }
        return block()
    }
}
