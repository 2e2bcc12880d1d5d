/*
 * Shows ThemeScreen under the theme named by the "theme" argument, or the default theme when that
 * argument or the arguments are missing, and clears binding when its view is destroyed.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class ThemeFragment : ComposeFragment() {

    @Composable
    override fun Content() {
        showThemedContent { ThemeScreen(this) }
    }

    var binding: ThemeBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @Composable
    fun showThemedContent(themedContent: @Composable () -> Unit) {
        // the theme name is read from the arguments only once
        val content = remember {
            arguments?.getString("theme")
        }
        if (content != null) {
            NamedThemed(content, themedContent)
        } else {
            DefaultThemed(themedContent)
        }
    }
}
