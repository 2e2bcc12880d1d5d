/*
 * The constructor taking a holder and a function always picks variant 2. The one taking an Int
 * leaves both null, so any variant other than 0 or 1 built that way fails at the non-null
 * assertions.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Variants 0 and 1 turn six combined values into one emitted result; variant 2 passes the holder's delegate to a suspend function.
class CalculationFlow private constructor(
    private val variant: Int,
    private val first: MultiRoleHolder?,
    private val second: (suspend (ValueUpdater) -> Any?)?
) : suspend (Any?, Any?) -> Any? {

    constructor(first: MultiRoleHolder, second: suspend (ValueUpdater) -> Any?) : this(2, first, second)

    constructor(variant: Int) : this(variant, null, null)

    override suspend fun invoke(target: Any?, payload: Any?): Any? {
        when (variant) {
            0, 1 -> {
                @Suppress("UNCHECKED_CAST")
                val collector = target as FlowCollector<Int>
                @Suppress("UNCHECKED_CAST")
                val values = payload as Array<Int>
                // The payload needs at least six elements. Indices 4, 5, 2 and 3 pass through, and
                // indices 1 and 0 become flags that are true only when above zero. For example,
                // [0, 7, …] gives a second flag of true and a last flag of false.
                val result = ValueCalculator.calculate(
                    values[4],
                    values[5],
                    values[2],
                    values[3],
                    values[1] > 0,
                    values[0] > 0
                )
                collector.emit(result)
            }
            else -> {
                // Ignores target and payload; a delegate that is not a ValueUpdater throws
                // ClassCastException here.
                val updater = (first!!.delegate) as ValueUpdater
                second!!.invoke(updater)
            }
        }
        return Unit
    }
}
