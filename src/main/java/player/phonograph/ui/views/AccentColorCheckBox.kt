/*
 * Tints a check box's button by state: checked takes the app's current accent colour, and any
 * other state takes the theme's icon colour. Both colours are read once, at construction.
 */
package player.phonograph.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import unnamed.AccentColors
import unnamed.ThemeUtil

/** A check box whose box is the accent colour when checked. */
class AccentColorCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatCheckBox(context, attrs) {
    init {
        // A state list uses the first entry that matches, so the checked entry must come before
        // the empty catch-all.
        buttonTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(AccentColors.current(), ThemeUtil.iconColor(context))
        )
    }
}
