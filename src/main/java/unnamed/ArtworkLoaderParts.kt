package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import coil.request.ImageRequest
import coil.size.Size
import coil.transform.Transformation
import java.util.Collections
import player.phonograph.model.Song
import player.phonograph.plus.R

// The pieces ArtworkLoader (MusicService's cover loader) is built from, under the names it uses.

/** A value built on first use ([kotlin.Lazy]). */
interface ContentUriHolder<T> : Lazy<T>

object FloatLerp {
    @JvmStatic
    fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): ContentUriHolder<T> {
        val lazy = kotlin.lazy(mode, initializer)
        return object : ContentUriHolder<T>, Lazy<T> by lazy {}
    }
}

object ComposerSlotKeys {
    /** The image loader for [context]'s own requests: the app's cover sources ([SongCoverFetcher]). */
    @JvmStatic
    fun createImageLoader(context: Context): coil.ImageLoader = SongCoverFetcher.createImageLoader(context)
}

object ServiceContexts {
    @JvmStatic
    fun contextOf(context: Context): Context = context
}

object UiHelpers2 {
    @JvmStatic
    fun <K, V> unmodifiableMapOf(map: Map<K, V>): Map<K, V> = Collections.unmodifiableMap(LinkedHashMap(map))
}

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

/** A cached result of [ArtworkLoader.load]: the cover bitmap and its color. */
class TwoArgEntry(@JvmField val first: Any?, @JvmField val second: Any?)

class TransformationWrapper(transformation: Transformation) {
    val transformations: List<Transformation> = listOf(transformation)
}

/** A request parameter: its value and the key it adds to the memory cache key. */
class PaletteEntry(val value: Any?, val memoryCacheKey: String?)

class ExtraParams(val entries: Map<String, PaletteEntry>)

class MigrationContainer(val params: ExtraParams)

/** A Coil request built field by field, as ArtworkLoader does. */
class ImageRequestBuilder(private val context: Context) {
    @JvmField var data: Any? = null
    @JvmField var transformation: TransformationWrapper? = null
    @JvmField var extras: MigrationContainer? = null
    @JvmField var target: RequestTarget? = null

    /** Called after each change; nothing is resolved ahead of [build] here. */
    fun resetResolved() {}

    fun build(): ImageRequest {
        val builder = ImageRequest.Builder(context).data(data)
        transformation?.let { builder.transformations(it.transformations) }
        extras?.params?.entries?.forEach { (key, entry) ->
            builder.setParameter(key, entry.value, entry.memoryCacheKey)
            // The palette is read from the pixels, which a hardware bitmap does not allow.
            if (key == "palette" && entry.value == true) builder.allowHardware(false)
        }
        target?.let { builder.target(it) }
        return builder.build()
    }
}

/**
 * A Coil target calling [onSuccess] with the drawable and its color (the average of its pixels).
 * The last argument is the mask of the arguments left out by the caller; unused.
 */
class RequestTarget(
    context: Context?,
    private val onStart: ((Drawable?) -> Unit)?,
    private val onSuccess: ((Drawable, Int) -> Unit)?,
    private val onError: ((Drawable?) -> Unit)?,
    defaults: Int,
) : coil.target.Target {
    override fun onStart(placeholder: Drawable?) {
        onStart?.invoke(placeholder)
    }

    override fun onError(error: Drawable?) {
        onError?.invoke(error)
    }

    override fun onSuccess(result: Drawable) {
        val bitmap = (result as? BitmapDrawable)?.bitmap
        val color = if (bitmap != null) Bitmap.createScaledBitmap(bitmap, 1, 1, true).getPixel(0, 0) else 0
        onSuccess?.invoke(result, color)
    }
}

/** Caches a loaded cover in [loader] under [song]'s id and hands the bitmap and color to [callback]. */
class CoverLoadedCallback(
    private val loader: ArtworkLoader,
    private val song: Song,
    private val callback: (Any?, Any?) -> Any?,
) : (Drawable, Int) -> Unit {
    override fun invoke(drawable: Drawable, color: Int) {
        val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: drawable.toBitmap()
        @Suppress("UNCHECKED_CAST")
        (loader.cache as android.util.LruCache<Long, TwoArgEntry>).put(song.id, TwoArgEntry(bitmap, color))
        callback(bitmap, color)
    }
}
