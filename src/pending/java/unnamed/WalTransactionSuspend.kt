package unnamed

// Runs the block as a write transaction through the database.
internal suspend fun walTransactionVariant0(
    block: suspend () -> Any?,
    roomDatabase: RoomDatabase,
): Any? = roomDatabase.w(false, WalBlock(0, null, block, roomDatabase))

// Runs the block inside a transaction on the writable database and always ends that transaction.
internal suspend fun walTransactionVariant1(
    block: suspend () -> Any?,
    roomDatabase: RoomDatabase,
): Any? {
    roomDatabase.b()
    roomDatabase.b()
    val database: RedactedBuilder = roomDatabase.u().R()
    if (!database.x()) {
        val tracker = roomDatabase.s()
        blockingLockingTask(TrackerSyncBlock(tracker, null, 1))
    }
    // Write-ahead logging picks which call opens the transaction; both paths are closed by the
    // same call in the finally block.
    if (database.e.isWriteAheadLoggingEnabled) {
        database.h()
    } else {
        database.b()
    }
    try {
        val result: Any? = block()
        // Reached only when the block returns normally, so an exception skips it.
        roomDatabase.u().R().q()
        return result
    } finally {
        roomDatabase.u().R().l()
        if (!roomDatabase.x()) {
            val tracker = roomDatabase.s()
            tracker.c.e(tracker.f, tracker.g_2)
        }
    }
}
