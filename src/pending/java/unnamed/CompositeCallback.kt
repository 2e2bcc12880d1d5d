/*
 * Bundles several callback roles in one class and picks per-instance behaviour from the integer
 * `encapsulated`, which `onClick` and `toString` switch on. Install result codes become log
 * messages. `setIndicatorBounds` slides a tab indicator between two tab rectangles that
 * `getTabBounds` computes. The companion holds helpers that keep no state of their own: 15-bit
 * field packing, removal from a linked map held in `Snapshots.STATE`, typeface selection, playlist
 * renaming and an archive-entry check. The only shared state touched is `Snapshots.STATE` and the
 * `INSTANCE` field.
 */
package unnamed

import android.content.Context
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import java.lang.reflect.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import player.phonograph.R
import player.phonograph.model.QueueSong
import player.phonograph.model.playlist.Playlist
import player.phonograph.model.playlist.PlaylistWriter

// encapsulated selects which of the combined behaviours an instance provides
class CompositeCallback(@JvmField val encapsulated: Int) : TypefaceFactory, DiagnosticCallback, InstallResultCallback,
    ScrollLimitListener, SongClickListener {

    override fun onComplete() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Codes 6, 7 and 8 log at error level with `diagnosticCode` attached and return early, so they
     * skip the debug log at the end. The other listed codes only choose the message for that final
     * debug line.
     */
    override fun onResultReceived(resultCode: Int, diagnosticCode: Any?) {
        var resultMessage: String = ""
        when (resultCode) {
            1 -> {
                resultMessage = "RESULT_INSTALL_SUCCESS"
            }

            2 -> {
                resultMessage = "RESULT_ALREADY_INSTALLED"
            }

            3 -> {
                resultMessage = "RESULT_UNSUPPORTED_ART_VERSION"
            }

            4 -> {
                resultMessage = "RESULT_NOT_WRITABLE"
            }

            5 -> {
                resultMessage = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }

            6 -> {
                resultMessage = "RESULT_BASELINE_PROFILE_NOT_FOUND"
                // `diagnosticCode` must be a `Throwable` or null for these codes, since any other
                // type makes the cast throw.
                Log.e("ProfileInstaller", resultMessage, diagnosticCode as Throwable?)
                return
            }

            7 -> {
                resultMessage = "RESULT_IO_EXCEPTION"
                Log.e("ProfileInstaller", resultMessage, diagnosticCode as Throwable?)
                return
            }

            8 -> {
                resultMessage = "RESULT_PARSE_EXCEPTION"
                Log.e("ProfileInstaller", resultMessage, diagnosticCode as Throwable?)
                return
            }

            10 -> {
                resultMessage = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }

            11 -> {
                resultMessage = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }

        }
        Log.d("ProfileInstaller", resultMessage)
    }

    /**
     * `index` is zero-based and the label is one-based, so index 0 gives "parameter #1".
     */
    fun getParameterName(method: Method?, index: Int): String {
        return "parameter #" + (index + 1)
    }

    fun isProxyMethodAllowed(method: Method?): Boolean {
        return false
    }

    fun invokeUnsupported(method: Method?, declaringClass: Class<*>?, proxy: Any?, args: Array<out Any?>?): Any {
        throw AssertionError()
    }

    override fun onScrollProgress(tabIndex: Int, positionOffsetPixels: Int, tabPositionsSum: Int, index: Int) {}

    override fun onScrollLimit(scrollX: Int, scrollY: Int, scrollMax: Int, isVertical: Boolean) {}

    fun setIndicatorBounds(
        tabLayout: TabLayout,
        startView: View?,
        endView: View?,
        position: Float,
        indicator: Drawable,
    ) {
        // A null view yields an empty `RectF`, so its left and right edges both count as 0 in the
        // interpolation.
        val startBounds = getTabBounds(tabLayout, startView)
        val endBounds = getTabBounds(tabLayout, endView)
        // Only the horizontal edges move, with `position` as the fraction handed to
        // `Interpolator.lerp`. Top and bottom are copied from the drawable's current bounds.
        indicator.setBounds(
            Interpolator.lerp(startBounds.left.toInt(), position, endBounds.left.toInt()),
            indicator.bounds.top,
            Interpolator.lerp(startBounds.right.toInt(), position, endBounds.right.toInt()),
            indicator.bounds.bottom
        )
    }

    /**
     * Mode 1 plays the queue at the list position. Mode 2 unwraps each `QueueSong` and returns
     * whatever a `SongClickHandler(4)` reports. Any other mode plays the index stored in the
     * clicked `QueueSong`, not its position in `list`.
     */
    override fun onClick(list: List<*>, position: Int, context: Context, imageView: ImageView?): Boolean {
        return when (encapsulated) {
            1 -> {
                QueueController.playSongAt(position)
                true
            }

            2 -> {
                val handler = SongClickHandler(4)
                val songs = list.map { (it as QueueSong).song }
                handler.onClick(songs, position, context, imageView)
            }

            else -> {
                // Items of `list` must be `QueueSong` here and in mode 2, or the cast throws.
                QueueController.playSongAt((list[position] as QueueSong).index)
                true
            }
        }
    }

    companion object {

        @JvmStatic
        fun getTabBounds(tabLayout: TabLayout, startView: View?): RectF {
            if (startView == null) return RectF()
            // When the indicator is not full width and the view is a `TabContentView`, the
            // rectangle hugs the content, centred on the view, with its width raised to at least
            // 24dp.
            if (!tabLayout.isTabIndicatorFullWidth && startView is TabContentView) {
                val roundedContentWidth = (startView as TabContentView).contentWidth
                val roundedContentHeight = (startView as TabContentView).contentHeight
                val minWidth = DisplayUnits.dpToPx(startView.context, 24).toInt()
                val contentWidth = if (roundedContentWidth < minWidth) minWidth else roundedContentWidth

                // For example, left 100, right 300 and content width 60 give centre 200, so the
                // edges are 170 and 230. Integer halving drops a pixel on odd sizes: width 61
                // spans only 60.
                val contentLeft = (startView.left + startView.right) / 2 - contentWidth / 2
                val contentTop = (startView.top + startView.bottom) / 2 - roundedContentHeight / 2
                val contentRight = (startView.left + startView.right) / 2 + contentWidth / 2
                val contentBottom = (startView.top + startView.bottom) / 2 + roundedContentHeight / 2

                return RectF(
                    contentLeft.toFloat(),
                    contentTop.toFloat(),
                    contentRight.toFloat(),
                    contentBottom.toFloat()
                )
            }
            // In every other case the rectangle is the view's own bounds.
            return RectF(
                startView.left.toFloat(),
                startView.top.toFloat(),
                startView.right.toFloat(),
                startView.bottom.toFloat()
            )
        }

        // four 15-bit fields, with the top bit set as a marker
        @JvmStatic
        fun pack(startPosition: Int, startSize: Int, endPosition: Int, endSize: Int): Long {
            // Bits 0–14 hold `startPosition`, 15–29 `startSize`, 30–44 `endPosition` and 45–59
            // `endSize`. Masking makes 32768 wrap to 0. Example: `pack(1, 2, 3, 4)` is `1 | 2 shl
            // 15 | 3 shl 30 | 4 shl 45`, plus the sign bit.
            return ((startSize and 0x7fff).toLong() shl 15) or (startPosition and 0x7fff).toLong() or
                    ((endPosition and 0x7fff).toLong() shl 30) or ((endSize and 0x7fff).toLong() shl 45) or
                    Long.MIN_VALUE
        }

        @JvmStatic
        fun getPackedField(i: Int, packedItemPlacementInfo: Long): Int {
            // `i` picks the field in `pack`'s order, 0 to 3, so `getPackedField(1, pack(1, 2, 3,
            // 4))` returns 2.
            return (packedItemPlacementInfo shr i * 15 and 0x7fffL).toInt()
        }

        @JvmStatic
        fun toPeriod(v: Int): Period? = when (v) {
            -1 -> Period.PAST
            0 -> Period.EVERY
            1 -> Period.RECENT
            else -> null
        }

        /**
         * Each map value is a `Tuple` of the previous and next keys, forming a doubly linked list,
         * and `UNSET` marks either end. The loop rereads the state and retries the compare-and-set
         * until it succeeds. It stops without writing when the key is absent, because `newAny` is
         * then `current`.
         */
        @JvmStatic
        fun removeKey(key: MapKey?) {
            var current: StateSnapshot
            var newAny: StateSnapshot
            do {
                current = Snapshots.STATE.value as StateSnapshot
                val oldMap = current.pairs
                val links = oldMap[key] as Tuple?
                if (links == null) {
                    newAny = current
                } else {
                    val prevSlot = links.first
                    val nextSlot = links.second
                    val oldRoot = oldMap.root
                    val newRoot = oldRoot.remove(key.hashCode(), 0, key)
                    var newMap: PersistentMap = oldMap
                    // An identical root means nothing was removed, so the map is kept. A null root
                    // collapses to `EMPTY`, and otherwise the size drops by one.
                    if (oldRoot !== newRoot) {
                        newMap = if (newRoot == null) PersistentMap.EMPTY else PersistentMap(newRoot, oldMap.size - 1)
                    }
                    if (prevSlot !== ComposerSlotKeys.UNSET) {
                        // Neighbours named in `links` must still be in the map, because `!!`
                        // throws if one is missing.
                        val prevLinks = newMap[prevSlot]!! as Tuple
                        newMap = newMap.put(prevSlot, Tuple(prevLinks.first, nextSlot))
                    }
                    if (nextSlot !== ComposerSlotKeys.UNSET) {
                        val nextLinks = newMap[nextSlot]!! as Tuple
                        newMap = newMap.put(nextSlot, Tuple(prevSlot, nextLinks.second))
                    }
                    // Removing B from A⇄B⇄C relinks A to C and keeps first and last. Removing the
                    // head A, whose previous key is `UNSET`, makes B the new first.
                    newAny = StateSnapshot(
                        if (prevSlot !== ComposerSlotKeys.UNSET) current.first else nextSlot,
                        if (nextSlot !== ComposerSlotKeys.UNSET) current.last else prevSlot,
                        newMap
                    )
                }
            } while (current !== newAny && !Snapshots.STATE.compareAndSet(current, newAny))
        }

        @JvmStatic
        fun createTypeface(name: String?, weight: FontWeight, style: Int): Typeface {
            // With style 0 and no name, normal and bold return the shared default constants. Every
            // other case builds a typeface at `weight.weight`, italic only when style is 1.
            if (style == 0 && weight == FontWeight.Normal && (name == null || name.length == 0)) {
                return Typeface.DEFAULT
            } else if (style == 0 && weight == FontWeight.Bold && (name == null || name.length == 0)) {
                return Typeface.DEFAULT_BOLD
            } else {
                return Typeface.create(if (name == null) Typeface.DEFAULT else Typeface.create(name, Typeface.NORMAL), weight.weight, style == 1)
            }
        }

        @JvmStatic
        suspend fun renamePlaylist(context: Context, playlist: Playlist, newName: String) {
            // A name that is empty after trimming does nothing and shows no toast.
            if (TextTrimming.trim(newName).toString().length > 0) {
                // The reader must be a `PlaylistWriter`, since `as?` gives null and the following
                // `!!` would throw.
                val playlistWriter = WidgetHelper.createPlaylistReader(playlist, true) as? PlaylistWriter
                val success = playlistWriter!!.rename(context, newName)

                // The rename itself runs on the caller's dispatcher, and only the failure toast
                // moves to the main thread.
                withContext(Dispatchers.Main) {
                    if (!success) {
                        UiHelpers2.showToast(context, R.string.some_unknown_error)
                    }
                }
            }
        }

        @JvmField
        var INSTANCE: CompositeCallback? = null

        @JvmStatic
        fun isNotClassFile(entry: ArchiveEntry): Boolean {
            var path = entry.path
            // Looks for a forward separator first and falls back to a backward one.
            var pos = ZipPath.indexOf(path, Separators.FORWARD)
            if (pos == -1) {
                pos = ZipPath.indexOf(entry.path, Separators.BACKWARD)
            }
            if (pos != -1) {
                path = ZipPath.subpath(path, pos + 1, 0, 2)
            } else if (entry.target() != null && path.segmentCount() == 2) {
                path = ZipPath.EMPTY
            }
            // True when the final path text does not end in ".class", and `true` is passed as the
            // comparison flag.
            return !Strings.endsWith(path.text(), ".class", true)
        }
    }


    override fun defaultTypeface(weight: FontWeight, style: Int): Typeface {
        // Passing no name lets style-0 normal and bold requests reach the shared default
        // typefaces.
        return createTypeface(null, weight, style)
    }

    override fun monospaceTypeface(
        fontFamily: FontFamilyRef,
        weight: FontWeight,
        style: Int
    ): Typeface {
        // `fontFamily` is ignored, and every request uses the "monospace" family name.
        return createTypeface("monospace", weight, style)
    }

    override fun toString(): String {
        // Modes 16, 18, 11 and 26 get fixed labels, and the two key labels embed the hash code in
        // hexadecimal. Other modes use the inherited `toString`.
        return when (encapsulated) {
            16 -> {
                "SharingStarted.Eagerly"
            }

            18 -> {
                "ReusedSlotId"
            }

            11 -> {
                "CreationExtras.Key@${this.hashCode().toString(16)}<${TypeReflection.classOf(ExtrasKeyOwner::class.java).displayName()}>"
            }

            26 -> {
                "CreationExtras.Key@${this.hashCode().toString(16)}<${TypeReflection.classOf(String::class.java).displayName()}>"
            }
            else -> {
                super.toString()
            }
        }
    }
}
