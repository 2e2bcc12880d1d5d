package unnamed

import kotlinx.coroutines.CoroutineScope

class OffsetUpdateCoroutine(
    val source: OffsetSource,
    val offsetX: Float,
    val offsetY: Float,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // x in the high 32 bits, y in the low 32 bits
        val sz = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)

        TimeMeasureUtils.measureElapsed(source.target, sz)
    }
}
