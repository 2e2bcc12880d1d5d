/*
 * Keeps a view's bottom margin at baseMargin, adding the navigation bar height when the host's
 * settings enable insets.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.sidesheet.SideSheetBehavior

class BottomInsetListener(
    val baseMargin: Int,
    val target: Any,
) : ViewFilter, ClickHandler {

    override fun onClick(v: View): Boolean {
        (target as SideSheetBehavior<*>).setState(baseMargin)
        return true
    }

    /**
     * Example: baseMargin 16 with a 48 px navigation bar gives 64 and passes insets on; when
     * disabled the margin goes back to 16 and CONSUMED keeps insets from descendants.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat? {
        val host = target as DialogHost
        return if (
            StateUtils.resolve(host.viewModel.value.settings).insetEnabled.value
        ) {
            val insetsObtained = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.bottomMargin = baseMargin + insetsObtained.bottom
                // Reassigning the params makes the view request a new layout.
                v.layoutParams = this
            }
            insets
        } else {
            (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.bottomMargin = baseMargin
                v.layoutParams = this
            }
            WindowInsetsCompat.CONSUMED
        }
    }
}
