/*
 * Wraps one untyped target object and reuses it behind many unrelated interfaces, so each method
 * casts the target to the one type it needs. The constructor decides what the target is, and the
 * caller must only call methods that match it, since any other method fails its cast. The methods
 * cover several areas: media metadata puts, media browser results and messages, migration
 * progress, nested-scroll flings, profile install logging, a queue item menu, value streams, data
 * storage, image memory-cache keys and lookups, navigation insets, metadata edits and pointer
 * changes. The only shared state is the target itself, plus the pointer snapshots and cache
 * structures reached through it.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.media.browse.MediaBrowser
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.service.media.MediaBrowserService
import android.support.v4.media.MediaMetadataCompat
import android.util.Log
import android.view.Menu
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller
import coil.transform.Transformation
import com.google.android.material.navigation.NavigationView
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Optional
import kotlin.coroutines.coroutineContext
import player.phonograph.model.QueueSong
import player.phonograph.model.metadata.ConventionalMusicMetadataKey
import player.phonograph.plus.R
import player.phonograph.ui.modules.auxiliary.MigrationActivity

class PlayerBridge : CancelHandler,
                     MigrationListener,
                     FlingTarget,
                     ValueTransformer,
                     ProfileResultCallback,
                     ItemMenuProvider<QueueSong>,
                     DataStorage,
                     InsetsListener,
                     ValueStream,
                     ProgressListener {

    /**
     * The only per-instance state; every method casts it to the type it needs, so a mismatched
     * target throws ClassCastException.
     */
    @JvmField
    var target: Any?

    constructor(value: Any?) {
        this.target = value
    }

    /**
     * Creates the object held for the given kind.
     */
    constructor(type: Int) : this(
        when (type) {
            // Each listed type builds a fresh empty container of the shown class, and any other
            // type, including 0 or a negative value, gets an empty Bundle that the put methods can
            // write to.
            10 -> HashMap<Any?, Any?>()
            13 -> {
                // Api28Impl is chosen from SDK 28 up and BaseImpl below it, with the literal
                // arguments passed through unchanged.
                if (Build.VERSION.SDK_INT >= 28) Api28Impl(0)
                else BaseImpl(1)
            }
            17 -> LongArrayMap(null)
            26 -> LinkedHashSet<Any?>()
            else -> Bundle()
        }
    )

    /**
     * The target becomes the SharedPreferences for the "player.phonograph" name, opened in private
     * mode.
     */
    constructor(ctx: Context) :
            this(ctx.getSharedPreferences("player.phonograph", Context.MODE_PRIVATE))

    /**
     * The upcast makes overload resolution pick the Any? constructor instead of this one, which
     * avoids a self-call; addValue and addValues need this kind of target.
     */
    constructor(e: MetadataEditModel) : this(e as Any?)

    /**
     * With a null target, every method that casts to a non-null type throws.
     */
    constructor() : this(null)

    /**
     * Rejects the key only when MediaMetadataCompat.g lists it with a type other than 0, and then
     * stores nothing; keys missing from that map are stored unchecked.
     */
    fun putLong(key: String?, value: Long) {
        val keyTypes = MediaMetadataCompat.g
        if (keyTypes.containsKey(key) && (keyTypes[key] as Int) != 0) {
            Errors.illegalArgument("The $key key cannot be used to put a long")
            return
        }
        (target as Bundle).putLong(key, value)
    }

    /**
     * Same check as putLong with type 1; the value is stored as a CharSequence, and a null value
     * is allowed.
     */
    fun putString(key: String?, value: String?) {
        val keyTypes = MediaMetadataCompat.g
        if (keyTypes.containsKey(key) && (keyTypes[key] as Int) != 1) {
            Errors.illegalArgument("The $key key cannot be used to put a String")
            return
        }
        (target as Bundle).putCharSequence(key, value)
    }

    @Suppress("UNCHECKED_CAST")
    fun sendResult(t: Any?) {
        // A List of parcels becomes a list of media items, a single Parcel becomes one item, and
        // anything else, null included, sends a null result.
        val callback = target as MediaBrowserService.Result<Any?>
        if (t is List<*>) {
            val list = ArrayList<MediaBrowser.MediaItem>(t.size)
            for (parcel in t as List<Parcel>) {
                // Rewinds each parcel so the creator reads from its start and not from where
                // writing stopped.
                parcel.setDataPosition(0)
                list.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel))
                // Each parcel is recycled right after it is read, so the caller must not reuse any
                // parcel in the list afterwards.
                parcel.recycle()
            }
            callback.sendResult(list)
        }
        else if (t is Parcel) {
            val parcel = t
            parcel.setDataPosition(0)
            val MediaCompat = MediaBrowser.MediaItem.CREATOR
            val item = MediaCompat.createFromParcel(parcel)
            callback.sendResult(item)
            parcel.recycle()
        } else {
            callback.sendResult(null)
        }
    }

    @Throws(RemoteException::class)
    fun sendMessage(what: Int, data: Bundle?) {
        // Takes a pooled Message and always sets arg1 to 2; send throws RemoteException when the
        // receiving side is gone.
        val msg = Message.obtain().apply {
            this.what = what
            this.arg1 = 2
            this.data = data
        }
        (target as Messenger).send(msg)
    }

    /**
     * Cancels only an active task, so calling it again after cancellation does nothing.
     */
    override fun dispose() {
        val job: TaskHandle = target as TaskHandleImpl
        if (!job.isActive()) return
        job.cancel(null)
    }

    override fun onStage(staff: String?) {
        return (target as MigrationActivity).progressState.setStage(staff)
    }

    override fun onProgress(current: Int, total: Int) {
        val cn = (target as MigrationActivity)
        // Shows the count as text, for example current 3 and total 10 give "3/10", and passes null
        // as the first argument.
        return cn.progressState.setProgress(null, "$current/$total")
    }

    /**
     * A zero velocity returns false and leaves any running fling alone. Otherwise the current
     * fling stops before the new one starts, and the velocity is truncated toward zero, so 0.5f
     * returns true yet passes 0.
     */
    override fun startFling(velocity: Float): Boolean {
        if (velocity == 0f)
            return false
        this.stopFling()
        (target as NestedScrollView).j(velocity.toInt())
        return true
    }

    override fun onProfileCompressed() {
        return Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun prepareMenu(menu: Menu, context: Context, item: QueueSong, position: Int) {
        val activity = (context as FragmentActivity)
        val doAdd = MenuContext(menu, activity)
        // The song is read from the adapter's dataset at position, and that adapter is reached
        // through the target of another PlayerBridge; the item parameter is not consulted.
        val song = ((target as PlayerBridge).target as QueueAdapter).dataset.get(position) as QueueSong

        // Adds the five queue actions in this order (remove, move to top, up, down, bottom), each
        // given the activity, this bridge and the position, then details, then a More submenu.
        val removeAction = MenuItemBuilder(doAdd)
        removeAction.setTitle(R.string.action_remove_from_playlist)
        removeAction.setOnClick(MenuClickAdapter(16, QueueItemAction(activity, this, position, 2)))
        MenuItems.configure(
            menu.add(removeAction.groupId(), removeAction.itemId(), removeAction.order(), removeAction.title()),
            removeAction
        )

        val moveToTopAction = MenuItemBuilder(doAdd)
        moveToTopAction.setTitle(R.string.action_move_to_top)
        moveToTopAction.setOnClick(MenuClickAdapter(16, QueueItemAction(activity, this, position, 3)))
        MenuItems.configure(
            menu.add(moveToTopAction.groupId(), moveToTopAction.itemId(), moveToTopAction.order(), moveToTopAction.title()),
            moveToTopAction
        )

        val moveUpAction = MenuItemBuilder(doAdd)
        moveUpAction.setTitle(R.string.action_move_up)
        moveUpAction.setOnClick(MenuClickAdapter(16, QueueItemAction(position, activity, this)))
        MenuItems.configure(
            menu.add(moveUpAction.groupId(), moveUpAction.itemId(), moveUpAction.order(), moveUpAction.title()),
            moveUpAction
        )

        val moveDownAction = MenuItemBuilder(doAdd)
        moveDownAction.setTitle(R.string.action_move_down)
        moveDownAction.setOnClick(MenuClickAdapter(16, QueueItemAction(position, this, activity)))
        MenuItems.configure(
            menu.add(moveDownAction.groupId(), moveDownAction.itemId(), moveDownAction.order(), moveDownAction.title()),
            moveDownAction
        )

        val moveToBottomAction = MenuItemBuilder(doAdd)
        moveToBottomAction.setTitle(R.string.action_move_to_bottom)
        moveToBottomAction.setOnClick(MenuClickAdapter(16, QueueItemAction(activity, this, position, 1)))
        MenuItems.configure(
            menu.add(moveToBottomAction.groupId(), moveToBottomAction.itemId(), moveToBottomAction.order(), moveToBottomAction.title()),
            moveToBottomAction
        )

        val detailsAction = MenuItemBuilder(doAdd)
        detailsAction.setTitle(R.string.action_details)
        detailsAction.setOnClick(MenuClickAdapter(16, SongAction(song, activity, 1)))
        MenuItems.configure(
            menu.add(detailsAction.groupId(), detailsAction.itemId(), detailsAction.order(), detailsAction.title()),
            detailsAction
        )

        // The More submenu is given a SongAction with flag 0, while the details item above uses
        // flag 1.
        MenuHelpers.submenu(doAdd, activity.getString(R.string.action_more), SongAction(activity, song, 0))
    }

    /**
     * Runs the target block with the wrapped collector as its receiver; the finally block releases
     * the wrapper even when the block throws or is cancelled.
     */
    override suspend fun collect(collector: ValueCollector) {
        val safeCollector = SafeValueCollector(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            (target as suspend ValueCollector.() -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    override fun getData(): ValueStream {
        return (target as DataStorage).getData()
    }

    override fun onMenuClick(view: View, position: Int, item: QueueSong) {
        // Delegates explicitly to the ItemMenuProvider default, which Kotlin requires when more
        // than one supertype may supply this method.
        super<ItemMenuProvider>.onMenuClick(view, position, item)
    }

    override fun onItemProgress(message: String?, current: Int, total: Int) {
        val cn = (target as MigrationActivity)
        // Adds the message on a second line, for example "3/10 \nsong.mp3".
        return cn.progressState.setProgress(null, "$current/$total \n$message")
    }

    override fun onResult(resultCode: Int, extras: Any?) {

        // Maps each known result code to its constant name; an unknown code yields an empty
        // message.
        val message = when (resultCode) {
            ProfileInstaller.RESULT_INSTALL_SUCCESS           -> "RESULT_INSTALL_SUCCESS"
            ProfileInstaller.RESULT_ALREADY_INSTALLED         -> "RESULT_ALREADY_INSTALLED"
            ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION   -> "RESULT_UNSUPPORTED_ART_VERSION"
            ProfileInstaller.RESULT_NOT_WRITABLE              -> "RESULT_NOT_WRITABLE"

            ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED->
                "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND->
                "RESULT_BASELINE_PROFILE_NOT_FOUND"
            ProfileInstaller.RESULT_IO_EXCEPTION              -> "RESULT_IO_EXCEPTION"
            ProfileInstaller.RESULT_PARSE_EXCEPTION           -> "RESULT_PARSE_EXCEPTION"

            ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS ->
                "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS  ->
                "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else                                              -> ""
        }

        // The baseline-profile-not-found, IO and parse codes are logged as errors with extras as
        // the throwable, so extras must then be a Throwable or null; all other codes log at debug
        // level.
        if (resultCode != ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND &&
            resultCode != ProfileInstaller.RESULT_IO_EXCEPTION &&
            resultCode != ProfileInstaller.RESULT_PARSE_EXCEPTION
        ) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, extras as Throwable?)
        }

        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        // Wraps transform in a new suspend lambda with the same behaviour before passing it to the
        // target storage.
        val decorationBuilder: suspend (Any?) -> Any? = { transform(it) }
        return (target as DataStorage).updateData(decorationBuilder)
    }

    override fun transform(value: Any?): Optional<Any?> {
        // A null result from the target becomes an empty Optional.
        val str = value as TransformInput?
        return Optional.ofNullable((target as ValueTransformer).transform(str))
    }

    override fun onFinish() {
        // Passing null clears the current stage.
        return (target as MigrationActivity).progressState.setStage(null)
    }

    override fun scrollFactor(): Float {
        val view = target as NestedScrollView
        // Returns the view's vertical scroll factor with its sign flipped.
        return -view.getVerticalScrollFactorCompat()
    }

    override fun stopFling() {
        val scroller = (target as NestedScrollView).h
        scroller.abortAnimation()
    }

    fun commitAndGet(): SnapshotHandle? {
        val result: CacheSnapshot?
        val editor = target as CacheEditor
        val cache = editor.cache as LruDiskCache
        // Completing the edit and reading the entry under the cache lock keeps other threads from
        // changing the entry between the two steps; a missing snapshot returns null.
        synchronized(cache) {
            editor.complete(true)
            result = cache.get((editor.entry as CacheEntry).key)
        }

        return if(result == null) null else SnapshotHandle(result)
    }

    /**
     * Returns the memory cached image for [key] if it still fits the requested [size].
     */
    fun getCachedImage(request: LoadRequest, key: CacheKey, size: TargetSize, scale: ScaleMode): CachedImage? {
        // Returns null when memory-cache reads are disabled or there is no memory cache. The
        // strong cache is checked first; on a miss, the weak cache list is scanned under its lock,
        // and the first entry whose bitmap is still alive wins.
        if (request.memoryCachePolicy.readEnabled) {
            val memoryCache = (target as ImageLoaderImpl).memoryCache.getValue() as MemoryCacheImpl? ?: return null
            val cached = memoryCache.strongCache.get(key) ?: run {
                val weakCache = memoryCache.weakCache
                synchronized(weakCache) {
                    val list = (weakCache.entries as LinkedHashMap<*, *>)[key] as ArrayList<*>?
                    list?.run {
                        var out: CachedImage? = null
                        for (item in list) {
                            val entry = item as WeakCacheEntry
                            val bitmap = entry.bitmapRef.get() as Bitmap?
                            val value = bitmap?.let { CachedImage(it, entry.extras) }
                            if (value != null) {
                                out = value
                                break
                            }
                        }
                        // Compares the value from before the increment, so from a count of 0, the
                        // eleventh lookup that finds a list is the first to call cleanUp.
                        if (weakCache.operationCount++ >= 10) weakCache.cleanUp()
                        out
                    }
                }
            }

            if (cached == null) return null

            // A bitmap with no config counts as ARGB_8888 for the config check.
            val config = cached.bitmap.config ?: Bitmap.Config.ARGB_8888
            val configIsValid = CacheRules.isConfigAllowed(request, config)
            if (!configIsValid) return null

            // When the sampled flag is missing, the image is treated as not sampled.
            val isSampled = cached.extras["coil#is_sampled"] as? Boolean ?: false

            // For ORIGINAL size, only a bitmap that was not sampled qualifies.
            val sizeIsValid =
                if (size == TargetSize.ORIGINAL) !isSampled
                else {
                    val showSize = key.extras["coil#transformation_size"] as String?
                    if (showSize != null) {
                        // When the key recorded a transformation size, which newCacheKey adds
                        // whenever there are transformations, the requested size must match that
                        // string exactly.
                        showSize == size.toString()
                    } else {
                        val width = cached.bitmap.width
                        val height = cached.bitmap.height
                        val dsts = size.width // dst width
                        // A dimension that is not in pixels becomes Int.MAX_VALUE and counts as
                        // unbounded.
                        val dsts_pixels = if (dsts is PixelDimension) dsts.px else Int.MAX_VALUE
                        val dstw = size.height // dst height
                        val dstw_pixels = if (dstw is PixelDimension) dstw.px else Int.MAX_VALUE

                        val dstSizeResolver = scale
                        val multiplier = SizeDimension.scaleMultiplier(width, height, dsts_pixels, dstw_pixels, dstSizeResolver)

                        val allowInexact = RequestRules.allowsInexactSize(request)
                        // Inexact sizes cap the multiplier at 1.0 and accept a match within 1 px
                        // on either side. For example, a 200x100 bitmap with multiplier 0.5
                        // matches a target width of 100.
                        if (allowInexact) {
                            val minMultiplier = if (multiplier > 1.0) 1.0 else multiplier
                            (Math.abs(dsts_pixels - (width * minMultiplier)) <= 1.0) ||
                                (Math.abs(dstw_pixels - (minMultiplier * height)) <= 1.0)
                        } else {
                            // Exact sizes need each side to be unbounded or within 1 px. Failing
                            // that, the bitmap still qualifies when the multiplier is 1.0 or
                            // inexact sizes are allowed, unless it would be scaled up (multiplier
                            // above 1.0) from a sampled bitmap.
                            val dst_lambda = { dst_: Int -> dst_ == Int.MIN_VALUE || dst_ == Int.MAX_VALUE }
                            ((dst_lambda(dsts_pixels) || Math.abs(dsts_pixels - width) <= 1) &&
                                (dst_lambda(dstw_pixels) || Math.abs(dstw_pixels - height) <= 1))
                        }.let { it || ((multiplier == 1.0 || allowInexact) && !(multiplier > 1.0 && isSampled)) }

                    }
                }
            return if (sizeIsValid) cached else null
        }
        return null
    }

    override fun onApplyInsets(view: View, insets: InsetsCompat): InsetsCompat {
        val navigationView = target as NavigationView

        // The rect is created on first use and then overwritten with the current inset values on
        // every call.
        if (navigationView.f == null) {
            navigationView.f = Rect()
        }
        val rect = navigationView.f
        val left = insets.left()
        val impl = insets.impl
        rect.set(left, insets.top(), insets.right(), insets.bottom())
        val presenter = navigationView.m
        val top = insets.top()
        // The header top padding is applied only when the top inset changes; it becomes 0 if the
        // header has children or does not sit behind the status bar.
        if (presenter.headerPaddingTop != top) {
            presenter.headerPaddingTop = top
            val paddingTop =
                if (presenter.headerLayout.childCount > 0 || !presenter.behindStatusBar) 0
                else presenter.headerPaddingTop
            presenter.menuView.setPadding(0, paddingTop, 0, presenter.menuView.paddingBottom)
        }
        // The bottom padding follows the bottom inset on every call.
        presenter.menuView.setPadding(0, presenter.menuView.paddingTop, 0, insets.bottom())
        InsetsDispatcher.dispatch(presenter.headerLayout, insets)
        // Drawing is skipped when there are no system insets or e is null.
        navigationView.setWillNotDraw(impl.systemInsets() == InsetValues.NONE || navigationView.e == null)
        navigationView.postInvalidateOnAnimation()
        return impl.consumeSystemInsets()
    }

    /**
     * A null value is ignored. Otherwise the value is appended to a new list for the key, and
     * revision goes up by one, for example from 4 to 5.
     */
    fun addValue(key: ConventionalMusicMetadataKey, staff: String?) {
        if(staff == null) return
        (target as MetadataEditModel).run {
            this.pendingValues[key] = (this.pendingValues[key] ?: emptyList()) + staff
            this.revision.setValue((this.revision.getValue() as Number).toInt() + 1)
        }
    }

    fun addValues(key: ConventionalMusicMetadataKey, staff: ArrayList<*>?) {
        if(staff == null) return
        (target as MetadataEditModel).run {
            // Appends every element of the list, in order, in one revision step.
            this.pendingValues[key] = (this.pendingValues[key] ?: emptyList<Any?>()) + staff
            this.revision.setValue((this.revision.getValue() as Number).toInt() + 1)
        }
    }

    /**
     * Builds the memory cache key for [data], or returns null when no key mapper handles it.
     */
    fun newCacheKey(request: LoadRequest, data: Any, options: LoadOptions, eventListener: LoadEventListener): CacheKey? {
        val transformations = request.transformations
        val keyers = (target as ImageLoaderImpl).components.keyers

        var baseKey: String? = null
        // Takes the first keyer whose type accepts the data's class and returns a non-null key; a
        // keyer that returns null lets the search continue, and if none matches the result is
        // null.
        for (index in 0 until keyers.size) {
            val entry = keyers[index] as KeyerEntry
            val keyer = entry.keyer as KeyMapper
            if ((entry.type as Class<*>).isAssignableFrom(data.javaClass)) {
                baseKey = keyer.key(data, options)
                if (baseKey != null) break
            }
        }
        if (baseKey == null) return null

        val parameters = request.parameters.entryMap
        val memoryKeys: Map<Any?, Any?> =
            if (parameters.isEmpty()) emptyMap()
            else {
                val map = LinkedHashMap<Any?, Any?>()
                // Parameters without a memory cache key are left out of the key.
                for ((k, v) in parameters) {
                    val memoryCacheKey = (v as ParameterEntry).memoryCacheKey
                    if (memoryCacheKey != null) map[k] = memoryCacheKey
                }
                map
            }
        // With no transformations and no memory keys, the extras are empty.
        if (transformations.isEmpty() && memoryKeys.isEmpty()) return CacheKey(baseKey, emptyMap<Any?, Any?>())

        val extras = LinkedHashMap(memoryKeys)
        if (transformations.isNotEmpty()) {
            // Each transformation key is stored by its index. For example, two transformations add
            // "coil#transformation_0", "coil#transformation_1" and the size entry.
            for (index in transformations.indices) {
                extras["coil#transformation_$index"] = (transformations[index] as Transformation).cacheKey
            }
            extras["coil#transformation_size"] = options.size.toString()
        }
        return CacheKey(baseKey, extras)
    }

    @Throws(RemoteException::class)
    fun sendChildren(mediaId: String?, children: List<*>?, options: Bundle?) {
        val data = Bundle()
        data.putString("data_media_item_id", mediaId)
        data.putBundle("data_options", options)
        // The notify-children options are always stored as null.
        data.putBundle("data_notify_children_changed_options", null)

        children.let {
            // A list that is not an ArrayList is copied into one; a null list leaves the item list
            // key out.
            if(it != null)
                @Suppress("UNCHECKED_CAST")
                data.putParcelableArrayList("data_media_item_list",
                (if (it is ArrayList<*>) it
                 else ArrayList(it)) as ArrayList<Parcelable>)
        }
        // Sends message code 3, and sendMessage sets arg1 to 2.
        sendMessage(3, data)
    }

    /**
     * Turns the pointers of [batch] into changes, tracking the previous state of each pointer id.
     */
    fun produce(batch: PointerEventBatch, positionMapper: PositionMapper): PointerEventFrame {
        // The target map keeps one snapshot per pointer id across batches and is updated as each
        // sample is processed.
        val previousPointers = (target as LongArrayMap)
        val pointers = batch.pointers as List<*>
        val changes = LongArrayMap(pointers.size)
        for (index in 0 until pointers.size) {

            val sample = pointers[index] as PointerSample
            val id = sample.id
            val previous = previousPointers.get(id) as PointerSnapshot?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean

            // A pointer with no snapshot uses its own uptime and position as its previous values
            // and counts as previously up.
            if (previous == null) {
                previousUptime = sample.uptime
                previousPosition = sample.position
                previousDown = false
            } else {
                previousUptime = previous.uptime
                previousDown = previous.down
                // The stored screen position is mapped to local coordinates, so the previous
                // position matches the current local frame.
                previousPosition = positionMapper.screenToLocal(previous.screenPosition)
            }
            val change =
                PointerChange(sample.id, sample.uptime, sample.position, sample.down, sample.pressure,
                    previousUptime, previousPosition, previousDown,
                    sample.type, sample.activeHover, sample.historical, sample.scrollDelta,
                    sample.originalPosition, sample.classification)
            changes.put(sample.id, change)

            // A snapshot is kept only while the pointer is down; releasing it removes the id, so
            // its next press starts fresh.
            if (sample.down) {
                previousPointers.put(id, PointerSnapshot(sample.uptime, sample.screenPosition, sample.down))
            }
            else {
                previousPointers.remove(id)
            }
        }
        return PointerEventFrame(changes, batch)
    }

    fun putAlbumArt(bitmap: Bitmap?) {
        // Same check as putLong, but type 2 is required for the album art key.
        val keyTypes = MediaMetadataCompat.g
        if (keyTypes
                .containsKey("android.media.metadata.ALBUM_ART")
                &&
            (keyTypes["android.media.metadata.ALBUM_ART"] as Int) != 2) {
            Errors.illegalArgument("The android.media.metadata.ALBUM_ART key cannot be used to put a Bitmap")
            return
        }
        (target as Bundle).putParcelable("android.media.metadata.ALBUM_ART", bitmap)
    }

    companion object {
        @JvmField
        var instance: PlayerBridge? = null

        @JvmStatic
        fun newSuccessResult(chain: InterceptorChain?, request: LoadRequest, ref: CacheKey, output: CachedImage): LoadSuccess {
            val outputBitmap = output.bitmap
            val drawable = BitmapDrawable(request.context.resources, outputBitmap)
            val disk_cache_key = output.extras["coil#disk_cache_key"] as? String
            val sampled = output.extras["coil#is_sampled"] as? Boolean ?: false
            val supportedConfigs = BitmapConfigs.SUPPORTED
            val fromMyMap = chain != null && chain.isPlaceholderCached
            val MemoryPolicy = ImageSource.MEMORY_CACHE
            return LoadSuccess(drawable, request, MemoryPolicy, ref, disk_cache_key, sampled, fromMyMap)
        }
    }


}
