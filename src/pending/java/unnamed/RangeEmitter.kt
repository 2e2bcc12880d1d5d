/*
 * Emits index-shifted item copies read from a FlowSource. emit hands each copy to outputQueue
 * through uj3.l0 on the stored scope, while emitWithStep hands the removed item to inputQueue in
 * the same way.
 */
package unnamed

class RangeEmitter(val scope: f94) {

    val buffer = CheckCache(8)
    val inputQueue = TimeoutCache(5)
    val outputQueue = TimeoutCache(6)

    suspend fun emit(item: EmitItem) {
        uj3.l0(scope, false, true) { connection -> outputQueue.handle(connection, item) }
    }
    companion object {
        // Moves the item at [from] to [to]: it is parked at index -1 while the items in between shift by one.
        @JvmStatic
        suspend fun emitRange(
            emitter: RangeEmitter,
            flowSource: FlowSource,
            groupId: Long,
            from: Int,
            to: Int,
        ): Boolean {
            // Equal positions emit nothing and return true. False comes only from a missing item
            // at from, while missing items inside the range are skipped.
            if (from != to) {
                val item = flowSource.itemAt(groupId, from) ?: return false
                val toEmit = item.copy(index = -1)
                emitter.emit(toEmit)
                // Example: from 2 to 5 emits the items at 3, 4 and 5 with index minus one, then
                // the moved item at index 5. From 5 to 2 walks 2..4 adding one.
                val step = if (from < to) {
                    -1
                } else {
                    1
                }
                val range = if (from < to) {
                    from + 1..to
                } else {
                    to..from - 1
                }
                range.forEach {
                    val other = flowSource.itemAt(groupId, it) ?: return@forEach
                    emitter.emit(other.copy(index = other.index + step))
                }
                emitter.emit(item.copy(index = to))
            }
            return true
        }

        // Removes the item at [position] if it has [itemId] and moves the following items back by one.
        @JvmStatic
        suspend fun emitWithStep(
            emitter: RangeEmitter,
            flowSource: FlowSource,
            groupId: Long,
            itemId: Long,
            position: Int
        ): Boolean {
            val item = flowSource.itemAt(groupId, position) ?: return false
            if (item.id != itemId) return false
            uj3.l0(emitter.scope, false, true) { connection -> emitter.inputQueue.handle(connection, item) }
            // Example: position 1 with count 4 emits the items at 2, 3 and 4 with index minus one.
            // A count not above position shifts nothing but still returns true.
            val prevCount = flowSource.queryItem(groupId)
            if (prevCount > position) {
                for (it in position + 1..prevCount) {
                    val nextItem = flowSource.itemAt(groupId, it) ?: continue
                    emitter.emit(nextItem.copy(index = nextItem.index - 1))
                }
            }
            return true
        }
    }
}
