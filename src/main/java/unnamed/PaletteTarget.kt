package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.Color
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette
import coil.target.Target

/**
 * The colour that surfaces coloured after a cover take (grid footers, the album's header, the
 * edited artwork): the vibrant colour of [bitmap]'s palette, else its muted one, else its most
 * common one; [defaultColor] when the palette has none.
 */
fun paletteColor(bitmap: Bitmap, defaultColor: Int): Int {
    val palette = Palette.from(bitmap).generate()
    return (palette.vibrantSwatch ?: palette.mutedSwatch ?: palette.dominantSwatch)?.rgb ?: defaultColor
}

/**
 * A Coil target that hands on the loaded bitmap with its palette colour ([paletteColor]); a failed
 * load hands on [defaultColor].
 */
class PaletteTarget(
    private val defaultColor: Int,
    private val success: (Bitmap, Color) -> Unit,
    private val error: (Drawable?, Color) -> Unit,
) : Target {

    override fun onSuccess(result: Drawable) {
        // pixels can't be read from a hardware bitmap
        val bitmap = result.toBitmap().let { if (it.config == Bitmap.Config.HARDWARE) it.copy(Bitmap.Config.ARGB_8888, false) else it }
        success(bitmap, Color(paletteColor(bitmap, defaultColor)))
    }

    override fun onError(error: Drawable?) {
        this.error(error, Color(defaultColor))
    }
}
