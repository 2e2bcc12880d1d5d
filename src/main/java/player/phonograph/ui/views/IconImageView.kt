package player.phonograph.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import unnamed.ThemeUtil

/** An image view for an icon, tinted in the theme's icon colour. */
class IconImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {
    init {
        imageTintList = ColorStateList.valueOf(ThemeUtil.iconColor(context))
    }
}
