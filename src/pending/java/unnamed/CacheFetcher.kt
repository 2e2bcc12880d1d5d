package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

abstract class CacheFetcher {
    abstract val retriever: ImageRetriever
    abstract val cacheStore: CacheStore
    val scope = LazyValue2(DefaultValueProvider2<CoroutineScope>(3))

    suspend fun fetch(
        request: ImageTarget,
        context: Context,
        params: RetrieveOptions,
        allowRetry: Boolean,
        storeResult: Boolean
    ): Any? {
        // With storeResult false the cache is neither read nor written.
        if (storeResult) {
            val store = cacheStore
            val retrieverId = retriever.id
            // An EmptyCacheEntry returns null at once, without calling retrieveImpl.
            if (ImageCacheFunctions.lookup(request.id, store.resourceId, retrieverId) is EmptyCacheEntry) {
                return null
            }

            val entryStore = cacheStore
            val entryRetrieverId = retriever.id
            val cacheContext = entryStore.context
            val entry = ImageCacheFunctions.lookup(request.id, entryStore.resourceId, entryRetrieverId)
            val fileName: String? = if (entry is FileCacheEntry) entry.fileName else null

            // Reuse an image file already present in the cache directory
            val cached: CachedImageResult? = if (fileName != null) {
                // Cached files live at cacheDir/images/<fileName>.
                val file = FileHelpers.child(FileHelpers.child(cacheContext.cacheDir, "images"), fileName)
                if (file.exists() && file.isFile) {
                    try {
                        val source = ImageCacheFunctions.openSource(file)
                        val buffered = BufferedInput(source)
                        // A disk hit is always reported as image/jpeg with origin DISK.
                        CachedImageResult(SourceImage(buffered, null), "image/jpeg", ImageOrigin.DISK)
                    } catch (e: Exception) {
                        // A read failure is reported and treated as a miss, so retrieval runs
                        // next.
                        ErrorReporter.reportError(cacheContext, e, "CacheStore")
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }

            if (cached != null) {
                return cached
            }
        }

        // retrieveImpl must return a RetrievedImage or null, or this cast throws.
        val result = retrieveImpl(request, context, params, allowRetry) as RetrievedImage?
        if (result != null) {
            if (storeResult) {
                // Storing is launched in a separate scope, so fetch returns without waiting for
                // the write.
                val launchScope = scope.value
                CoroutineLauncher.launchTask(
                    launchScope, null, StoreResultTask(
                        this,
                        request,
                        result,
                        null,
                        0
                    ), 3
                )
            }
            return result
        } else {
            if (storeResult) {
                val store = cacheStore
                val retrieverId = retriever.id
                // A failed retrieval records a null entry for this request.
                ImageCacheFunctions.record(store.resourceId, retrieverId, request.id, null)
            }
            return null
        }
    }

    abstract suspend fun retrieveImpl(
        request: ImageTarget,
        context: Context,
        params: RetrieveOptions,
        allowRetry: Boolean
    ): Any?
}
