/*
 * Wraps a single untyped value whose meaning is chosen by an integer kind, and implements many
 * unrelated interfaces by casting that value to whatever type the called method needs. Secondary
 * constructors fix matching kind and value pairs. The primary constructor with only a kind builds
 * a default value through initialValue. Every method works only when value holds the type it casts
 * to; otherwise the cast throws ClassCastException. The methods group into node-set updates,
 * Parcel writes, lazy list and grid prefetching, player layout views, drawer closing, JSON
 * response parsing, an artwork-delete edit, click routing, flow forwarding and bitmap callbacks.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.Parcel
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import mms.util.RestResult
import player.phonograph.model.Song
import player.phonograph.model.file.FileItem
import player.phonograph.model.metadata.EditAction
import player.phonograph.plus.R
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

class MultiTypeWrapper(
    val kind: Int,
    var value: Any?,
) : ValueProvider, MainScreenViews, PlayerStateListener, DrawerCommand, ResponseParser,
    EditAction.Executor, ItemClickListener, Flow<Any?>, BitmapListener {

    /**
     * The default value comes from initialValue, so kind 1 gets a concurrent map, kind 28 a
     * prepared store and every other kind a NodeSet.
     */
    constructor(kind: Int) : this(kind, initialValue(kind))

    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * The action argument only selects this overload. Value becomes the music file, which execute
     * and valid later read.
     */
    constructor(musicFile: MusicFile, action: EditAction.ImageDelete) : this(20, musicFile)

    constructor(view: TextView) : this(7, TextViewHelper(view))

    constructor(text: EditText) : this(6, ValueHolder(text, 12))

    override fun toString(): String {
        // Only kind 0 prints the wrapped NodeSet; other kinds fall back to the default object
        // text.
        return when(kind) {
            0 -> (value as NodeSet).toString()
            else -> super.toString()
        }
    }

    fun writeByte2(b: Byte) {
        (value as Parcel).writeByte(b)
    }

    /**
     * The attachment check runs before the set is touched, so this method never inserts an
     * unattached node.
     */
    fun add(node: LayoutNode) {
        if (!node.isAttached()) {
            throw IllegalStateException(
                "DepthSortedSet.add called on an unattached " +
                        "node"
            )
        }
        (value as NodeSet).add(node)
    }

    fun remove(node: LayoutNode): Boolean {
        if (!node.isAttached()) {
            throw IllegalStateException(
                "DepthSortedSet.remove called on an unattached " +
                        "node"
            )
        }
        // Returns the set's own result, which is false when the node was not in it.
        return (value as NodeSet).remove(node)
    }

    fun writeFloat2(f: Float) {
        (value as Parcel).writeFloat(f)
    }

    // writes the unit type as a byte, followed by the value unless the type is unspecified
    fun writeTextUnit(unit: Long) {
        // The byte written depends on the type. A type of 0 writes byte 0 and no float. A type
        // equal to 4294967296L writes byte 1 and then the float value.
        val type = TextUnitBits.type(unit)
        val isUnspecified = TextUnitTypes.same(type, 0L)
        var code = 0
        if (!isUnspecified) {
            if (TextUnitTypes.same(type, 4294967296L)) {
                code = 1
            } else if (TextUnitTypes.same(type, 8589934592L)) {
                code = 2
            }
        }
        writeByte2(code.toByte())
        // The float follows only when the type is not 0, so a reader must apply the same test to
        // know whether to read it.
        if (!TextUnitTypes.same(TextUnitBits.type(unit), 0L)) {
            writeFloat2(TextUnitBits.value(unit))
        }
    }

    /**
     * Negative indices, indices at or past the list size, and intervals without a type function
     * all give false. For an interval starting at 10, index 13 checks local index 3.
     */
    fun isMarkedItem(index: Int): Boolean {
        if (index >= 0) {
            val intervals = value as IntervalList
            if (index < intervals.size) {
                val interval = intervals.get(index)
                val type = (interval.value as ListInterval).type
                val localIndex = index - interval.startIndex
                if (type != null && type(localIndex) === ContentTypes.marker) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The layout is read with snapshot observation suspended, so prefetching does not register
     * state reads. The finally block restores the previous observer even if scheduling throws. A
     * null layout yields an empty list.
     */
    fun prefetchLine(lineIndex: Int): ArrayList<PrefetchHandle> {
        val handles = ArrayList<PrefetchHandle>()
        val state = value as GridState
        val snapshot = SnapshotSupport.current()
        val readObserver = snapshot?.readObserver()
        val previous = SnapshotSupport.enterNonObservable(snapshot)
        try {
            // The lookahead layout is preferred whenever the state has one.
            val layout = if (state.hasLookahead) state.lookaheadLayout else state.layoutInfoState.value as GridLayout?
            if (layout != null) {
                // This one counter, starting at 1, is shared by every task scheduled for the line.
                val counter = Ref.IntRef()
                counter.element = 1
                val items = layout.lineItems(lineIndex) as List<*>
                val size = items.size
                for (itemIndex in 0 until size) {
                    val item = items[itemIndex] as Pair<*, *>
                    val scheduler = state.prefetchScheduler
                    val index = (item.first as Number).toInt()
                    val constraints = (item.second as ItemConstraints).packed
                    handles.add(
                        scheduler.schedule(
                            index,
                            constraints,
                            false,
                            LinePrefetchTask(null, counter, items, lineIndex, layout)
                        )
                    )
                }
            }
        } finally {
            SnapshotSupport.exitNonObservable(snapshot, previous, readObserver)
        }
        return handles
    }

    override fun apply(): ProvidedValue = value as ProvidedValue

    override fun panelView(): View = (value as PlayerLayoutBinding).panelView

    /**
     * This layout gives fixed answers: it is not floating or full screen, has no sliding panel and
     * uses a toolbar. slidingPanel returning null is consistent with hasSlidingPanel.
     */
    override fun isFloating(): Boolean = false

    override fun isFullScreen(): Boolean = false

    override fun hasSlidingPanel(): Boolean = false

    override fun usesToolbar(): Boolean = true

    override fun getRoot(): View = (value as PlayerLayoutBinding).root

    override fun contentView(): View = (value as PlayerLayoutBinding).contentView

    override fun toolbarContainer(): View = (value as PlayerLayoutBinding).toolbarContainer as FrameLayout

    override fun frameContainer(): View = (value as PlayerLayoutBinding).frameContainer as FrameLayout

    override fun fragmentContainer(): FragmentContainerView =
        (value as PlayerLayoutBinding).fragmentContainer as FragmentContainerView

    override fun toolbar(): Toolbar = (value as PlayerLayoutBinding).toolbar as Toolbar

    override fun slidingPanel(): SlidingUpPanelLayout? = null

    /**
     * Enabling shows the gradient drawable behind the toolbar container; disabling makes it
     * transparent.
     */
    override fun setToolbarGradient(enabled: Boolean) {
        ((value as PlayerLayoutBinding).toolbarContainer as FrameLayout).setBackgroundResource(
            if (enabled) R.drawable.toolbar_gradient else android.R.color.transparent
        )
    }

    override fun setUpWindowInsets() {
        val binding = value as PlayerLayoutBinding
        // The status bar container and the bottom bar each get their own insets listener, built
        // with a different argument.
        ViewCompat.setOnApplyWindowInsetsListener(binding.statusBarContainer as FrameLayout, InsetsListener(11))
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomBar as LinearLayout, InsetsListener(12))
    }

    /**
     * All player state callbacks are ignored for this kind.
     */
    override fun onConnected() {}

    override fun onSongChanged(song: Song) {}

    override fun onDisconnected() {}

    override fun onModeChanged(mode: Int) {}

    override fun perform(view: View): Boolean {
        val drawerLayout = value as DrawerLayout
        // The drawer closes with animation only when DrawerLayout.j accepts the view and its lock
        // mode is not 2. Returning true tells the caller the view was handled.
        if (DrawerLayout.j(view) && drawerLayout.getDrawerLockMode(view) != 2) {
            drawerLayout.closeDrawer(view, true)
            return true
        }
        return false
    }

    /**
     * Value must be a ValueHolder holding the Json instance in first and the deserializer in
     * second. A decoded body is wrapped in RestSuccess.
     */
    override fun parse(response: Any?): Any? {
        response as HttpResponse
        val holder = value as ValueHolder
        val json = holder.first as Json
        val text = response.bodyText()
        var message: JsonElement? = null
        var element: JsonElement? = null
        val result: RestResult
        try {
            element = json.parseToJsonElement(text)
            return RestSuccess(json.decodeFromJsonElement(holder.second as DeserializationStrategy<*>, element))
        } catch (e: SerializationException) {
            // prefer the server's own message when the body is a JSON object carrying one
            val body = element as? JsonObject
            // The element is non-null only when parsing succeeded and decoding failed. A body that
            // was not valid JSON therefore always ends in RestError.
            if (body != null) {
                message = body["message"]
            }
            // The message is taken as JSON text, so a string message such as "x" keeps its quotes.
            result = if (message != null) RestFailure(message.toString()) else RestError(e)
        } catch (e: DecodeException) {
            result = RestError(e)
        }
        return result
    }

    /**
     * A tag is created if the file has none. The change is stored only when commitTag runs after
     * the deletion.
     */
    override fun execute() {
        val musicFile = value as MusicFile
        val tag = musicFile.tagOrCreate()
        tag.deleteArtwork()
        musicFile.commitTag(tag)
    }

    /**
     * A missing tag counts as zero artworks, so only an existing tag with at least one artwork
     * reports READY.
     */
    override fun valid(): EditAction.Executor.ValidResult.Valid {
        val tag = (value as MusicFile).tag
        val size: Int = tag?.artworkList()?.size ?: 0
        return if (size > 0) EditAction.Executor.ValidResult.Valid.READY
        else EditAction.Executor.ValidResult.Valid.NOTHING_TO_DO
    }

    /**
     * Kind 11 opens folder items and ignores other file items, but still returns true. All other
     * kinds forward the position to the controller's click handler.
     */
    override fun accept(list: List<*>, position: Int, context: Context, imageView: ImageView): Boolean {
        return when (kind) {
            11 -> {
                val item = list[position] as FileItem
                if (item.content is FileItem.FolderContent) {
                    (value as FolderOpener).open(item)
                }
                true
            }

            else -> {
                (value as ListController).clickHandler.onItemClick(context, position)
                true
            }
        }
    }

    /**
     * Collection is delegated to the wrapped flow through an adapter around the given collector.
     */
    override suspend fun collect(collector: FlowCollector2<Any?>) {
        (value as ObservedFlow).collect(CollectorAdapter(collector, 6))
    }

    /**
     * The palette colors are computed from the bitmap before the callback receives it.
     */
    override fun onBitmapReady(request: LoadRequest, bitmap: Bitmap, extras: Map<*, *>) {
        (value as ImageLoadCallback).onImageLoaded(request, bitmap, extras, UiHelpers.colorsOf(bitmap))
    }

    override fun onRequest(request: LoadRequest): LoadResult? = null

    companion object {

        /**
         * Kind 1 gets a map with initial capacity 16. Kind 28 gets a store marked as entered. Any
         * other kind gets a NodeSet ordered by the node comparator.
         */
        private fun initialValue(kind: Int): Any = when (kind) {
            1 -> ConcurrentHashMap<Any, Any>(16)
            28 -> {
                val store = ManagedValuesStore()
                // A released store is returned without being prepared. A store already marked
                // entered fails before prepare runs.
                if (!store.isReleased) {
                    if (store.isEntered) {
                        RuntimeFailures.fail(
                            "ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?"
                        )
                    }
                    store.prepare()
                    store.isEntered = true
                }
                store
            }
            else -> NodeSet(NodeOrdering.comparator)
        }

        @JvmStatic
        fun prefetchItem(wrapper: MultiTypeWrapper, index: Int): PrefetchHandle {
            val state = wrapper.value as ListState
            val snapshot = SnapshotSupport.current()
            val readObserver = snapshot?.readObserver()
            val previous = SnapshotSupport.enterNonObservable(snapshot)
            val layout: ListLayout
            try {
                layout = state.layoutState.value as ListLayout
            } finally {
                SnapshotSupport.exitNonObservable(snapshot, previous, readObserver)
            }
            return state.prefetchScheduler.schedule(
                index,
                layout.childConstraints,
                state.isLookingAhead,
                ItemPrefetchTask(index, layout)
            )
        }

        @JvmStatic
        fun requireEmpty(list: List<*>) {
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                throw ListErrors.unexpectedElement(iterator)
            }
        }
    }
}
