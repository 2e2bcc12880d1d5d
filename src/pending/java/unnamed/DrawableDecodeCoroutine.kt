/*
 * Turns a decoded DrawableResult into a bitmap, runs the transforms in list order, and returns a
 * new DrawableResult. The new result wraps the final bitmap and keeps the original sampled flag,
 * data source and disk cache key.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class DrawableDecodeCoroutine(
    private val interceptor: DecodeInterceptor,
    private val result: DrawableResult,
    private val options: BitmapOptions,
    private val transformList: List<BitmapTransform>,
    private val listener: LoadListener,
    private val request: ImageSourceFactory,
) {
    suspend fun CoroutineScope.invokeSuspend(): DrawableResult {
        val drawable = result.drawable
        var bitmap = if (drawable is BitmapDrawable) {
            val drawableBitmap = drawable.bitmap
            // A bitmap that reports no config is treated as ARGB_8888 for the check below.
            val config = drawableBitmap.config ?: Bitmap.Config.ARGB_8888
            // Bitmaps in other configs are redrawn before they are transformed.
            if (config in SUPPORTED_CONFIGS) {
                drawableBitmap
            } else {
                AppBarRef.toBitmap(
                    drawable,
                    options.config, options.size,
                    options.scale,
                    options.allowInexactSize
                )
            }
        } else {
            // Drawables that are not bitmap drawables are always rasterized with the configured
            // config, size, scale and inexact-size flag.
            AppBarRef.toBitmap(
                drawable,
                options.config, options.size,
                options.scale,
                options.allowInexactSize
            )
        }

        // Each transform receives the previous output, so order matters. ensureActive after every
        // step throws on cancellation, which stops the chain between transforms.
        for (transform in transformList) {
            bitmap = transform.transform(bitmap, options.size)
            ensureActive()
        }

        // The resources come from the request's context, not the loader's.
        return DrawableResult(
            BitmapDrawable(request.context.resources, bitmap),
            result.isSampled,
            result.dataSource,
            result.diskCacheKey
        )
    }
}
