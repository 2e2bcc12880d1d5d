/*
 * Forwards its stored start, count and step to emitter.emitRange over source.
 */
package unnamed

class RetryingRequest(
    val emitter: RangeEmitter,
    val source: FlowSource,
    val start: Long,
    val count: Int,
    val step: Int
) {
    suspend operator fun invoke(): Any? = emitter.emitRange(source, start, count, step)
}
