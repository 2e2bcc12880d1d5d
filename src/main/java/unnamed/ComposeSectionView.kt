/*
 * Shows ComposeSectionScreen in the default theme, handing it this view.
 */
package unnamed

import androidx.compose.runtime.Composable

class ComposeSectionView(): ComposableBase() {

    @Composable
    override fun Content() {
        DefaultThemed { ComposeSectionScreen(this) }
    }
}
