/*
 * Checks a key against an image source's database, then writes through this checker's own
 * database. Each method returns false when no entry is found, and otherwise judges the outcome of
 * the write.
 */
package unnamed

class PresenceChecker(val database: Database) {

    val cacheChecker = CheckCache(0)

    val timeoutChecker = TimeoutCache(0)

    suspend fun isPresent(source: ImageSource, key: Long): Boolean {
        // A missing entry returns false before this checker's database is touched.
        val entry = performOnDatabase(source.database, true, false) { connection ->
            findEntry(connection, key)
        } ?: return false
        // true when at least one row was affected
        return performOnDatabase(database, false, true) { connection ->
            timeoutChecker.handle(connection, entry)
        } > 0
    }

    suspend fun isValueEqual(source: ImageSource, key: Long, value: Int): Boolean {
        val entry = performOnDatabase(source.database, true, false) { connection ->
            findEntry(connection, key)
        } ?: return false
        // Only the value changes; copy keeps every other field of the found entry.
        val updated = entry.copy(value = value)
        // the written row id has to match the looked-up key
        return performOnDatabase(database, false, true) { connection ->
            cacheChecker.insertAndReturnId(connection, updated)
        } == key
    }
}
