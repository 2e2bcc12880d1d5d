/*
 * One suspend lambda with two behaviours, chosen by variant. Variant 0 is built from a state and a
 * velocity; it computes a target value and produces a frame signal toward it. Variant 1 is built
 * from a source; it takes the invoke argument as an offset, calls the node's scrollByOffset action
 * with a packed x/y pair, and returns the y half of that action's result.
 */
package unnamed

class ValueUpdateCoroutine private constructor(
    val variant: Int,
    val value: Any,
    var parameterValue: Float,
) : SuspendLambda(2) {

    constructor(state: ValueUpdateState, velocity: Float) : this(0, state, velocity)

    constructor(source: ValueUpdateSource) : this(1, source, 0f)

    override suspend fun invoke(argument: Any?): Any {
        if (variant == 0) {
            value as ValueUpdateState
            val currentValue = value.currentValueState.value
            var currentRead = value.currentOffset()
            var currentState = value.computeTarget(currentRead, parameterValue, currentValue)
            // If confirmValueChange rejects the computed target, the signal is produced with the
            // current value instead, so the state is not moved.
            if (value.confirmValueChange(currentState)) {
                value.produceFrameSignal(currentState, parameterValue)
            } else {
                value.produceFrameSignal(currentValue, parameterValue)
            }
            return Unit
        }
        value as ValueUpdateSource
        // The argument overwrites parameterValue, so the 0f given to this variant's constructor is
        // never used.
        parameterValue = (argument as Number).toFloat()
        val action =
            (value.node.config.props.get(ActionKeys.scrollByOffset) as ValueProduceFrameSignal?)
                ?: throw ExceptionFactory.create("Required value was null.")
        value.node.config.get(PropertyKeys.axisRange)
        // x = 0f in the high 32 bits, y = parameterValue in the low 32 bits
        val packed = (0.0f.toRawBits().toLong() shl 32) or (parameterValue.toRawBits().toLong() and 0xffffffffL)
        val result = action.invoke(ValueReadFrameSignal(packed)) as ValueReadFrameSignal
        // Only the low 32 bits are decoded, which is the y float. For example, if the action
        // returns a pair whose y is 12.5f, this call returns 12.5f.
        return Float.fromBits((result.packedValue and 0xffffffffL).toInt())
    }
}
