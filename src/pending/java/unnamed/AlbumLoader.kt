/*
 * Handles one press as a suspend block: it launches a PressTask with the packed position, waits on
 * tryAwaitRelease, then launches a ReleaseTask with that boolean.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AlbumLoader(
    private val scope: CoroutineScope,
    private val provider: LazyCache,
    private val block: InteractionSource,
) : suspend (SourceWrapper, LongPair) -> Unit {

    override suspend fun invoke(
        source: SourceWrapper,
        lb: LongPair,
    ) {
        val value: Long = lb.packedValue
        // Both tasks are launched, not awaited, so this handler suspends only while waiting for
        // the release.
        scope.launch(block = PressTask(provider, value, block, null, 4))

        // Wait until the gesture ends before reporting its outcome.
        val booleanValue: Boolean = source.tryAwaitRelease()
        scope.launch(block = ReleaseTask(provider, booleanValue, block, null))
    }
}
