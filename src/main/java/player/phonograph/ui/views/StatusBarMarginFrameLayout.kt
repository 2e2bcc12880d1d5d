/*
 * Keeps its own top margin equal to the status bar height in the window insets it receives, then
 * lets FrameLayout handle the insets as usual.
 */
package player.phonograph.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat

class StatusBarMarginFrameLayout : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet?) : super(context, attr)
    constructor(context: Context, attr: AttributeSet?, defAttr: Int) : super(context, attr, defAttr)

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val wic = WindowInsetsCompat.toWindowInsetsCompat(insets, this)
        // The cast throws unless the parent supplies MarginLayoutParams; assigning layoutParams
        // again requests a layout so the new margin takes effect.
        val param = layoutParams as MarginLayoutParams
        val statusBarInsets = wic.getInsets(WindowInsetsCompat.Type.statusBars())
        param.topMargin = statusBarInsets.top
        layoutParams = param
        return super.onApplyWindowInsets(insets)
    }
}
