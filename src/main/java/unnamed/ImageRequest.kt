package unnamed

import android.content.Context
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import coil.request.CachePolicy

/**
 * Builds a Coil request the app's way: `ImageRequest(context) { data(song); target(view) ... }`.
 * A [Song] is loaded by the app's image loader from the configured cover sources ([SongCoverFetcher]).
 */
fun ImageRequest(context: Context, block: ImageRequestScope.() -> Unit): coil.request.ImageRequest =
    ImageRequestScope(context).apply(block).builder.build()

class ImageRequestScope(context: Context) {

    val builder = coil.request.ImageRequest.Builder(context)

    fun data(data: Any?) {
        builder.data(data)
    }

    /** Palette extraction reads the pixels, so the bitmap must not be a hardware one. */
    fun palette(enabled: Boolean) {
        builder.allowHardware(!enabled)
    }

    /** Hands the loaded image's palette colour ([paletteColor]) to [onColor]; a failed load hands on nothing. */
    fun paletteColor(defaultColor: Int, onColor: (Int) -> Unit) {
        palette(true)
        builder.listener(onSuccess = { _, result -> onColor(paletteColor(result.drawable.toBitmap(), defaultColor)) })
    }

    /** Keep (and read) the result in the memory cache. */
    fun quickCache(enabled: Boolean) {
        builder.memoryCachePolicy(if (enabled) CachePolicy.ENABLED else CachePolicy.DISABLED)
    }

    fun placeholder(drawableRes: Int) {
        builder.placeholder(drawableRes)
    }

    fun error(drawableRes: Int) {
        builder.error(drawableRes)
    }

    fun target(imageView: ImageView) {
        builder.target(imageView)
    }
}
