package unnamed

import android.graphics.Color
import androidx.annotation.ColorInt

object ColorUtil {

    /**
     * [color] with its HSV brightness multiplied by [by] (0.9 gives a darker shade); alpha is kept.
     */
    @JvmStatic
    @ColorInt
    fun shiftColor(@ColorInt color: Int, by: Float): Int {
        if (by == 1f) return color
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[2] = (hsv[2] * by).coerceIn(0f, 1f)
        return Color.HSVToColor(Color.alpha(color), hsv)
    }
}
