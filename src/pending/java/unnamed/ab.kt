/*
 * Resolves a fetch request by asking a list of steps in order and returning the first non-null
 * outcome. Each constructor fixes mode from the request type it takes: media requests give 0,
 * artwork requests give 1 and item requests give 2. provide dispatches on that mode to cast the
 * request, and every element of decoder, to the matching step type. For artwork, a file flagged in
 * the shared artwork store is returned as a disk result before any step runs.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.io.File

class FetcherChain : ResultProvider {

    /**
     * Set only by the constructor that was used and never changed; provide reads it to pick both
     * the request cast and the step type.
     */
    val mode: Int
    val request: FetchRequest

    val context: Context
    val callback: FetchOptions
    val req: Boolean
    val fetchers: Boolean
    /**
     * Steps asked in list order; each element must be the step type that matches mode, or the cast
     * in provide fails.
     */
    val decoder: ArrayList<*>

    constructor(
        request: MediaRequest,
        context: Context,
        callback: FetchOptions,
        req: Boolean,
        fetchers: Boolean,
        decoder: ArrayList<*>
    ) {
        mode = 0
        this.request = request
        this.context = context
        this.callback = callback
        this.req = req
        this.fetchers = fetchers
        this.decoder = decoder
    }

    constructor(
        request: ItemRequest,
        context: Context,
        callback: FetchOptions,
        req: Boolean,
        fetchers: Boolean,
        decoder: ArrayList<*>
    ) {
        mode = 2
        this.request = request
        this.context = context
        this.callback = callback
        this.req = req
        this.fetchers = fetchers
        this.decoder = decoder
    }

    constructor(
        request: ArtworkRequest,
        context: Context,
        callback: FetchOptions,
        req: Boolean,
        fetchers: Boolean,
        decoder: ArrayList<*>
    ) {
        mode = 1
        this.request = request
        this.context = context
        this.callback = callback
        this.req = req
        this.fetchers = fetchers
        this.decoder = decoder
    }

    /** Asks each step in turn and returns the first non-null result. */
    override suspend fun provide(): FetchOutcome? {

        when (mode)
        {
            0 ->
            {

                val req = request as MediaRequest
                // A null result from a step moves on to the next one; an empty list, or every step
                // returning null, falls through to the final null.
                for (i in decoder) {

                    return  (i as MediaFetchStep).fetch(req,
                        context,callback,this.req,fetchers) ?: continue


                }


            }
            1 ->
            {

                val req = request as ArtworkRequest
                val persistWorkRequestId: String = req.name
                val id: Long = req.id

                // a file recorded in the store is served from disk before any step is asked
                val jo1 = ArtworkStore.instance ?: ArtworkStore(context)
                    .also { ArtworkStore.instance = it }
                // The boolean stored under the key built from name and id decides whether a file
                // is used, and that same key is the file name inside the store directory.
                val f: File? = if ((jo1.prefs as SharedPreferences).getBoolean(ArtworkStore.keyFor(persistWorkRequestId, id), false)) File(jo1.directory as File, ArtworkStore.keyFor(persistWorkRequestId, id)) else null
                if (f != null) {

                   return SourceResult(SourceFactory.fromPath(PathUtil.parse(f.toString(), true), "#" + id + "#" + persistWorkRequestId, 10), "image/jpeg" , ResultOrigin.DISK )

                }

                for (i in decoder) {

                    return  (i as ArtworkFetchStep).fetch(req,
                        context,callback,this.req,fetchers) ?: continue


                }

            }
            else ->
            {

                val req = request as ItemRequest
                     for (i in decoder) {

                         return  (i as ItemFetchStep).fetch(req,
                            context,callback,this.req,fetchers) ?: continue


                     }
            }


        }



        return null
    }




}
