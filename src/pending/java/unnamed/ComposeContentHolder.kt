/*
 * Hosts a Compose screen whose Content remembers a toggle that starts true and draws the themed
 * content, with this holder, inside StatusBarColor.
 */
package unnamed

import androidx.compose.runtime.Composable

public class ComposeContentHolder : ComposeHolderBase() {
    public val state: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, PlaylistEmptyCheckBlock(6, this))

    @Composable
    public override fun Content() {
        val toggleState = rememberToggleState(true)
        StatusBarColor {
            AppThemeContent(toggleState, this@ComposeContentHolder)
        }
    }
}
