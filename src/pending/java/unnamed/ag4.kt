/*
 * Runs one fling step between nested pre and post dispatch and returns the total velocity
 * consumed. For example, 100 in, 20 taken before, 30 left after the fling and 10 taken after gives
 * 100 minus 20, which is 80.
 */
package unnamed

class TimedSampler(
    val owner: FlingHandler
) : suspend (VelocityValue) -> VelocityValue {

    // The dispatcher sees the value before and after the fling step.
    override suspend fun invoke(p1: VelocityValue): VelocityValue {
        val currentTime = p1.packed
        val pre = owner.dispatcher.dispatchPre(currentTime).packed
        val left = VelocityValue.minus(currentTime, pre)
        val remaining = owner.fling(left).packed
        val post = owner.dispatcher.dispatchPost(VelocityValue.minus(left, remaining), remaining).packed
        return VelocityValue(VelocityValue.minus(currentTime, VelocityValue.minus(remaining, post)))
    }
}
