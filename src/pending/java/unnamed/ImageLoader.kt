/*
 * Runs image requests on its own coroutine scope. Construction builds the component registry
 * (mappers, keyers, fetchers and one decoder) and appends a DecodeInterceptor after the registry's
 * interceptors. enqueue starts executeRequest asynchronously and returns a disposable handle.
 * executeRequest then drives one request: it binds a delegate, applies the loader defaults, waits
 * for the lifecycle, shows a placeholder, resolves the size, runs the interceptors and reports
 * success or error to the target.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

/**
 * A service object that executes [ImageSourceFactory]s.
 */
class ImageLoader(
    val context: Context,
    val defaults: RequestDefaults,
    val memoryCache: KeyedElement,
    diskCache: KeyedElement,
    callFactory: KeyedElement,
    componentSet: ComponentSet,
    val options: RenderSettings,
) {
    /**
     * SupervisorJob keeps one failed request from cancelling the scope or the other requests.
     * Main.immediate skips redispatch when the caller is already on the main thread.
     */
    val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + LoaderExceptionHandler(this))
    val requestService: RequestService
    val components: ComponentSet
    val interceptors: List<Any>

    init {
        // The callbacks and the request service are created first, because the DecodeInterceptor
        // added below needs both.
        val callbacks = LoaderCallbacks(this)
        requestService = RequestService(this, callbacks)
        val builder = RegistryBuilder(componentSet)
        builder.addMapper(DrawableFactoryA(6), HttpAddress::class.java)
        builder.addMapper(DrawableFactoryA(10), String::class.java)
        builder.addMapper(DrawableFactoryA(5), Uri::class.java)
        builder.addMapper(DrawableFactoryA(9), Uri::class.java)
        builder.addMapper(DrawableFactoryA(8), Int::class.javaObjectType)
        builder.addMapper(DrawableFactoryA(3), ByteArray::class.java)
        builder.addKeyer(DrawableFactoryB(4), Uri::class.java)
        builder.addKeyer(ImagePreloadFactory(options.fileKeyOption), File::class.java)
        builder.addFetcher(DrawableFactoryD(callFactory, diskCache, options.networkOption), Uri::class.java)
        builder.addFetcher(SvgDecodeFactory(8), File::class.java)
        builder.addFetcher(SvgDecodeFactory(2), Uri::class.java)
        builder.addFetcher(SvgDecodeFactory(6), Uri::class.java)
        builder.addFetcher(SvgDecodeFactory(9), Uri::class.java)
        builder.addFetcher(SvgDecodeFactory(7), Drawable::class.java)
        builder.addFetcher(SvgDecodeFactory(4), Bitmap::class.java)
        builder.addFetcher(SvgDecodeFactory(5), ByteBuffer::class.java)
        // The decoder is added by casting the builder's list, which works only while
        // builder.decoders really is an ArrayList; otherwise it throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        (builder.decoders as ArrayList<Any>).add(ValueUpdater(options.decoderLimit, options.decoderPolicy))
        components = builder.build()
        // The DecodeInterceptor always comes last, after every interceptor from the registry.
        interceptors = components.interceptors + DecodeInterceptor(this, callbacks, requestService)
        // The shutdown flag is created but not kept.
        AtomicBoolean(false)
    }

    fun enqueue(request: ImageSourceFactory): ImageLoaderJob {
        // Request type 0 makes executeRequest wait for the request lifecycle to reach the started
        // state.
        val job = scope.async { executeRequest(this@ImageLoader, request, 0) }

        val target = request.target
        // For view-bound targets the handle comes from the view's request manager instead of
        // wrapping the job.
        if (target is ImageCacheFactory) {
            return viewRequestManager(target.view).disposable()
        }
        return ImageRequestDisposable(job)
    }

    companion object {
        @JvmStatic
        suspend fun executeRequest(loader: ImageLoader, request: ImageSourceFactory, requestType: Int): ImageLoadResult {
            val requestService = loader.requestService
            val job = coroutineContext.job
            val lifecycle = request.lifecycle
            val initialTarget = request.target
            // View targets get a delegate tied to the view, the request, the lifecycle and the
            // job; all other targets get a delegate bound only to the lifecycle and the job.
            val delegate: RequestDelegate =
                if (initialTarget is ImageCacheFactory) {
                    ViewRequestDelegate(requestService.loader as ImageLoader, request, initialTarget, lifecycle, job)
                } else {
                    BaseRequestDelegate(lifecycle, job)
                }
            // Checked before the request is rebuilt, so an inactive delegate stops the work early.
            delegate.checkActive()
            // The request is rebuilt with this loader's defaults and with resolvedValue cleared.
            val builder = request.newBuilder()
            builder.defaults = loader.defaults
            builder.resolvedValue = null
            val updatedRequest = builder.build()
            val listener = LoadListener.NONE
            try {
                if (updatedRequest.data == EmptyRequestData) {
                    // Thrown inside the try, so it comes back as an error result through the catch
                    // below instead of escaping.
                    throw RequestDataException("The request's data is null.")
                }
                delegate.start()
                // Type 0 requests wait until the lifecycle is started.
                if (requestType == 0) {
                    updatedRequest.lifecycle.awaitStarted()
                }

                // The memory cache is read, but no placeholder bitmap is taken from it.
                loader.memoryCache.getValue()
                val placeholder = resolveDrawable(
                    updatedRequest,
                    updatedRequest.placeholderDrawable,
                    updatedRequest.placeholderResId,
                    updatedRequest.defaults.placeholder
                )
                updatedRequest.target?.onStart(placeholder)

                // The size is resolved on the calling dispatcher before the switch to the
                // interceptor dispatcher.
                val size = updatedRequest.sizeResolver.size()
                val cachedBitmap: Bitmap? = null
                val result = withContext(updatedRequest.interceptorDispatcher) {
                    runInterceptors(updatedRequest, loader, size, listener, cachedBitmap)
                }

                when (result) {
                    is LoadSuccess -> updatedRequest.target?.onSuccess(result.drawable)
                    is LoadError -> dispatchError(result, updatedRequest.target, listener)
                }
                return result
            } catch (throwable: Throwable) {
                // Cancellation is rethrown so the coroutine really ends instead of being turned
                // into an error result.
                if (throwable is CancellationException) {
                    throw throwable
                }
                val result = RequestService.errorResult(updatedRequest, throwable)
                dispatchError(result, updatedRequest.target, listener)
                return result
            } finally {
                // Runs on success, on error and on cancellation, so the delegate is always
                // completed.
                delegate.complete()
            }
        }

        @JvmStatic
        fun dispatchError(result: LoadError, target: ImageTarget?, listener: LoadListener) {
            // Only the target is told, with the error drawable; nothing happens when the target is
            // null.
            target?.onError(result.drawable)
        }
    }
}
