package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import coil.size.Size
import coil.target.Target
import coil.transform.Transformation
import player.phonograph.model.Song
import player.phonograph.plus.R

// The pieces ArtworkLoader (MusicService's cover loader) is built from.

/** The lazy values of an [ArtworkLoader]: [kind] 0 the default cover bitmap, 1 the size cap for old systems. */
class ArtworkLazyInit(private val loader: ArtworkLoader, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val size = loader.service.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width)
        return when (kind) {
            0 -> AppCompatResources.getDrawable(loader.service, R.drawable.default_album_art)!!.toBitmap(size, size)
            else -> ScaleDownTransformation(size)
        }
    }
}

/** Scales a bitmap down (keeping its aspect) so neither side exceeds [maxSize]. */
class ScaleDownTransformation(private val maxSize: Int) : Transformation {
    override val cacheKey: String = "ScaleDown($maxSize)"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val largest = maxOf(input.width, input.height)
        if (largest <= maxSize) return input
        val scale = maxSize.toFloat() / largest
        return Bitmap.createScaledBitmap(input, (input.width * scale).toInt().coerceAtLeast(1), (input.height * scale).toInt().coerceAtLeast(1), true)
    }
}

/**
 * The target of an [ArtworkLoader] request: caches the loaded cover in [loader] under [song]'s id
 * and hands the bitmap and its palette colour ([paletteColor]) to [callback].
 */
class CoverLoadedCallback(
    private val loader: ArtworkLoader,
    private val song: Song,
    private val callback: (Any?, Any?) -> Any?,
) : Target {
    override fun onSuccess(result: Drawable) {
        val bitmap = (result as? BitmapDrawable)?.bitmap ?: result.toBitmap()
        val color = paletteColor(bitmap, ThemeUtil.themeColor(loader.service))
        @Suppress("UNCHECKED_CAST")
        (loader.cache as android.util.LruCache<Long, Pair<Bitmap, Int>>).put(song.id, bitmap to color)
        callback(bitmap, color)
    }
}
