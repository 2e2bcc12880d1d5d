package unnamed

import android.database.SQLException

// Variant 0 runs the query inside a transaction; the other variant opens that transaction
// and yields the empty set when one is already active or the query fails.
class SafeQueryCollector(
    private val repository: QueryRepository,
    private val variant: Int
) : suspend (Any?) -> Any? {
    override suspend fun invoke(item: Any?): Any? {
        if (variant == 0) {
            return QueryRepository.queryInTransaction(repository, item as ActiveTransaction)
        }

        val runner = item as TransactionRunner
        val inTransaction = runner.isInTransaction()
        // An already active transaction yields the empty set rather than opening a nested one.
        return if (inTransaction) {
            EmptySetHolder.EMPTY
        } else {
            try {
                val mode = TransactionMode.IMMEDIATE
                // Variant 0 makes the inner block receive the ActiveTransaction.
                val block = SafeQueryCollector(repository, 0)
                runner.runInTransaction(mode, block) as Set<*>
            } catch (e: SQLException) {
                EmptySetHolder.EMPTY
            }
        }
    }
}
