package unnamed

import android.view.View

/** The views of `R.layout.fragment_status` that [player.phonograph.ui.modules.main.pages.StatusFragment] sets. */
class StatusBinding(@JvmField val container: View, @JvmField val text: View, @JvmField val button: View)
