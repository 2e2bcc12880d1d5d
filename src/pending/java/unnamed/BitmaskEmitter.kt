package unnamed

class BitmaskEmitter(
    val idSet: IdBitSet
) {
    /**
     * Order is fixed: belowBound, then bit i of lowerBits as lowerBound + i, then bit i of
     * upperBits as lowerBound + 64 + i.
     */
    suspend fun YieldScope.emitIds() {
        val upperBits = idSet.upperBits
        val lowerBound = idSet.lowerBound
        val lowerBits = idSet.lowerBits

        // ids kept below the lower bound come first
        val belowBound = idSet.belowBound
        if (belowBound != null) {
            for (id in belowBound) {
                yieldValue(id)
            }
        }

        // then the 64 ids starting at the lower bound
        if (lowerBits != 0L) {
            for (i in 0 until 64) {
                if ((lowerBits and (1L shl i)) != 0L) {
                    yieldValue(lowerBound + i)
                }
            }
        }

        // then the next 64 ids
        if (upperBits != 0L) {
            for (i in 0 until 64) {
                if (((1L shl i) and upperBits) != 0L) {
                    // For example, bit 3 of upperBits with lowerBound 100 yields 167.
                    yieldValue(lowerBound + i + 64L)
                }
            }
        }
    }
}
