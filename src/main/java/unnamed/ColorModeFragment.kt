/*
 * A fragment that reads a required mode string and a color int from its arguments in onCreate and
 * shows them in a themed settings dialog, so onCreate must run before Content.
 */
package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable

class ColorModeFragment : ComposableBase {

    lateinit var mode: String

    var color: Int = 0

    constructor() : super()

    @Composable
    override fun Content() {
        ThemedContainer {
            SettingsDialogContent(mode, color)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.mode = requireArguments().getString("mode")!!
        this.color = requireArguments().getInt("color")
    }
}
