package unnamed

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/** Text colours that stay readable on a background of a given colour. */
object ComposeHelpers {

    private fun isLight(@ColorInt background: Int) = ColorUtils.calculateLuminance(background) > 0.5

    /** Primary text on [background]: near black on light colours, white on dark ones. */
    @JvmStatic
    @ColorInt
    fun primaryColorForTheme(context: Context, @ColorInt background: Int): Int =
        if (isLight(background)) 0xDE000000.toInt() else 0xFFFFFFFF.toInt()

    /** Secondary text on [background]. */
    @JvmStatic
    @ColorInt
    fun secondaryColorForTheme(context: Context, @ColorInt background: Int): Int =
        if (isLight(background)) 0x8A000000.toInt() else 0xB3FFFFFF.toInt()
}
