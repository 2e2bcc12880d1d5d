package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

object UiHelpers2 {

    /**
     * The drawable [res] tinted with [color]; a mutated copy, so other users keep their tint.
     * Callers pass 6 as [defaults], the mask of the arguments they leave at their defaults.
     */
    @JvmStatic
    fun getTintedDrawable(context: Context, @DrawableRes res: Int, @ColorInt color: Int, defaults: Int): Drawable? =
        AppCompatResources.getDrawable(context, res)?.mutate()?.apply { setTint(color) }
}
