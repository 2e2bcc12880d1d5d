/*
 * Loads a song image through a file cache in front of a subclass's retriever, keyed by song id,
 * the cache store's resource id and the retriever id. When storeResult is true, fetch first checks
 * the cache: a recorded empty entry ends with null, and a file entry whose file can be opened is
 * returned as a disk result. Otherwise retrieveImpl runs. A non-null result is saved on a
 * background IO scope without delaying the return, and a null result is recorded through
 * ImageCacheFunctions.record. Subclasses supply the retriever, the cache store and retrieveImpl.
 */
package unnamed

import android.content.Context
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.FetchResult
import coil.fetch.SourceResult
import coil.size.Size
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.buffer

abstract class CacheFetcher {
    abstract val retriever: CoverFinder
    abstract val cacheStore: ResourceHolder
    /**
     * Built on first use, so a fetcher that never stores a result never creates the scope.
     */
    val scope = lazy { CoroutineScope(Dispatchers.IO) }

    suspend fun fetch(
        request: SongImageRequest,
        context: Context,
        params: Size,
        allowRetry: Boolean,
        storeResult: Boolean
    ): Any? {
        if (storeResult) {
            val store = cacheStore
            val retrieverId = retriever.id
            // An empty entry for this key returns null without calling retrieveImpl.
            if (ImageCacheFunctions.lookup(request.id, store.resourceId, retrieverId) is EmptyCacheEntry) {
                return null
            }

            val entryStore = cacheStore
            val entryRetrieverId = retriever.id
            val cacheContext = entryStore.context
            // Only a FileCacheEntry gives a file name; any other entry falls through to
            // retrieveImpl.
            val entry = ImageCacheFunctions.lookup(request.id, entryStore.resourceId, entryRetrieverId)
            val fileName: String? = if (entry is FileCacheEntry) entry.fileName else null

            // Reuse an image file already present in the cache directory
            val cached: SourceResult? = if (fileName != null) {
                val file = File(File(cacheContext.cacheDir, "images"), fileName)
                // A missing file, or a directory with that name, counts as a miss rather than an
                // error.
                if (file.exists() && file.isFile) {
                    try {
                        val source = ImageCacheFunctions.openSource(file)
                        val buffered = source.buffer()
                        // The MIME type is always image/jpeg, whatever the file holds.
                        SourceResult(ImageSource(buffered, cacheContext), "image/jpeg", DataSource.DISK)
                    } catch (e: Exception) {
                        // A read failure is logged and treated as a miss, so the image is
                        // retrieved again.
                        QueueSongHelper.logError(cacheContext, "ResourceHolder", "Failed to read cached image", e)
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

        // retrieveImpl must return a FetchResult or null, or this cast throws.
        val result = retrieveImpl(request, context, params, allowRetry) as FetchResult?
        if (result != null) {
            if (storeResult) {
                val launchScope = scope.value
                // The save runs in its own coroutine, so the caller gets the result before it is
                // written.
                launchScope.launch(
                    block = StoreResultTask(
                        this,
                        request,
                        result,
                        null,
                        0
                    )
                )
            }
            return result
        } else {
            if (storeResult) {
                val store = cacheStore
                val retrieverId = retriever.id
                // Passing null here records the miss for this key.
                ImageCacheFunctions.record(store.resourceId, retrieverId, request.id, null)
            }
            return null
        }
    }

    abstract suspend fun retrieveImpl(
        request: SongImageRequest,
        context: Context,
        params: Size,
        allowRetry: Boolean
    ): Any?
}
