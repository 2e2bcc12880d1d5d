/*
 * Emits one interaction into the flow block as a suspend block: case 0 wraps the press in a
 * ReleaseEvent, and any other case emits the press as is.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class ProcessOnce(
    private val flowBlock: InteractionSource,
    private val arg1: PressEvent,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Fixes the case at 0, so this form always emits a ReleaseEvent.
     */
    constructor(arg1: PressEvent, flowBlock: InteractionSource) : this(flowBlock, arg1, 0)

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                flowBlock.emit(ReleaseEvent(arg1))
            }

            1 -> {
                flowBlock.emit(arg1)
            }

            else -> {
                flowBlock.emit(arg1)
            }
        }
    }
}
