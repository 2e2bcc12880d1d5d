package unnamed

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

object TintHelper {

    /** [drawable] tinted with [color]; mutated first, so other users of its state keep their tint. */
    @JvmStatic
    fun tint(drawable: Drawable, @ColorInt color: Int): Drawable = drawable.mutate().apply { setTint(color) }
}
