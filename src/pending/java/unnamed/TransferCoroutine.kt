package unnamed

// Looks up every stored entry and runs the row statement for those that resolve to null
internal fun entryCheckTask(
    itemDao: ItemDao,
    source: EntrySource,
    writeDao: ItemWriteDao,
): suspend () -> Unit = {
    val entries: List<ItemEntry> = performOnDatabase(itemDao.database, true, false, QueryBlock(27))
    for (entry in entries) {
        // Entries are resolved one at a time, only after the full list has been read.
        val result = EntryResolver.resolve(source, entry.id, entry.name)
        if (result == null) {
            performOnDatabase(writeDao.database, false, true, RowBlock(0, entry.id, entry.name))
        }
    }
}
