package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.Color
import androidx.core.graphics.drawable.toBitmap
import coil.target.Target

/**
 * A Coil target that hands on the loaded bitmap with its color, the mean of its pixels; a failed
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
        success(bitmap, Color(Bitmap.createScaledBitmap(bitmap, 1, 1, true).getPixel(0, 0)))
    }

    override fun onError(error: Drawable?) {
        this.error(error, Color(defaultColor))
    }
}
