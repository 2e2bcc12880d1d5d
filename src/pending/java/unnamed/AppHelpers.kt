/*
 * Collects top-level helpers used across the app: numeric clamps and 64-bit range packing, bitmap
 * decoding with growing sample sizes, zip extraction and archiving, reflection-based serializer
 * lookup, launcher shortcut building, text-span styling and selection-handle anchoring. Most of
 * the code is composable UI for the single-song and batch tag editors. Each of those functions
 * opens a restart group on the UiComposer, folds per-argument change bits into a dirty mask, and
 * either runs its body or skips to the group end. It then registers a block that calls it again
 * with the same arguments when the scope restarts. Shortcuts flow from refreshAppShortcuts through
 * buildAppShortcuts, createShortcutIcon, createAdaptiveIcon and createShortcutIntent into
 * ShortcutManager, while createSerializer and findSerializer call each other to resolve nested
 * generic types.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.os.Bundle
import android.os.LocaleList
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import androidx.core.graphics.drawable.IconCompat
import player.phonograph.model.metadata.AudioMetadata
import player.phonograph.model.metadata.AudioProperties
import player.phonograph.model.metadata.ConventionalMusicMetadataKey
import player.phonograph.model.metadata.FileProperties
import player.phonograph.model.metadata.Metadata
import player.phonograph.model.metadata.MusicMetadata
import player.phonograph.model.version.VersionCatalog
import player.phonograph.plus.R
import player.phonograph.repo.room.MusicDatabase
import player.phonograph.ui.modules.auxiliary.StarterActivity
import player.phonograph.ui.modules.main.MainActivity
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import kotlin.reflect.KClass

/**
 * Builds a new anchor at offset inside the same selectable as the given anchor. Only the
 * selectable id is carried over from the old anchor; the text direction is read afresh from the
 * bidi run that contains offset in the selectable's text layout.
 */
fun anchorWithOffset(anchor: SelectionAnchor, info: SelectableInfo, offset: Int): SelectionAnchor {
    val direction = info.textLayoutResult.bidiRunDirection(offset)
    val selectableId = anchor.selectableId
    return SelectionAnchor(direction, offset, selectableId)
}

/**
 * Bounds value to the range from minimumValue to maximumValue, checking the lower bound first. If
 * minimumValue exceeds maximumValue, values below the minimum give the minimum and all others give
 * the maximum. A NaN value fails both comparisons and comes back unchanged. Example:
 * clampFloat(7.5, 0, 5) returns 5.
 */
fun clampFloat(value: Float, minimumValue: Float, maximumValue: Float): Float {
    if (value < minimumValue) {
        return minimumValue
    }
    return if (value > maximumValue) {
        maximumValue
    } else {
        value
    }
}

/**
 * Integer twin of clampFloat with the same order of checks; for example clampInt(-2, 0, 10)
 * returns 0 and clampInt(4, 0, 10) returns 4.
 */
fun clampInt(value: Int, minimumValue: Int, maximumValue: Int): Int {
    if (value < minimumValue) {
        return minimumValue
    }
    return if (value > maximumValue) {
        maximumValue
    } else {
        value
    }
}

/**
 * Clamps both halves of a packed range into the span from 0 to maxVal, with start in the high 32
 * bits and end in the low 32 bits as packRange writes them. When neither half moves, the original
 * Long is returned as is; otherwise a new one is packed. Example: start -3 and end 10 with maxVal
 * 5 become packRange(0, 5).
 */
fun coerceRange(maxVal: Int, range: Long): Long {
    val start = (range shr 32).toInt()
    var clampedStart = if (start < 0) 0 else start
    // maxVal must not be negative, because a negative bound would become the clamped start or end
    // and then reach the negative check in packRange.
    if (clampedStart > maxVal) {
        clampedStart = maxVal
    }
    // Masking keeps the low 32 bits and toInt restores their sign, so an end stored as a negative
    // int comes back negative and is raised to 0 on the next line.
    val end = (range and 0xffffffffL).toInt()
    var clampedEnd = if (end >= 0) end else 0
    if (clampedEnd > maxVal) {
        clampedEnd = maxVal
    }
    // Comparing with the unclamped halves lets a range that is already inside the bounds skip the
    // repack and return the identical Long.
    return if (clampedStart == start && clampedEnd == end) {
        range
    } else {
        packRange(clampedStart, clampedEnd)
    }
}

// Bit 4 of flags means the name was not given
fun newScopedEntry(source: EntrySource, name: String?, flags: Int): ScopedEntry {
    // The context is always DefaultContexts.main whatever the caller holds, and the fourth
    // constructor argument is always null.
    val context = DefaultContexts.main
    // When that bit is set, any name the caller passed is dropped, even a non-null one.
    val entryName = if ((flags and 4) != 0) null else name
    return ScopedEntry(source, context, entryName, null)
}

/**
 * Creates modelClass through its declared no-argument constructor and casts the result to
 * CloseableViewModel. A missing constructor, a non-public one, or an InstantiationException or
 * IllegalAccessException goes to ThrowHelpers.wrapInstantiationError or
 * Failures.instantiationFailed with the same message prefix, after which null is returned if those
 * calls return.
 */
fun newViewModelInstance(modelClass: Class<*>): CloseableViewModel? {
    val constructor = try {
        modelClass.getDeclaredConstructor()
    } catch (e: NoSuchMethodException) {
        ThrowHelpers.wrapInstantiationError("Cannot create an instance of ", modelClass, e)
        return null
    }
    // getDeclaredConstructor also finds private and protected constructors; only a public one is
    // invoked, and the rest fall through to instantiationFailed below.
    if (Modifier.isPublic(constructor.modifiers)) {
        try {
            // An exception thrown inside the constructor body arrives as
            // InvocationTargetException, and a class that is not a CloseableViewModel fails the
            // cast; neither is caught here, so both reach the caller.
            return constructor.newInstance() as CloseableViewModel
        } catch (e: InstantiationException) {
            ThrowHelpers.wrapInstantiationError("Cannot create an instance of ", modelClass, e)
            return null
        } catch (e: IllegalAccessException) {
            ThrowHelpers.wrapInstantiationError("Cannot create an instance of ", modelClass, e)
            return null
        }
    }
    Failures.instantiationFailed(modelClass, "Cannot create an instance of ")
    return null
}

/**
 * Decodes the bytes into a Bitmap, trying full size first and then power-of-two sample sizes until
 * a bounds-only pass reports height times width at or below maxSize. maxSize is therefore compared
 * with a pixel count, while maxMemory is compared with the byte count of the encoded data. Returns
 * null for an empty array; otherwise it returns the final BitmapFactory.decodeByteArray result,
 * which can itself be null for data it cannot read.
 */
suspend fun ByteArray.decodeSampledBitmap(
    maxSize: Int,
    maxMemory: Long,
): Bitmap? {
    if (isEmpty()) return null
    // A full-size decode is only tried when the encoded data is at most maxMemory bytes; larger
    // inputs go straight to sampling from 2.
    if (size <= maxMemory) {
        val options = BitmapFactory.Options()
        // inJustDecodeBounds fills outWidth and outHeight without allocating pixels, so the size
        // test costs no bitmap memory.
        options.inJustDecodeBounds = true
        options.inSampleSize = 1
        BitmapFactory.decodeByteArray(this@decodeSampledBitmap, 0, size, options)
        val tempWidth = options.outWidth
        // The product is taken as Long so large dimensions cannot overflow Int before the
        // comparison; 50000 by 50000 is 2500000000, which is above Int.MAX_VALUE.
        if (options.outHeight.toLong() * tempWidth <= maxSize) {
            return BitmapFactory.decodeByteArray(this@decodeSampledBitmap, 0, size, null)
        }
    }
    // Sampling starts at 2 and doubles. The size check runs for 2, 4, 8, 16, 32 and 64, and the
    // loop stops at the first fit or right after the check at 64, because only a sample size above
    // 32 ends it without a fit.
    var sampleSize = 2
    while (true) {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        options.inSampleSize = sampleSize
        BitmapFactory.decodeByteArray(this@decodeSampledBitmap, 0, size, options)
        val tempWidth = options.outWidth
        if (options.outHeight.toLong() * tempWidth <= maxSize) {
            break
        }
        if (sampleSize > 32) {
            break
        }
        sampleSize *= 2
        // Called once per doubling, after the new sample size is set and before the next bounds
        // pass.
        CoroutineSteps.yieldOnce()
    }

    // The final decode uses whatever sample size the loop settled on, even when the bounds never
    // fitted. These options leave inJustDecodeBounds unset, so real pixels are allocated.
    val options = BitmapFactory.Options()
    options.inSampleSize = sampleSize
    val bitmap = BitmapFactory.decodeByteArray(this@decodeSampledBitmap, 0, size, options)
    return bitmap
}

/**
 * Builds three launcher shortcuts in a fixed order: last added, shuffle all and top tracks. Each
 * gets short and long labels from string resources, an icon in coloured or default style, and an
 * intent that carries its id as the shortcut type. The colored_app_shortcuts preference is read
 * once and shared by all three icons.
 */
fun buildAppShortcuts(context: Context): ArrayList<ShortcutInfo> {
    // The preference value is cast straight to Boolean, so a value of another type stored under
    // this key throws ClassCastException here.
    val isColoredIcon = PreferenceStore(context).read(
        PreferenceItem(PreferenceKeyName("colored_app_shortcuts"), DefaultValueFactory(11))
    ).data as Boolean

    // The order of this list sets the order of the returned shortcuts; the when branches below may
    // come in any order.
    val shortcutTypes = listOf(
        ShortcutType.LastAddedShortcut,
        ShortcutType.ShuffleAllShortcut,
        ShortcutType.TopTracksShortcut
    )

    return ArrayList(
        shortcutTypes.map { shortcutType ->
            val shortcutId = shortcutType.id
            // The when must cover each ShortcutType placed in the list. The branches differ only
            // in their label strings and drawable, and each passes the shortcut id both as the
            // ShortcutInfo id and as the intent's type.
            when (shortcutType) {
                ShortcutType.ShuffleAllShortcut -> createShortcutInfo(
                    context = context,
                    shortcutId = shortcutId,
                    shortcutShortLabel = context.getString(R.string.app_shortcut_shuffle_all_short),
                    shortcutLongLabel = context.getString(R.string.action_shuffle_all),
                    icon = createShortcutIcon(
                        context = context,
                        drawableIdBackgroundRes = R.drawable.ic_app_shortcut_shuffle_all,
                        isColoredIcon = isColoredIcon
                    ),
                    intent = createShortcutIntent(
                        context = context,
                        shortcutType = shortcutId
                    )
                )

                ShortcutType.TopTracksShortcut -> createShortcutInfo(
                    context = context,
                    shortcutId = shortcutId,
                    shortcutShortLabel = context.getString(R.string.app_shortcut_top_tracks_short),
                    shortcutLongLabel = context.getString(R.string.playlist_my_top_tracks),
                    icon = createShortcutIcon(
                        context = context,
                        drawableIdBackgroundRes = R.drawable.ic_app_shortcut_top_tracks,
                        isColoredIcon = isColoredIcon
                    ),
                    intent = createShortcutIntent(
                        context = context,
                        shortcutType = shortcutId
                    )
                )

                ShortcutType.LastAddedShortcut -> createShortcutInfo(
                    context = context,
                    shortcutId = shortcutId,
                    shortcutShortLabel = context.getString(R.string.app_shortcut_last_added_short),
                    shortcutLongLabel = context.getString(R.string.playlist_last_added),
                    icon = createShortcutIcon(
                        context = context,
                        drawableIdBackgroundRes = R.drawable.ic_app_shortcut_last_added,
                        isColoredIcon = isColoredIcon
                    ),
                    intent = createShortcutIntent(
                        context = context,
                        shortcutType = shortcutId
                    )
                )
            }
        }
    )
}

/**
 * Reads entries until nextEntry returns null and writes each file entry under targetDir, copying
 * bytes in 1024-byte chunks. Directory entries are only logged, never created, so a file entry
 * whose parent folders do not exist yet makes FileOutputStream throw. An entry whose canonical
 * path is the target directory itself or lies outside it raises IOException before anything is
 * written for it.
 */
@Throws(IOException::class)
fun ZipInputStream.extractZip(targetDir: File) {
    // Resolving "." under targetDir and taking the canonical file gives an absolute base with
    // symbolic links resolved, which each entry's canonical path is compared against.
    val baseDir = File(targetDir, ".").canonicalFile
    while (true) {
        val entry = nextEntry ?: return
        if (!entry.isDirectory) {
            val file = File(targetDir, entry.name)
            val canonicalFile = file.canonicalFile
            // Path.startsWith compares whole name elements, so a sibling such as /out-old does not
            // count as inside /out, and an entry named ../x resolves above the base and is
            // rejected.
            if (canonicalFile == baseDir || !canonicalFile.toPath().startsWith(baseDir.toPath())) {
                throw IOException("Entry " + entry.name + " is outside of the target directory")
            }
            // The stream is opened on the path as joined, not the canonical one; the check above
            // tested the canonical form of that same path.
            FileOutputStream(file).use { fos ->
                BufferedOutputStream(fos).use { bos ->
                    val buffer = ByteArray(1024)
                    while (true) {
                        // Reading the ZipInputStream returns -1 at the end of the current entry
                        // rather than the whole archive, so each run of this loop copies exactly
                        // one entry.
                        val count = this@extractZip.read(buffer)
                        if (count == -1) break
                        bos.write(buffer, 0, count)
                    }
                }
            }
            continue
        }
        // Reached only for directory entries, which are skipped after a warning under the
        // FileArchive tag.
        Log.w("FileArchive", entry.name + " is directory!!")
    }
}

/**
 * Looks up the serializer for a subtype name while decoding. When findPolymorphicSerializerOrNull
 * has none, Toolkit.throwSubtypeNotRegistered is called with that name and the base class.
 */
fun PolymorphicSerializerBase.findPolymorphicSerializer(base: DecoderScope, perhapsName: String): KSerializer<*> {
    return findPolymorphicSerializerOrNull(base, perhapsName)
        ?: Toolkit.throwSubtypeNotRegistered(perhapsName, baseClass())
}

/**
 * Encoding counterpart of the lookup above: finds a serializer for the runtime class of value. If
 * none is registered, it reports the class by simple name, or by toString for classes without a
 * simple name such as anonymous ones.
 */
fun PolymorphicSerializerBase.serializerForValue(base: EncoderScope, value: Any): KSerializer<*> {
    val serializer = serializerForValueOrNull(base, value)
    if (serializer == null) {
        val valueClass = value::class
        val baseClass = baseClass()
        val simpleName = valueClass.simpleName
        Toolkit.throwSubtypeNotRegistered(simpleName ?: valueClass.toString(), baseClass)
    }
    return serializer
}

/**
 * Fetches the MusicDatabase from the root scope of the Koin application held in ApplicationHolder.
 * When no application is held, Failures.illegalState is called with a message, and null is
 * returned if that call returns.
 */
fun getMusicDatabase(): MusicDatabase? {
    val app = ApplicationHolder.koinApplication
    if (app != null) {
        // The registry and root scope are cast to KoinRegistry and KoinScope before the lookup;
        // the requested class and a null third argument go to OutlinedCalls.resolveKoinInstance.
        return OutlinedCalls.resolveKoinInstance(
            MusicDatabase::class.java,
            (app.registry as KoinRegistry).rootScope as KoinScope,
            null
        ) as MusicDatabase
    }
    Failures.illegalState("KoinApplication has not been started")
    return null
}

// The viewport size is packed as width in the high and height in the low 32 bits
fun viewportMainAxisSize(info: ScrollLayoutInfo): Int {
    // Picks the height for vertical layouts and the width otherwise; for example, a viewport 1080
    // wide and 1920 high gives 1920 when vertical and 1080 when horizontal.
    return (if (info.orientation == LayoutOrientation.Vertical) {
        info.viewportSize() and 0xffffffffL
    } else {
        info.viewportSize() shr 32
    }).toInt()
}

/**
 * Tints the given drawable with foregroundColor and the shared shortcut background with
 * backgroundColor. It layers them into an AdaptiveIconDrawable with the background beneath,
 * rasterises the result through GraphicsUtil.toBitmap and wraps the bitmap in an IconCompat.
 */
fun createAdaptiveIcon(
    context: Context,
    id: Int,
    foregroundColor: Int,
    backgroundColor: Int,
): IconCompat {
    val iconDrawable: Drawable = DrawableEffects.tintedDrawable(context, id, foregroundColor, 6)
    val backgroundDrawable: Drawable =
        DrawableEffects.tintedDrawable(context, R.drawable.ic_app_shortcut_background, backgroundColor, 6)
    val bitmap = GraphicsUtil.toBitmap(AdaptiveIconDrawable(backgroundDrawable, iconDrawable), 0, 0, 7)
    // The bitmap is put straight into mObj1 of an IconCompat constructed with 5, rather than
    // through a factory method; createShortcutIcon then converts it with toIcon.
    return IconCompat(5).apply {
        mObj1 = bitmap
    }
}

/**
 * Creates an intent for MainActivity. Flags are only set when they are non-zero, so the default
 * leaves the intent's flags as the constructor made them.
 */
fun createMainIntent(context: Context, flags: Int = 0): Intent =
    Intent(context, MainActivity::class.java).apply {
        if (flags != 0) setFlags(flags)
    }

/**
 * Creates an intent for MainActivity that carries the upgradable flag and the version catalog as
 * extras. With CLEAR_TOP, activities above an existing MainActivity are finished, and NEW_TASK
 * allows the intent to be started from a context that is not an activity.
 */
fun createUpgradeIntent(context: Context, value: VersionCatalog): Intent {
    return Intent(context, MainActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        putExtra("upgradable", true)
        // putExtra with a VersionCatalog only resolves to a Parcelable or Serializable overload,
        // so the catalog travels in one of those forms.
        putExtra("versionInfo", value)
    }
}

// Bit 8 of flags means one byte of the length is taken by the padding length field
fun lengthWithoutPadding(length: Int, flags: Int, padding: Int): Int {
    // Example: length 10 with bit 8 set and padding 3 leaves 9 after the field byte and returns 6,
    // while padding 10 would exceed 9 and report a protocol error.
    var remaining = length
    if ((flags and 8) != 0) {
        remaining--
    }
    // Padding equal to the remaining length is accepted and yields 0.
    if (padding <= remaining) {
        return remaining - padding
    }
    // The return of 0 is only reached if protocolError returns instead of throwing.
    ErrorRaising.protocolError("PROTOCOL_ERROR padding $padding > remaining length $remaining")
    return 0
}

// Each group takes five ints in the groups array
fun moveGroup(
    from: SlotWriter,
    index: Int,
    to: SlotWriter,
    removeAsGroup: Boolean,
    updateCursor: Boolean,
    removeFromSource: Boolean,
): List<SlotAnchor> {
    // Moves the group at index, with its descendants, slot data, anchors and their source
    // information, from one SlotWriter into another at the destination's current group. Space is
    // opened in the destination first. Both source gaps are moved past the region so it is
    // contiguous, records and slots are bulk-copied, and parent links and data anchors are
    // patched. The source then keeps the group, removes it as a group inside its parent, or
    // removes its raw groups and slots. Returns the moved anchors, which now point at destination
    // locations.
    val groupCount = from.groupSize(index)
    // groupSize counts the group together with its descendants, so end is one past the last
    // descendant; for example, a group of size 3 at index 5 covers 5 to 7, and end is 8.
    val end = index + groupCount
    val dataStart = from.dataIndex(index)
    val dataEnd = from.dataIndex(end)
    val dataCount = dataEnd - dataStart
    // Reads the field at offset 1 of the group's record at its physical address and tests it
    // against 0xc000000; the result decides whether the destination parent is marked at the end.
    val hasMarks = index >= 0 && (from.groups[from.groupIndexToAddress(index) * 5 + 1] and 0xc000000) != 0
    // Groups and slots are opened in the destination before any copying, so its arrays already
    // have room at currentGroup and currentSlot.
    to.insertGroups(groupCount)
    to.insertSlots(dataCount, to.currentGroup)
    // Moving the source gaps to end and dataEnd keeps them out of the moved region, so the logical
    // indices used by the bulk copies below equal the array offsets.
    if (from.groupGapStart < end) {
        from.moveGroupGapTo(end)
    }
    if (from.slotsGapStart < dataEnd) {
        from.moveSlotGapTo(dataEnd, end)
    }
    val groups = to.groups
    val currentGroup = to.currentGroup
    val fromGroups = from.groups
    val groupsOffset = currentGroup * 5
    // Copies groupCount records of five ints each, from index onwards in the source, into the
    // destination starting at currentGroup.
    fromGroups.copyInto(groups, groupsOffset, index * 5, end * 5)
    val slots = to.slots
    val currentSlot = to.currentSlot
    // Slot data is copied as one run of dataCount entries from dataStart into the destination at
    // currentSlot.
    System.arraycopy(from.slots, dataStart, slots, currentSlot, dataCount)
    val parent = to.parent
    // The moved root takes the destination's current parent. Descendants keep their internal
    // structure and are fixed in the loop by shifting their stored parent indices.
    groups[groupsOffset + 2] = parent
    // parentDelta is how far each record moved. For example, index 5 moved to currentGroup 12
    // gives 7, which is added to each descendant's parent and to each moved anchor's location.
    val parentDelta = currentGroup - index
    val moveEnd = currentGroup + groupCount
    // dataIndexDelta turns the copied data indices, which are still relative to the source, into
    // positions in the destination.
    val dataIndexDelta = currentSlot - to.dataIndexOf(groups, currentGroup)
    var gapOwner = to.slotsGapOwner
    val gapLen = to.slotsGapLen
    val capacity = slots.size
    // Rewrites the data anchor at offset 4 of each moved record so that it is encoded against the
    // destination's slot gap. Groups at or before the gap owner use the gap start, and later
    // groups use 0.
    for (group in currentGroup until moveEnd) {
        if (group != currentGroup) {
            groups[group * 5 + 2] += parentDelta
        }
        val newDataIndex = to.dataIndexOf(groups, group) + dataIndexDelta
        val gapStart = if (gapOwner < group) 0 else to.slotsGapStart
        groups[group * 5 + 4] = SlotWriter.dataIndexToDataAnchor(newDataIndex, gapStart, gapLen, capacity)
        // When the gap owner lies inside the moved range it is carried forward one group at a
        // time, so it ends at moveEnd.
        if (group == gapOwner) {
            gapOwner++
        }
    }
    to.slotsGapOwner = gapOwner
    // locationOf gives the positions in the source anchor list that bound index and end; the
    // anchors between those two positions are the ones moved.
    val startAnchor = AnchorSearch.locationOf(from.anchors, index, from.size())
    val endAnchor = AnchorSearch.locationOf(from.anchors, end, from.size())
    val moved: List<SlotAnchor>
    if (startAnchor < endAnchor) {
        val anchors = from.anchors
        val movedAnchors = ArrayList<SlotAnchor>(endAnchor - startAnchor)
        moved = movedAnchors
        for (i in startAnchor until endAnchor) {
            val anchor = anchors[i] as SlotAnchor
            // Each anchor object is reused and shifted by parentDelta, not copied, so any holder
            // of such an anchor sees its new location.
            anchor.location += parentDelta
            movedAnchors.add(anchor)
        }
        val insertAt = AnchorSearch.locationOf(to.anchors, to.currentGroup, to.size())
        to.anchors.addAll(insertAt, moved)
        // The source sublist is cleared after the insert, so each moved anchor ends up in the
        // destination list only.
        anchors.subList(startAnchor, endAnchor).clear()
    } else {
        moved = emptyList()
    }
    if (moved.isNotEmpty()) {
        val sourceInformation = from.sourceInformationMap
        val targetInformation = to.sourceInformationMap
        // Source information follows the anchors only when both writers keep a map; otherwise
        // nothing is transferred and the source map keeps its entries.
        if (sourceInformation != null && targetInformation != null) {
            val size = moved.size
            for (i in 0 until size) {
                val anchor = moved[i]
                val info = sourceInformation[anchor] as GroupSourceInfo?
                if (info != null) {
                    sourceInformation.remove(anchor)
                    targetInformation[anchor] = info
                }
            }
        }
    }
    val previousParent = to.parent
    to.updateParentAnchors(parent)
    val sourceParent = from.parentOf(from.groups, index)
    val anchorsRemoved: Boolean
    // There are three removal modes: keep the source intact, remove as a group by walking the
    // source cursor into the parent and onto index, or remove the raw group records and slots
    // directly.
    if (!removeFromSource) {
        anchorsRemoved = false
    } else if (removeAsGroup) {
        val hasParent = sourceParent >= 0
        // With a parent, the cursor opens a group, advances to the parent and opens it, so
        // removeGroup runs inside an open parent; the later skipToGroupEnd and endGroup pairs
        // close both again in reverse order.
        if (hasParent) {
            from.startGroup()
            from.advanceBy(sourceParent - from.currentGroup)
            from.startGroup()
        }
        from.advanceBy(index - from.currentGroup)
        anchorsRemoved = from.removeGroup()
        if (hasParent) {
            from.skipToGroupEnd()
            from.endGroup()
            from.skipToGroupEnd()
            from.endGroup()
        }
    } else {
        anchorsRemoved = from.removeGroups(index, groupCount)
        // The slots are removed after the groups, using the dataStart and dataCount measured
        // before the move, with index - 1 as the third argument.
        from.removeSlots(dataStart, dataCount, index - 1)
    }
    // Neither removal path is expected to report removed anchors, since the moved anchors were
    // already taken out of the source list; a true result goes to ComposeChecks.fail.
    if (anchorsRemoved) {
        ComposeChecks.fail("Unexpectedly removed anchors")
    }
    val nodeCount = to.nodeCount
    val groupInfo = groups[groupsOffset + 1]
    // The destination node count grows by 1 when bit 0x40000000 of the moved root's field at
    // offset 1 is set; otherwise it grows by the low 26 bits of that field, so a field holding 3
    // adds 3.
    to.nodeCount = nodeCount + (if ((0x40000000 and groupInfo) != 0) 1 else groupInfo and 0x3ffffff)
    // With updateCursor set, the destination cursor lands just past the moved groups and slots.
    if (updateCursor) {
        to.currentGroup = moveEnd
        to.currentSlot = currentSlot + dataCount
    }
    // Marks the parent when the moved root had any of the bits tested at the start.
    if (hasMarks) {
        to.markGroup(parent)
    }
    return moved
}

/**
 * Creates an intent that opens StarterActivity with ACTION_VIEW. One extras bundle carries the
 * shortcut type string and a true shortcut-mode flag, and buildAppShortcuts passes each shortcut's
 * id as the type.
 */
fun createShortcutIntent(
    context: Context,
    shortcutType: String,
): Intent {
    val intent = Intent(context, StarterActivity::class.java)
    intent.action = Intent.ACTION_VIEW
    val bundle = Bundle()
    bundle.putString("player.phonograph.appshortcuts.SHORTCUT_TYPE", shortcutType)
    bundle.putBoolean("player.phonograph.SHORTCUT_MODE", true)
    intent.putExtras(bundle)
    return intent
}

/**
 * Unwraps a reflective Type to a Class: a Class is returned as is, a parameterized type by its raw
 * type, a wildcard by its first upper bound and a generic array by its component. Arrays are
 * therefore not kept, so List<String>[] gives List. Other kinds, such as type variables, go to
 * throwTypeMismatch.
 */
fun getRawClass(type: Type): Class<*>? {
    if (type is Class<*>) {
        return type
    }
    if (type is ParameterizedType) {
        val rawType = type.rawType
        return getRawClass(rawType)
    }
    if (type is WildcardType) {
        // Java reports Object as the upper bound of an unbounded wildcard, so the upper bounds
        // array always has a first element.
        val upperBound = type.upperBounds.first()
        return getRawClass(upperBound)
    }
    if (type is GenericArrayType) {
        return getRawClass(type.genericComponentType)
    }
    ThrowHelpers.throwTypeMismatch(
        StringBuilder("type should be an instance of Class<?>, GenericArrayType, ParametrizedType or WildcardType, but actual argument ")
            .append(type),
        " has type ",
        type::class
    )
    // Reached only if throwTypeMismatch returns instead of throwing.
    return null
}

/**
 * Finds a serializer for kClass by trying these routes in order: an enum serializer for enums
 * without SerializableWith or PolymorphicMarker; the Companion object's serializer for the given
 * arguments; an object's serializer method; a static field whose type carries SerializerMarker;
 * the nested $serializer INSTANCE; and a polymorphic serializer for marked classes. Failing all of
 * these, it tries BuiltinSerializers, then a polymorphic serializer for interfaces, and otherwise
 * returns null.
 */
fun SerializerModule.findSerializer(
    kClass: Class<*>,
    serializers: List<KSerializer<*>>,
): KSerializer<*>? {
    // The argument serializers are copied into an array so they can be spread into the
    // companionSerializer calls.
    val typeArguments = serializers.toTypedArray().copyOf()
    val isEnum = kClass.isEnum
    var result: KSerializer<*>?
    if (isEnum && kClass.getAnnotation(SerializableWith::class.java) == null &&
        kClass.getAnnotation(PolymorphicMarker::class.java) == null
    ) {
        @Suppress("UNCHECKED_CAST")
        result = EnumSerializerImpl(kClass.canonicalName, kClass.enumConstants as Array<Enum<*>>)
    } else {
        var companion: Any? = null
        try {
            val companionField = kClass.getDeclaredField("Companion")
            companionField.isAccessible = true
            // Any failure while reading Companion, including a missing field, is swallowed and
            // leaves companion null.
            companion = companionField.get(null)
        } catch (_: Throwable) {
        }
        result = if (companion == null) {
            null
        } else {
            MixedBridges.companionSerializer(companion, *typeArguments)
        }
        if (result == null) {
            // A Kotlin object declares a single static INSTANCE field of its own type
            val canonicalName = kClass.canonicalName
            // Classes under java. or kotlin., and classes without a canonical name such as local
            // or anonymous ones, skip the object check.
            if (canonicalName != null && !canonicalName.startsWith("java.") && !canonicalName.startsWith("kotlin.")) {
                // singleOrNull makes two matching fields count the same as none.
                val instanceField = kClass.declaredFields.singleOrNull {
                    it.name == "INSTANCE" && it.type == kClass && Modifier.isStatic(it.modifiers)
                }
                if (instanceField != null) {
                    val instance = instanceField.get(null)
                    // kClass.methods lists public members only, so only a public serializer method
                    // with no parameters and a declared return type of exactly KSerializer
                    // qualifies.
                    val serializerMethod = kClass.methods.singleOrNull {
                        it.name == "serializer" && it.parameterTypes.isEmpty() &&
                                it.returnType == KSerializer::class.java
                    }
                    if (serializerMethod != null) {
                        val serializer = serializerMethod.invoke(instance)
                        if (serializer is KSerializer<*>) {
                            result = serializer
                        }
                    }
                }
            }
            if (result == null) {
                // Takes the first static field whose declared type, not whose value, is annotated
                // with SerializerMarker; the field's value is then handed to companionSerializer
                // in the same way as a companion.
                val markedField = kClass.declaredFields.firstOrNull {
                    Modifier.isStatic(it.modifiers) && it.type.getAnnotation(SerializerMarker::class.java) != null
                }
                val holder: Any? = if (markedField != null) {
                    try {
                        markedField.isAccessible = true
                        markedField.get(null)
                    } catch (_: Throwable) {
                        null
                    }
                } else {
                    null
                }
                if (holder != null) {
                    result = MixedBridges.companionSerializer(holder, *typeArguments)
                }
                if (result == null) {
                    result = try {
                        // The nested class is matched by its simple name, $serializer. A missing
                        // INSTANCE field yields null, while other reflection failures propagate.
                        val serializerClass = kClass.declaredClasses.singleOrNull { it.simpleName == "\$serializer" }
                        val instanceField = serializerClass?.getField("INSTANCE")
                        val instance = instanceField?.get(null)
                        instance as? KSerializer<*>
                    } catch (_: NoSuchFieldException) {
                        null
                    }
                }
                if (result == null) {
                    // PolymorphicMarker is checked first; SerializableWith gives a polymorphic
                    // serializer only when its with class is PolymorphicSerializerImpl.
                    if (kClass.getAnnotation(PolymorphicMarker::class.java) != null) {
                        result = PolymorphicSerializerImpl(kClass.kotlin)
                    } else {
                        val annotation = kClass.getAnnotation(SerializableWith::class.java)
                        if (annotation != null && annotation.with == PolymorphicSerializerImpl::class) {
                            result = PolymorphicSerializerImpl(kClass.kotlin)
                        }
                    }
                }
            }
        }
    }
    if (result != null) {
        return result
    }
    // Builtins are consulted only after every class-specific route has failed.
    val builtin = BuiltinSerializers.map[kClass.kotlin] as KSerializer<*>?
    if (builtin == null) {
        // An interface without a builtin gets a polymorphic serializer; any other unresolved class
        // gives null.
        return if (kClass.isInterface) PolymorphicSerializerImpl(kClass.kotlin) else null
    }
    return builtin
}

/**
 * Returns the TextHandleState remembered at this point of the composition. It is rebuilt from yl,
 * the consumed layout direction and the consumed HandleConfig when any tracked input changed or
 * nothing is remembered yet. For each of three bit groups in changed, the composer is asked only
 * when the group does not already settle the answer; group values of 256, 4 and 32 count as
 * changed without asking.
 */
fun rememberTextState(yl: ActionCallback, composer: UiComposer, changed: Int): TextHandleState {
    val config = composer.consume(HandleConfigLocal.local) as HandleConfig
    val textLayoutDirection = composer.consume(UiLocals.layoutDirection) as LayoutDirectionValue
    val invalid = ((((changed and 0x380) xor 0x180) > 256 && composer.changed(yl)) || (changed and 0x180) == 256) or
            ((((changed and 0xe) xor 6) > 4 && composer.changedBoolean(false)) || (changed and 6) == 4) or
            // Layout direction is compared by its ordinal and the HandleConfig through
            // composer.changed, so a change in either one rebuilds the state.
            composer.changedInt(textLayoutDirection.ordinal) or
            composer.changed(config) or
            ((((changed and 0x70) xor 0x30) > 32 && composer.changedBoolean(true)) || (changed and 0x30) == 32)
    var state = composer.rememberedValue()
    // RememberSentinel.empty marks a slot with nothing remembered yet; the new state is stored
    // back so that later passes reuse it.
    if (invalid || state === RememberSentinel.empty) {
        state = TextHandleState(yl, textLayoutDirection, config)
        composer.updateRememberedValue(state)
    }
    return state as TextHandleState
}

// The text unit type 4294967296 is sp and 8589934592 is em
fun textUnitToPx(textUnit: Long, scale: Float, density: DensityScope): Float {
    // For sp, a font scale of 1.05 or less uses the density's own conversion. Above that, the
    // value is divided by scale converted to sp and the quotient is multiplied by scale. For em,
    // the raw value times scale is returned, and any other unit type returns NaN.
    val type = TextUnitOps.typeOf(textUnit)
    val value: Float
    if (TextUnitTypeOps.same(type, 4294967296L)) {
        // The negated comparison also sends a NaN font scale to the plain conversion, because NaN
        // > 1.05 is false.
        if (!(density.fontScale() > 1.05)) {
            return density.textUnitToPx(textUnit)
        }
        val scaled = density.toSpUnit(scale)
        value = TextUnitOps.valueOf(textUnit) / TextUnitOps.valueOf(scaled)
    } else {
        if (!TextUnitTypeOps.same(type, 8589934592L)) {
            return Float.NaN
        }
        // Example: 1.5 em with scale 16 returns 24.
        value = TextUnitOps.valueOf(textUnit)
    }
    return value * scale
}

/**
 * Rounds each edge with Math.round, which rounds halves upward, so -0.5 becomes 0 and 2.5 becomes
 * 3.
 */
fun FloatQuad.toRoundedRect(): IntBounds {
    return IntBounds(
        Math.round(this.left),
        Math.round(this.top),
        Math.round(this.right),
        Math.round(this.bottom)
    )
}

/**
 * Builds a serializer for a reflective Type. Generic arrays and arrays of non-primitive classes
 * become ArraySerializerImpl over an element serializer, and plain classes go to findSerializer.
 * Parameterized types resolve each argument and then choose a set, collection, map, entry, pair or
 * triple serializer by raw type, or pass the arguments to findSerializer. Wildcards recurse on
 * their first upper bound. With forClass false, an unresolvable element or argument makes the
 * whole call return null; with true, CommonBridge.serializerFor resolves them instead.
 */
fun SerializerModule.createSerializer(
    type: Type,
    forClass: Boolean,
): KSerializer<*>? {
    if (type is GenericArrayType) {
        var rowResolved = type.genericComponentType
        // A wildcard component is replaced by its first upper bound before it is resolved.
        if (rowResolved is WildcardType) {
            rowResolved = rowResolved.upperBounds.first()
        }
        val element = if (forClass) {
            CommonBridge.serializerFor(this, rowResolved)
        } else {
            createSerializer(rowResolved, false) ?: return null
        }
        val rawClass: KClass<*>
        if (rowResolved is ParameterizedType) {
            rawClass = (rowResolved.rawType as Class<*>).kotlin
        } else {
            // Only a parameterized component has its raw class read; any other component must
            // already be a KClass, or an unsupported-type report is made and null is returned.
            if (rowResolved !is KClass<*>) {
                ErrorRaising.unsupportedType(rowResolved::class, "unsupported type in GenericArray: ")
                return null
            }
            rawClass = rowResolved
        }
        return ArraySerializerImpl(rawClass, element)
    }
    if (type is Class<*>) {
        // Arrays of primitives skip the element route and are looked up by their own class in
        // findSerializer.
        if (type.isArray && !type.componentType.isPrimitive) {
            val componentType = type.componentType
            val element = if (forClass) {
                CommonBridge.serializerFor(this, componentType)
            } else {
                createSerializer(componentType, false) ?: return null
            }
            return ArraySerializerImpl(componentType.kotlin, element)
        }
        return findSerializer(type, emptyList())
    }
    if (type is ParameterizedType) {
        val rawType = type.rawType as Class<*>
        val valueInfo = type.actualTypeArguments
        val resolvedValue: ArrayList<KSerializer<*>>
        if (!forClass) {
            resolvedValue = ArrayList(valueInfo.size)
            for (argument in valueInfo) {
                val serializer = createSerializer(argument, false) ?: return null
                resolvedValue.add(serializer)
            }
        } else {
            resolvedValue = ArrayList(valueInfo.size)
            for (argument in valueInfo) {
                resolvedValue.add(CommonBridge.serializerFor(this, argument))
            }
        }
        // Sets are tested before lists and collections, so a Set raw type gets
        // CollectionSerializerImpl with 1 rather than 0.
        if (Set::class.java.isAssignableFrom(rawType)) {
            return CollectionSerializerImpl(resolvedValue[0], 1)
        }
        // A raw type that is a List or any other Collection ends at the CollectionSerializerImpl
        // with 0 below; only other raw types are tested as map, entry, pair, triple or other
        // class.
        if (!List::class.java.isAssignableFrom(rawType) && !Collection::class.java.isAssignableFrom(rawType)) {
            if (Map::class.java.isAssignableFrom(rawType)) {
                // Map arguments are taken as key then value from the first two resolved
                // serializers; an entry, pair or triple reads its parts the same way by position.
                return MapSerializerImpl(resolvedValue[0], resolvedValue[1])
            }
            if (Map.Entry::class.java.isAssignableFrom(rawType)) {
                return PairLikeSerializer(resolvedValue[0], resolvedValue[1], 0)
            }
            if (PairValue::class.java.isAssignableFrom(rawType)) {
                return PairLikeSerializer(resolvedValue[0], resolvedValue[1], 1)
            }
            if (TripleValue::class.java.isAssignableFrom(rawType)) {
                return TripleSerializerImpl(resolvedValue[0], resolvedValue[1], resolvedValue[2])
            }
            // Any other parameterized class hands its argument serializers to findSerializer,
            // which spreads them into companion lookups.
            val serializable = resolvedValue.map { it }
            return findSerializer(rawType, serializable)
        }
        return CollectionSerializerImpl(resolvedValue[0], 0)
    }
    if (type is WildcardType) {
        // A top-level wildcard is resolved with forClass true, even when this call had false.
        return createSerializer(type.upperBounds.first(), true)
    }
    ThrowHelpers.throwTypeMismatch(
        StringBuilder("type should be an instance of Class<?>, GenericArrayType, ParametrizedType or WildcardType, but actual argument ")
            .append(type),
        " has type ",
        type::class
    )
    return null
}

// The packed color 16 is the unspecified color
fun Spannable.setColor(color: Long, start: Int, end: Int) {
    // Adds a foreground colour span from start to end unless the colour is the unspecified value;
    // the packed colour is converted to ARGB by UiConversions.toArgb first.
    if (color != 16L) {
        setSpan(ForegroundColorSpan(UiConversions.toArgb(color)), start, end, 33)
    }
}

fun addMissingFields(metadata: MusicMetadata, onEvent: Function2<*, *, *>, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-1006365184)
    var dirty: Int
    // The composer is asked only when the caller's group for metadata is zero; a non-zero group
    // from the caller is taken as given.
    if ((changed and 6) == 0) {
        val metadataChanged = if ((changed and 8) == 0) composer.changed(metadata) else composer.changedInstance(metadata)
        dirty = (if (metadataChanged) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changedInstance(onEvent)) 32 else 16
    }
    // shouldExecute gets bit 1 of dirty and whether the masked bits differ from 18, which is the 2
    // plus 16 left when neither argument changed.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // Keys already present are removed from the full entry list, so the button offers only
        // keys that have no text tag yet.
        val presentKeys = CollectionOps.toSetCopy(metadata.textTagFields.keys)
        FieldViews.addFieldButton(
            CollectionOps.minusAll(ConventionalMusicMetadataKey.entries, presentKeys),
            onEvent,
            composer,
            dirty and 0x70
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The block captures the original changed rather than dirty, so a restart runs the
        // comparisons again; or-ing in 1 sets the bit that shouldExecute receives as its first
        // argument.
        scope.block = { restartComposer, _ ->
            addMissingFields(metadata, onEvent, restartComposer as UiComposer, changed or 1)
        }
    }
}

/**
 * Maps the font size onto a span. An sp size becomes an AbsoluteSizeSpan of density-converted
 * pixels rounded to the nearest int, with false meaning the size is not in dip. An em size becomes
 * a RelativeSizeSpan of the raw multiplier, so 2 em doubles the text. Any other unit adds nothing.
 */
fun Spannable.setFontSize(fontSize: Long, density: DensityScope, start: Int, end: Int) {
    val type = TextUnitOps.typeOf(fontSize)
    if (TextUnitTypeOps.same(type, 4294967296L)) {
        setSpan(AbsoluteSizeSpan(Rounding.toNearestInt(density.textUnitToPx(fontSize)), false), start, end, 33)
        return
    }
    if (TextUnitTypeOps.same(type, 8589934592L)) {
        setSpan(RelativeSizeSpan(TextUnitOps.valueOf(fontSize)), start, end, 33)
    }
}

/**
 * Draws the shared editor frame for the batch editor with no cover. It passes the edit mode
 * collected from model.editMode and a string made from the hashCode of the read-only wrapper
 * around model.state.
 */
fun batchEditorHeader(model: BatchTagEditViewModel, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(1368313924)
    val dirty = (if (composer.changedInstance(model)) 4 else 2) or changed
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        EditorScaffolds.editorFrame(
            model,
            false,
            StateBridges.collectAsState(FlowAdapters.readOnly(model.editMode), composer).value as Boolean,
            FlowAdapters.readOnly(model.state).hashCode().toString(),
            ComposableLambdas.noContent,
            composer,
            0x6038 or (dirty and 0xe)
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = { restartComposer, _ ->
            batchEditorHeader(model, restartComposer as UiComposer, changed or 1)
        }
    }
}

/**
 * Adds a LocaleSpan that lists the locales of localeList in order; a null list adds nothing, while
 * an empty one still adds a span with an empty LocaleList.
 */
fun Spannable.setLocaleList(localeList: LocaleListSpec?, start: Int, end: Int) {
    if (localeList != null) {
        val locales = localeList.items.map { it.locale }
        setSpan(LocaleSpan(LocaleList(*locales.toTypedArray())), start, end, 33)
    }
}

/**
 * Draws the editor frame for a single song from the collected edit target and edit mode, showing
 * the song's title and a cover preview. When model.options allows cover editing and a cover
 * exists, it adds cover actions whose callback is remembered until the model changes. An absent
 * target gives an empty title and no cover.
 */
fun tagEditorHeader(model: TagEditViewModel, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-979869802)
    val dirty = (if (composer.changedInstance(model)) 4 else 2) or changed
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val targetState = StateBridges.collectAsState(FlowAdapters.readOnly(model.state), composer)
        val editModeState = StateBridges.collectAsState(FlowAdapters.readOnly(model.editMode), composer)
        val target = targetState.value as EditTarget?
        val cover: Bitmap? = target?.cover
        val song = (targetState.value as EditTarget?)?.song
        val hasCover = cover != null
        val editing = editModeState.value as Boolean
        val title = song?.title ?: ""
        val content = ComposableLambdas.rememberLambda(11812879, CoverPreviewContent(15, cover, editModeState), composer)
        val modelDirty = dirty and 0xe
        EditorScaffolds.editorFrame(model, hasCover, editing, title, content, composer, 0x6008 or modelDirty)
        // The two branches open replace groups with different keys, so the cover-action subtree
        // and the empty branch never share a group.
        if (model.options.allowCoverEditing() && cover != null) {
            composer.startReplaceGroup(1591926294)
            // A value of 4 in the model bits is what dirty holds when changedInstance reported a
            // new model or the caller already marked it changed.
            val invalid = modelDirty == 4 || composer.changedInstance(model)
            var action = composer.rememberedValue()
            if (invalid || action === RememberSentinel.empty) {
                action = TagEditorAction(model, 2)
                composer.updateRememberedValue(action)
            }
            FieldViews.coverActions(cover, action as ActionCallback, composer, 0)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(1592008940)
            composer.endGroup(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = { restartComposer, _ ->
            tagEditorHeader(model, restartComposer as UiComposer, changed or 1)
        }
    }
}

/**
 * Assembles a ShortcutInfo from the given id, labels, icon and intent; the id is what
 * ShortcutManager.updateShortcuts matches against already published shortcuts.
 */
fun createShortcutInfo(
    context: Context,
    shortcutId: String,
    shortcutShortLabel: String,
    shortcutLongLabel: String,
    icon: Icon,
    intent: Intent,
): ShortcutInfo =
    ShortcutInfo.Builder(context, shortcutId)
        .setShortLabel(shortcutShortLabel)
        .setLongLabel(shortcutLongLabel)
        .setIcon(
            icon
        )
        .setIntent(intent)
        .build()

/**
 * Lists file properties as rows (name, path, formatted size, created and modified dates) followed
 * by audio format, track length, bit rate and sampling rate. The file and audio property objects
 * are remembered until metadata changes, and each audio row remembers its label per key and its
 * text per field, using the context and resources read from the composition.
 */
fun audioPropertiesSection(metadata: AudioMetadata, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-9575716)
    val dirty = (if (composer.changed(metadata)) 4 else 2) or changed
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val context = composer.consume(AndroidLocals.context) as Context
        val resources = composer.consume(AndroidLocals.resources) as Resources
        val metadataDirty = dirty and 0xe
        val empty = RememberSentinel.empty
        var fileValue = composer.rememberedValue()
        if (metadataDirty == 4 || fileValue === empty) {
            fileValue = metadata.fileProperties
            composer.updateRememberedValue(fileValue)
        }
        val fileProperties = fileValue as FileProperties
        var audioValue = composer.rememberedValue()
        if (metadataDirty == 4 || audioValue === empty) {
            audioValue = metadata.audioProperties
            composer.updateRememberedValue(audioValue)
        }
        val audioProperties = audioValue as AudioProperties
        TagRows.infoRow(Resolvers.stringResource(R.string.label_file_name, composer), fileProperties.fileName, composer, 0)
        TagRows.infoRow(Resolvers.stringResource(R.string.label_file_path, composer), fileProperties.filePath, composer, 0)
        TagRows.infoRow(
            Resolvers.stringResource(R.string.label_file_size, composer),
            Formatting.fileSizeText(fileProperties.fileSize),
            composer,
            0
        )
        TagRows.infoRow(
            Resolvers.stringResource(R.string.label_created_at, composer),
            DateFormatting.dateText(fileProperties.dateAdded),
            composer,
            0
        )
        TagRows.infoRow(
            Resolvers.stringResource(R.string.label_last_modified_at, composer),
            DateFormatting.dateText(fileProperties.dateModified),
            composer,
            0
        )
        val formatKey = AudioProperties.Key.AudioFormat
        val trackLengthKey = AudioProperties.Key.TrackLength
        val bitRateKey = AudioProperties.Key.BitRate
        val samplingRateKey = AudioProperties.Key.SamplingRate
        val entries = listOf(
            Metadata.PlainEntry(formatKey, Metadata.TextualField(audioProperties.audioFormat)),
            Metadata.PlainEntry(trackLengthKey, Metadata.NumericField(18, audioProperties.trackLength)),
            Metadata.PlainEntry(bitRateKey, Metadata.NumericField(23, audioProperties.bitRate)),
            Metadata.PlainEntry(samplingRateKey, Metadata.NumericField(24, audioProperties.samplingRate)),
        )
        // For each of the four entries, the label is recomputed only when composer.changed reports
        // a new key and the text only when it reports a new field.
        for (entry in entries) {
            val key = entry.key
            val field = entry.field
            val keyChanged = composer.changed(key)
            var labelValue = composer.rememberedValue()
            if (keyChanged || labelValue === empty) {
                val entryKey = entry.key
                // The label is chosen by identity comparison against known keys, falling back to
                // the key's toString when no branch matches.
                labelValue = when {
                    entryKey === formatKey -> resources.getString(R.string.label_file_format)
                    entryKey === bitRateKey -> resources.getString(R.string.label_bit_rate)
                    entryKey === samplingRateKey -> resources.getString(R.string.label_sampling_rate)
                    entryKey === trackLengthKey -> resources.getString(R.string.label_track_length)
                    (entryKey as Any) === FileProperties.Key.DateAdded -> resources.getString(R.string.label_created_at)
                    (entryKey as Any) === FileProperties.Key.DateModified -> resources.getString(R.string.label_last_modified_at)
                    (entryKey as Any) === FileProperties.Key.Name -> resources.getString(R.string.label_file_name)
                    (entryKey as Any) === FileProperties.Key.Path -> resources.getString(R.string.label_file_path)
                    (entryKey as Any) === FileProperties.Key.Size -> resources.getString(R.string.label_file_size)
                    (entryKey as Any) == ConventionalMusicMetadataKey.anyKey ->
                        Formatting.keyLabel(resources, entryKey as ConventionalMusicMetadataKey)

                    else -> entryKey.toString()
                }
                composer.updateRememberedValue(labelValue)
            }
            val label = labelValue as String
            val fieldChanged = composer.changed(field)
            var textValue = composer.rememberedValue()
            if (fieldChanged || textValue === empty) {
                textValue = FieldViews.fieldText(context, field)
                composer.updateRememberedValue(textValue)
            }
            TagRows.infoRow(label, textValue as String, composer, 0)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = { restartComposer, _ ->
            audioPropertiesSection(metadata, restartComposer as UiComposer, changed or 1)
        }
    }
}

/**
 * Builds the shortcut Icon from a drawable. In coloured mode the glyph takes the theme's primary
 * colour, and the background takes the divider colour when that primary colour is light, or the
 * medium background colour otherwise. Otherwise fixed default foreground and background colours
 * are used. Both paths go through createAdaptiveIcon, and the !! turns a null toIcon result into a
 * NullPointerException.
 */
fun createShortcutIcon(
    context: Context,
    drawableIdBackgroundRes: Int,
    isColoredIcon: Boolean,
): Icon {
    if (isColoredIcon) {
        val primaryColor = ThemeColorSource.primaryColor()
        val backgroundColor = if (GraphicsUtil.isLight(primaryColor)) {
            context.getColor(R.color.divider_lightdark)
        } else {
            context.getColor(R.color.background_medium_lightdark)
        }
        return createAdaptiveIcon(
            context,
            drawableIdBackgroundRes,
            primaryColor,
            backgroundColor,
        ).toIcon(context)!!
    } else {
        val foregroundColor = context.getColor(R.color.app_shortcut_default_foreground)
        val backgroundColor = context.getColor(R.color.app_shortcut_default_background)

        return createAdaptiveIcon(
            context,
            drawableIdBackgroundRes,
            foregroundColor,
            backgroundColor,
        ).toIcon(context)!!
    }
}

/**
 * Alert dialog with a title, a message, a confirm button built with both callbacks and a dismiss
 * button, with onDismiss also passed as the dialog's own dismiss callback. On a first call, or
 * whenever defaults are invalid, the labels are the platform OK and Cancel strings whatever
 * confirmText and dismissText hold. Only a restart with valid defaults reuses the passed labels,
 * which the restart block fills with the resolved ones.
 */
fun confirmDialog(
    title: String,
    message: String,
    onConfirm: ActionCallback,
    onDismiss: ActionCallback,
    confirmText: String?,
    dismissText: String?,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(-777466114)
    // Only title, message and onConfirm are compared through the composer; the rest of dirty comes
    // from changed and a fixed constant.
    val dirty = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changed(message)) 32 else 16) or
            (if (composer.changedInstance(onConfirm)) 256 else 128) or 0x12000
    val confirmLabel: String?
    val dismissLabel: String?
    if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
            confirmLabel = confirmText
            dismissLabel = dismissText
        } else {
            confirmLabel = Resolvers.stringResource(android.R.string.ok, composer)
            dismissLabel = Resolvers.stringResource(android.R.string.cancel, composer)
        }
        composer.endDefaults()
        Toolkit.alertDialog(
            onDismiss,
            ComposableLambdas.rememberLambda(-1854015162, ConfirmButtonContent(onConfirm, onDismiss, confirmLabel, 21), composer),
            null,
            ComposableLambdas.rememberLambda(517701704, DismissButtonContent(onDismiss, dismissLabel), composer),
            ComposableLambdas.rememberLambda(-443923511, TextContent(title, 10), composer),
            ComposableLambdas.rememberLambda(-1405548726, TextContent(message, 11), composer),
            null,
            0L,
            0L,
            null,
            composer,
            224310
        )
    } else {
        composer.skipToGroupEnd()
        confirmLabel = confirmText
        dismissLabel = dismissText
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = { restartComposer, _ ->
            confirmDialog(title, message, onConfirm, onDismiss, confirmLabel, dismissLabel, restartComposer as UiComposer, changed or 1)
        }
    }
}

/**
 * Copies the four integer edges into a new android.graphics.Rect in left, top, right, bottom
 * order.
 */
fun IntBounds.toAndroidRect(): Rect {
    return Rect(
        this.left,
        this.top,
        this.right,
        this.bottom
    )
}

/**
 * Row showing a name that can be renamed or deleted, with two remembered flags, one for the delete
 * dialog and one for edit mode. In edit mode it shows a text field over a draft seeded from name,
 * with save and cancel buttons. Otherwise it shows the name as clickable text, loads a clipboard
 * preview in an effect, and offers edit and delete buttons; delete opens a confirmDialog whose
 * confirm action is built with onDelete and the name.
 */
fun editableNameRow(
    name: String,
    onDelete: Function1<*, *>,
    onRename: Function2<*, *, *>,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(-1853035290)
    val dirty = changed or (if (composer.changed(name)) 4 else 2) or
            (if (composer.changedInstance(onDelete)) 32 else 16) or
            (if (composer.changedInstance(onRename)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val context = composer.consume(AndroidLocals.context) as Context
        val root = ModifierRoot.empty
        val weight = 1.0f
        val rowModifier = Toolkit.symmetricPaddingDefault(
            SizeModifiers.minSizeDefault(SizeModifiers.fillWidth(root, 1.0f), 48.0f, 0.0f, 2),
            12.0f,
            0.0f,
            2
        )
        val alignment = Alignments.centerVertically
        val rowPolicy = RowMeasure.rowPolicy(EditorScaffolds.startArrangement, alignment, composer, 48)
        val keyHash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentLocalMap()
        val materialized = Toolkit.materializeModifier(composer, rowModifier)
        // Starts a reusable layout node: while inserting, a new node comes from the layout
        // factory, otherwise the existing node is reused. Its measure policy, locals, key hash and
        // modifier are then set in that order, and endGroup(true) closes the node at the end.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.layoutNode)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(ApplicationHolder.setMeasurePolicy, composer, rowPolicy)
        NodeUpdater.set(ApplicationHolder.setLocals, composer, locals)
        NodeUpdater.set(ApplicationHolder.setKeyHash, composer, keyHash)
        NodeUpdater.syncKeyHash(composer)
        NodeUpdater.set(ApplicationHolder.setModifier, composer, materialized)
        val empty = RememberSentinel.empty
        // The delete-dialog and editing flags have no inputs, so they are created once and never
        // rebuilt when the arguments change.
        var deleteDialogValue = composer.rememberedValue()
        if (deleteDialogValue === empty) {
            deleteDialogValue = StateBridges.mutableStateOf(false)
            composer.updateRememberedValue(deleteDialogValue)
        }
        val deleteDialogState = deleteDialogValue as MutableObservedState
        var editingValue = composer.rememberedValue()
        if (editingValue === empty) {
            editingValue = StateBridges.mutableStateOf(false)
            composer.updateRememberedValue(editingValue)
        }
        val editingState = editingValue as MutableObservedState
        if (editingState.value as Boolean) {
            composer.startReplaceGroup(286713624)
            var draftValue = composer.rememberedValue()
            // The draft is seeded from name only when first created. A new name while editing does
            // not replace the draft, though the save and cancel actions are rebuilt with it.
            if (draftValue === empty) {
                draftValue = StateBridges.mutableStateOf(name)
                composer.updateRememberedValue(draftValue)
            }
            val draftState = draftValue as MutableObservedState
            val draft = draftState.value as String
            // With a weight of 1.0 the positivity check passes and the clamp to Float.MAX_VALUE
            // keeps 1.0.
            if (!(1.0f > 0.0)) {
                ModifierChecks.fail("invalid weight; must be greater than zero")
            }
            val fieldModifier = Toolkit.symmetricPaddingDefault(
                WeightModifier(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
                4.0f,
                0.0f,
                2
            )
            val bodyStyle = (composer.consume(TypeScaleLocals.current) as TypeScale).body
            val schemeLocal = ColorSchemeLocals.scheme
            val style = TextStyleSpec.copyOf(
                bodyStyle,
                (composer.consume(schemeLocal) as Palette).contentColor(),
                0L,
                null,
                0L,
                0L,
                null,
                16777214
            )
            val colors = TextFieldColorFactory.colors(
                (composer.consume(schemeLocal) as Palette).primaryColor(),
                ColorValue.withAlpha((composer.consume(schemeLocal) as Palette).contentColor(), 0.5f),
                composer,
                2097055
            )
            var onValueChange = composer.rememberedValue()
            if (onValueChange === empty) {
                onValueChange = TextStateUpdater(draftState, 12)
                composer.updateRememberedValue(onValueChange)
            }
            TextFieldComponents.textField(
                draft,
                onValueChange as Function1<*, *>,
                fieldModifier,
                false,
                style,
                null,
                null,
                null,
                3,
                0,
                null,
                colors,
                composer,
                48
            )
            val nameDirty = dirty and 0xe
            // The save action is rebuilt when the name bits are 4 or the onRename bits are 256. It
            // captures onRename, name and both the draft and editing states.
            val saveInvalid = (nameDirty == 4) or ((dirty and 0x380) == 256)
            var saveAction = composer.rememberedValue()
            if (saveInvalid || saveAction === empty) {
                saveAction = SaveEditAction(onRename, name, draftState, editingState, 7)
                composer.updateRememberedValue(saveAction)
            }
            StateBridges.iconButton(saveAction as ActionCallback, null, false, EditorIcons.saveIcon, composer, 24576, 14)
            var cancelAction = composer.rememberedValue()
            // Cancel is rebuilt only when name changes and captures name with the draft and
            // editing states.
            if (nameDirty == 4 || cancelAction === empty) {
                cancelAction = CancelEditAction(name, draftState, editingState, 18, false)
                composer.updateRememberedValue(cancelAction)
            }
            StateBridges.iconButton(cancelAction as ActionCallback, null, false, EditorIcons.cancelIcon, composer, 24576, 14)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(288158999)
            val clipboard = composer.consume(UiLocals.clipboard) as ClipboardAccess
            var previewValue = composer.rememberedValue()
            if (previewValue === empty) {
                previewValue = StateBridges.mutableStateOf(null)
                composer.updateRememberedValue(previewValue)
            }
            val previewState = previewValue as MutableObservedState
            val preview = previewState.value as String?
            val effectInvalid = composer.changedInstance(clipboard) or composer.changedInstance(context)
            var effect = composer.rememberedValue()
            if (effectInvalid || effect === empty) {
                effect = ClipboardLoader(clipboard, context, previewState, null, 15)
                composer.updateRememberedValue(effect)
            }
            DrawableEffects.launchedEffect(effect as Function2<*, *, *>, composer, preview)
            if (!(1.0f > 0.0)) {
                ModifierChecks.fail("invalid weight; must be greater than zero")
            }
            val textModifier = Toolkit.symmetricPaddingDefault(
                WeightModifier(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
                4.0f,
                0.0f,
                2
            )
            val nameDirty = dirty and 0xe
            var onClick = composer.rememberedValue()
            if (nameDirty == 4 || onClick === empty) {
                // Clicking the name runs a NameActions built with name and the preview state,
                // rebuilt when the name bits are 4.
                onClick = NameActions(22, name, previewState)
                composer.updateRememberedValue(onClick)
            }
            TextComposables.text(
                name,
                UiConversions.clickableDefault(textModifier, false, null, onClick as ActionCallback, 15),
                (composer.consume(ColorSchemeLocals.scheme) as Palette).contentColor(),
                UnitConversions.sp(14),
                null,
                null,
                0L,
                null,
                0L,
                4,
                false,
                3,
                0,
                null,
                null,
                composer,
                nameDirty or 0xc00,
                3120,
                120816
            )
            var editAction = composer.rememberedValue()
            if (editAction === empty) {
                editAction = StateFlagAction(editingState, 0)
                composer.updateRememberedValue(editAction)
            }
            StateBridges.iconButton(editAction as ActionCallback, null, false, EditorIcons.editIcon, composer, 24582, 14)
            var deleteAction = composer.rememberedValue()
            if (deleteAction === empty) {
                deleteAction = StateFlagAction(deleteDialogState, 1)
                composer.updateRememberedValue(deleteAction)
            }
            StateBridges.iconButton(deleteAction as ActionCallback, null, false, EditorIcons.deleteIcon, composer, 24582, 14)
            // The dialog subtree exists only while the delete flag is true. Its confirm action is
            // rebuilt when the name or onDelete bits show a change, and its dismiss action is
            // built once.
            if (deleteDialogState.value as Boolean) {
                composer.startReplaceGroup(289572320)
                val dialogTitle = Resolvers.stringResource(R.string.action_delete, composer)
                val dialogMessage = name + "\n" + Resolvers.stringResource(R.string.tips_are_you_sure, composer)
                val confirmInvalid = (nameDirty == 4) or ((dirty and 0x70) == 32)
                var confirmValue = composer.rememberedValue()
                if (confirmInvalid || confirmValue === empty) {
                    confirmValue = NameActions(23, onDelete, name)
                    composer.updateRememberedValue(confirmValue)
                }
                val onConfirm = confirmValue as ActionCallback
                var dismissValue = composer.rememberedValue()
                if (dismissValue === empty) {
                    dismissValue = StateFlagAction(deleteDialogState, 2)
                    composer.updateRememberedValue(dismissValue)
                }
                confirmDialog(dialogTitle, dialogMessage, onConfirm, dismissValue as ActionCallback, null, null, composer, 3072)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(289872152)
                composer.endGroup(false)
            }
            // Closes the replace group of the display branch after the dialog group inside it has
            // closed.
            composer.endGroup(false)
        }
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = { restartComposer, _ ->
            editableNameRow(name, onDelete, onRename, restartComposer as UiComposer, changed or 1)
        }
    }
}

/**
 * Copies the float edges unchanged into an android.graphics.RectF; fromAndroidRectF does the
 * reverse.
 */
fun FloatQuad.toAndroidRectF(): RectF {
    return RectF(
        left,
        top,
        right,
        bottom
    )
}

/**
 * Shows a summary list built from a copy of set when set is non-null and nothing when it is null.
 * Each case opens a replace group with its own key, and the endGroup after the if closes whichever
 * was opened.
 */
fun summarySection(set: Set<*>?, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-2108278684)
    val dirty = (if (composer.changed(set)) 4 else 2) or changed
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        if (set != null) {
            composer.startReplaceGroup(1168750461)
            MixedBridges.summaryList(CollectionOps.toListCopy(set), composer, 0)
        } else {
            composer.startReplaceGroup(1871549950)
        }
        composer.endGroup(false)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = { restartComposer, _ ->
            summarySection(set, restartComposer as UiComposer, changed or 1)
        }
    }
}

/**
 * Reverse of toAndroidRectF: copies the four edges of the platform RectF back into a FloatQuad.
 */
fun RectF.fromAndroidRectF(): FloatQuad {
    return FloatQuad(left, top, right, bottom)
}

/**
 * Row for one key in the batch editor, with a label from Formatting.keyLabel that is remembered
 * until the key changes. In edit mode it shows an editable row with the pending text, or an empty
 * string when that is null, and the value list. Otherwise it shows the values through
 * CollectionOps.toSetCopy joined by newlines, or the msg_empty string when values is null; an
 * empty list gives an empty string rather than that message.
 */
fun batchFieldRow(
    key: ConventionalMusicMetadataKey,
    values: List<*>?,
    pending: String?,
    editing: Boolean,
    onEvent: Function2<*, *, *>,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(-301353867)
    // Each argument gets its own bit group: key is compared by its ordinal, editing through
    // changedBoolean, onEvent through changedInstance, and values and pending through
    // composer.changed.
    val dirty = changed or (if (composer.changedInt(key.ordinal)) 4 else 2) or
            (if (composer.changed(values)) 32 else 16) or
            (if (composer.changed(pending)) 256 else 128) or
            (if (composer.changedBoolean(editing)) 2048 else 1024) or
            (if (composer.changedInstance(onEvent)) 16384 else 8192)
    // 9362 is 2 + 16 + 128 + 1024 + 8192, the value left when none of the five arguments changed;
    // the mask 0x2493 adds bit 1 to those bits.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        val context = composer.consume(AndroidLocals.context) as Context
        val resources = composer.consume(AndroidLocals.resources) as Resources
        val keyDirty = dirty and 0xe
        val empty = RememberSentinel.empty
        var labelValue = composer.rememberedValue()
        if (keyDirty == 4 || labelValue === empty) {
            labelValue = Formatting.keyLabel(resources, key)
            composer.updateRememberedValue(labelValue)
        }
        val label = labelValue as String
        val boxModifier = SizeModifiers.fillWidth(ModifierRoot.empty, 1.0f)
        val boxPolicy = BoxMeasure.boxPolicy(Alignments.topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentLocalMap()
        val materialized = Toolkit.materializeModifier(composer, boxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.layoutNode)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(ApplicationHolder.setMeasurePolicy, composer, boxPolicy)
        NodeUpdater.set(ApplicationHolder.setLocals, composer, locals)
        NodeUpdater.set(ApplicationHolder.setKeyHash, composer, keyHash)
        NodeUpdater.syncKeyHash(composer)
        NodeUpdater.set(ApplicationHolder.setModifier, composer, materialized)
        if (editing) {
            composer.startReplaceGroup(1785424452)
            val text = pending ?: ""
            val valueList = values ?: emptyList<Any>()
            // The edit callback is rebuilt when the onEvent bits equal 16384 or the context
            // instance changes, and it captures onEvent and the context.
            val invalid = ((dirty and 0xe000) == 16384) or composer.changedInstance(context)
            var callback = composer.rememberedValue()
            if (invalid || callback === empty) {
                callback = EditCallback(onEvent, context, 0)
                composer.updateRememberedValue(callback)
            }
            TagRows.editableRow(key, label, text, valueList, callback as Function1<*, *>, composer, keyDirty)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(1785622635)
            var text: String? = if (values != null) {
                CollectionOps.joinWith(CollectionOps.toSetCopy(values), "\n", null, null, null, 62)
            } else {
                null
            }
            if (text == null) {
                // A nested replace group with a distinct key per case separates the fallback
                // string from the joined text.
                composer.startReplaceGroup(1027434109)
                text = Resolvers.stringResource(R.string.msg_empty, composer)
            } else {
                composer.startReplaceGroup(1027432807)
            }
            composer.endGroup(false)
            TagRows.infoRow(label, text, composer, 0)
            composer.endGroup(false)
        }
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = { restartComposer, _ ->
            batchFieldRow(key, values, pending, editing, onEvent, restartComposer as UiComposer, changed or 1)
        }
    }
}

/**
 * Rebuilds the shortcuts and hands them to ShortcutManager.updateShortcuts, which only updates
 * shortcuts already published under the same ids, so a change to colored_app_shortcuts appears
 * after this call.
 */
fun refreshAppShortcuts(context: Context) {
    context.getSystemService(ShortcutManager::class.java).updateShortcuts(
        buildAppShortcuts(context)
    )
}

/**
 * Row for one tag of a single song, with the label remembered until the key changes and the
 * field's text remembered until the field changes. In edit mode a non-binary field gets an
 * editable row over the pending collection, or an empty list when that is null, and a binary field
 * shows nothing. Outside edit mode every field shows as a plain info row.
 */
fun tagFieldRow(
    key: ConventionalMusicMetadataKey,
    field: Metadata.Field,
    editing: Boolean,
    collection: Collection<*>?,
    onEvent: Function2<*, *, *>,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(1791034993)
    val dirty = changed or (if (composer.changedInt(key.ordinal)) 4 else 2) or
            (if (composer.changed(field)) 32 else 16) or
            (if (composer.changedBoolean(editing)) 256 else 128) or
            (if (composer.changed(collection)) 2048 else 1024) or
            (if (composer.changedInstance(onEvent)) 16384 else 8192)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        val context = composer.consume(AndroidLocals.context) as Context
        val resources = composer.consume(AndroidLocals.resources) as Resources
        val keyDirty = dirty and 0xe
        val empty = RememberSentinel.empty
        var labelValue = composer.rememberedValue()
        if (keyDirty == 4 || labelValue === empty) {
            labelValue = Formatting.keyLabel(resources, key)
            composer.updateRememberedValue(labelValue)
        }
        val label = labelValue as String
        var textValue = composer.rememberedValue()
        // 0x70 isolates the field bits, and 32 there is the value dirty holds when
        // composer.changed reported a new field.
        if ((dirty and 0x70) == 32 || textValue === empty) {
            textValue = FieldViews.fieldText(context, field)
            composer.updateRememberedValue(textValue)
        }
        val text = textValue as String
        val boxModifier = SizeModifiers.fillWidth(ModifierRoot.empty, 1.0f)
        val boxPolicy = BoxMeasure.boxPolicy(Alignments.topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentLocalMap()
        val materialized = Toolkit.materializeModifier(composer, boxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.layoutNode)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(ApplicationHolder.setMeasurePolicy, composer, boxPolicy)
        NodeUpdater.set(ApplicationHolder.setLocals, composer, locals)
        NodeUpdater.set(ApplicationHolder.setKeyHash, composer, keyHash)
        NodeUpdater.syncKeyHash(composer)
        NodeUpdater.set(ApplicationHolder.setModifier, composer, materialized)
        if (editing) {
            composer.startReplaceGroup(-1013381742)
            // A BinaryField in edit mode gets an empty replace group in place of the editable row.
            if (field !is Metadata.BinaryField) {
                composer.startReplaceGroup(-1013334002)
                val values = collection ?: emptyList<Any>()
                val invalid = ((dirty and 0xe000) == 16384) or composer.changedInstance(context)
                var callback = composer.rememberedValue()
                if (invalid || callback === empty) {
                    callback = EditCallback(onEvent, context, 1)
                    composer.updateRememberedValue(callback)
                }
                TagRows.editableRow(key, label, text, values, callback as Function1<*, *>, composer, keyDirty)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1013213877)
                composer.endGroup(false)
            }
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1013196207)
            TagRows.infoRow(label, text, composer, 0)
            composer.endGroup(false)
        }
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = { restartComposer, _ ->
            tagFieldRow(key, field, editing, collection, onEvent, restartComposer as UiComposer, changed or 1)
        }
    }
}

/**
 * Lists a batchFieldRow for each key in the current batch state's fields, giving it the field
 * texts, pending text, edit mode and model.submitEvent as the event callback. In edit mode an
 * add-field button follows, offering keys not yet present. A null state gives no rows and, in edit
 * mode, a button offering every key.
 */
fun batchEditorFields(model: BatchTagEditViewModel, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(1493333492)
    val dirty = changed or (if (composer.changedInstance(model)) 4 else 2)
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val context = composer.consume(AndroidLocals.context) as Context
        val editModeState = StateBridges.collectAsState(FlowAdapters.readOnly(model.editMode), composer)
        val editState = StateBridges.collectAsState(FlowAdapters.readOnly(model.state), composer)
        // The collected state is read three times, each read falling back to an empty set or map
        // when the state is null.
        val state = editState.value as BatchEditState?
        val keys: Set<*> = state?.tags?.fieldsByKey?.keys ?: emptySet<Any>()
        val stateForFields = editState.value as BatchEditState?
        val emptyMap = emptyMap<Any, Any>()
        val fieldsByKey: Map<*, *> = if (stateForFields != null) stateForFields.tags.fieldsByKey else emptyMap
        val stateForPending = editState.value as BatchEditState?
        val pendingMap: Map<*, *> = if (stateForPending != null) stateForPending.pending else emptyMap
        composer.startReplaceGroup(574421003)
        val empty = RememberSentinel.empty
        for (keyItem in keys) {
            val key = keyItem as ConventionalMusicMetadataKey
            @Suppress("UNCHECKED_CAST")
            val fields = fieldsByKey[key] as List<Metadata.Field>?
            val texts = fields?.map { FieldViews.fieldText(context, it) }
            val pending = pendingMap[key] as String?
            val editing = editModeState.value as Boolean
            // The submitEvent reference is remembered for each row and rebuilt only when the model
            // bits are 4 or changedInstance reports a new model.
            val invalid = (dirty and 0xe) == 4 || composer.changedInstance(model)
            var callback = composer.rememberedValue()
            if (invalid || callback === empty) {
                val reference = model::submitEvent
                composer.updateRememberedValue(reference)
                callback = reference
            }
            batchFieldRow(key, texts, pending, editing, callback as Function2<*, *, *>, composer, 0)
        }
        composer.endGroup(false)
        if (editModeState.value as Boolean) {
            composer.startReplaceGroup(627443086)
            // Keys present in fieldsByKey are removed from the full key list, so with a null state
            // every key is offered.
            val missingKeys = CollectionOps.minusAll(ConventionalMusicMetadataKey.entries, fieldsByKey.keys)
            val invalid = (dirty and 0xe) == 4 || composer.changedInstance(model)
            var callback = composer.rememberedValue()
            if (invalid || callback === empty) {
                val reference = model::submitEvent
                composer.updateRememberedValue(reference)
                callback = reference
            }
            FieldViews.addFieldButton(missingKeys, callback as Function2<*, *, *>, composer, 0)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(627596846)
            composer.endGroup(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = { restartComposer, _ ->
            batchEditorFields(model, restartComposer as UiComposer, changed or 1)
        }
    }
}

/**
 * Lists a tagFieldRow for each text tag of metadata, giving it the pending edits for its key and
 * model.submitEvent, then adds an addMissingFields button in edit mode. The pending edits are a
 * snapshot of model.pendingEdits that is taken again only when model.editVersion changes, so edits
 * that leave that version unchanged do not appear until it does.
 */
fun tagFields(model: TagEditViewModel, metadata: MusicMetadata, editing: Boolean, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-527960254)
    val dirty = changed or (if (composer.changedInstance(model)) 4 else 2) or
            (if (composer.changed(metadata)) 32 else 16) or
            (if (composer.changedBoolean(editing)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val versionChanged = composer.changedInt((model.editVersion.value as Number).toInt())
        val empty = RememberSentinel.empty
        var pendingValue = composer.rememberedValue()
        if (versionChanged || pendingValue === empty) {
            pendingValue = MapCopies.snapshot(model.pendingEdits)
            composer.updateRememberedValue(pendingValue)
        }
        val pendingMap = pendingValue as Map<*, *>
        composer.startReplaceGroup(-563655630)
        for (entry in metadata.textTagFields.entries) {
            val key = entry.key
            val value = entry.value
            val collection = pendingMap[key] as Collection<*>?
            val invalid = (dirty and 0xe) == 4 || composer.changedInstance(model)
            var callback = composer.rememberedValue()
            if (invalid || callback === empty) {
                val reference = model::submitEvent
                composer.updateRememberedValue(reference)
                callback = reference
            }
            // dirty and 0x380 forwards the editing bit group, which sits at the same position as
            // tagFieldRow's editing argument.
            tagFieldRow(key, value, editing, collection, callback as Function2<*, *, *>, composer, dirty and 0x380)
        }
        composer.endGroup(false)
        if (editing) {
            composer.startReplaceGroup(-563650506)
            val invalid = (dirty and 0xe) == 4 || composer.changedInstance(model)
            var callback = composer.rememberedValue()
            if (invalid || callback === empty) {
                callback = model::submitEvent
                composer.updateRememberedValue(callback)
            }
            // Shifting right by 3 moves this function's metadata bits from 0x70 to 0xe, the
            // position addMissingFields reads for its metadata argument.
            addMissingFields(metadata, callback as Function2<*, *, *>, composer, (dirty shr 3) and 0xe)
        } else {
            // The else branch opens its own group, and the endGroup after the if closes whichever
            // group was opened.
            composer.startReplaceGroup(-293246528)
        }
        composer.endGroup(false)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = { restartComposer, _ ->
            tagFields(model, metadata, editing, restartComposer as UiComposer, changed or 1)
        }
    }
}

/**
 * Column for one raw tag entry. It holds a row with the bold name at weight 8 and the id at weight
 * 2, then an optional light description, a 4-unit spacer, and the value inside a selection
 * container. Only the entry argument is compared through the composer.
 */
fun rawTagRow(label: String, entry: RawTagEntry, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(2090434022)
    val dirty = changed or (if (composer.changedInstance(entry)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
        val id = entry.id
        val name = entry.name
        val value = entry.value
        val description = entry.description
        val root = ModifierRoot.empty
        val columnModifier = Toolkit.symmetricPadding(root, 8.0f, 8.0f)
        val arrangement = EditorScaffolds.topArrangement
        val alignment = Alignments.startHorizontal
        // The column node and the row node nested in it are each opened with startReusableNode and
        // closed with endGroup(true), the row first.
        val columnPolicy = ColumnMeasure.columnPolicy(arrangement, composer, 6)
        val keyHash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentLocalMap()
        val materialized = Toolkit.materializeModifier(composer, columnModifier)
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeFactory = NodeFactories.layoutNode
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ApplicationHolder.setMeasurePolicy
        NodeUpdater.set(setMeasurePolicy, composer, columnPolicy)
        val setLocals = ApplicationHolder.setLocals
        NodeUpdater.set(setLocals, composer, locals)
        val setKeyHash = ApplicationHolder.setKeyHash
        NodeUpdater.set(setKeyHash, composer, keyHash)
        NodeUpdater.syncKeyHash(composer)
        val setModifier = ApplicationHolder.setModifier
        NodeUpdater.set(setModifier, composer, materialized)
        val rowModifier = SizeModifiers.wrapContentDefault(
            SizeModifiers.fillWidth(HorizontalAlignModifier(alignment), 1.0f),
            null,
            3
        )
        val rowPolicy = RowMeasure.rowPolicy(EditorScaffolds.startArrangement, Alignments.topVertical, composer, 0)
        val rowKeyHash = composer.compoundKeyHash.hashCode()
        val rowLocals = composer.currentLocalMap()
        val rowMaterialized = Toolkit.materializeModifier(composer, rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(setMeasurePolicy, composer, rowPolicy)
        NodeUpdater.set(setLocals, composer, rowLocals)
        // For the row, setting the key hash and syncing it are done by one OutlinedCalls helper
        // instead of the two NodeUpdater calls used for the column.
        OutlinedCalls.setKeyHashAndSync(rowKeyHash, composer, setKeyHash, composer)
        NodeUpdater.set(setModifier, composer, rowMaterialized)
        val boldWeight = FontWeights.bold
        val nameSize = UnitConversions.sp(16)
        val nameStyle = TextStyleSpec(0L, nameSize, boldWeight, 0L, 0, 0L, 16777209)
        if (!(8.0f > 0.0)) {
            ModifierChecks.fail("invalid weight; must be greater than zero")
        }
        TextComposables.text(
            name,
            WeightModifier(if (8.0f > Float.MAX_VALUE) Float.MAX_VALUE else 8.0f, true),
            0L,
            0L,
            null,
            null,
            0L,
            TextAlignValue(1),
            0L,
            0,
            false,
            0,
            0,
            null,
            nameStyle,
            composer,
            0,
            0,
            65020
        )
        val mediumWeight = FontWeights.medium
        val idSize = UnitConversions.sp(12)
        val idStyle = TextStyleSpec(0L, idSize, mediumWeight, 0L, 0, 0L, 16777209)
        if (!(2.0f > 0.0)) {
            ModifierChecks.fail("invalid weight; must be greater than zero")
        }
        TextComposables.text(
            id,
            WeightModifier(if (2.0f > Float.MAX_VALUE) Float.MAX_VALUE else 2.0f, true),
            0L,
            0L,
            null,
            null,
            0L,
            TextAlignValue(2),
            0L,
            0,
            false,
            0,
            0,
            null,
            idStyle,
            composer,
            0,
            0,
            65020
        )
        composer.endGroup(true)
        // A null description still opens an empty replace group with its own key, so the two cases
        // never share a group.
        if (description != null) {
            composer.startReplaceGroup(1208153285)
            val lightWeight = FontWeights.light
            val descriptionSize = UnitConversions.sp(9)
            val descriptionStyle = TextStyleSpec(0L, descriptionSize, lightWeight, 0L, 0, 0L, 16777209)
            TextComposables.text(
                description,
                HorizontalAlignModifier(alignment),
                0L,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                descriptionStyle,
                composer,
                0,
                0,
                65532
            )
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(1208410182)
            composer.endGroup(false)
        }
        CommonBridge.spacer(composer, SizeModifiers.heightOf(root, 4.0f))
        val context = composer.consume(AndroidLocals.context) as Context
        // The value is rendered inside a selection container by a FieldContent built with the
        // context and the value.
        UiStates.selectionContainer(
            null,
            ComposableLambdas.rememberLambda(-1953883073, FieldContent(26, context, value), composer),
            composer,
            48,
            1
        )
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = { restartComposer, _ ->
            rawTagRow(label, entry, restartComposer as UiComposer, changed or 1)
        }
    }
}

/**
 * Wraps the batch editor in the shared editor screen with four remembered lambdas: details from
 * the state's display map, which is null when there is no state, content over the collected state,
 * and two BatchEditorContent variants for the model.
 */
fun batchTagEditorScreen(model: BatchTagEditViewModel, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-1154099234)
    val dirty = (if (composer.changedInstance(model)) 4 else 2) or changed
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val editState = StateBridges.collectAsState(FlowAdapters.readOnly(model.state), composer)
        val state = editState.value as BatchEditState?
        val displayMap = if (state != null) state.tags.displayMap else null
        EditorScreens.editorScreen(
            model,
            ComposableLambdas.rememberLambda(1706341191, DetailsContent(13, displayMap), composer),
            ComposableLambdas.rememberLambda(49334950, StateContent(editState, 0), composer),
            ComposableLambdas.rememberLambda(-1607671291, BatchEditorContent(model, 1), composer),
            ComposableLambdas.rememberLambda(1030289764, BatchEditorContent(model, 2), composer),
            composer,
            (dirty and 0xe) or 0x6db8
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = { restartComposer, _ ->
            batchTagEditorScreen(model, restartComposer as UiComposer, changed or 1)
        }
    }
}

/**
 * Shows the tag format id, an 8-unit spacer and the tag fields for the music metadata. A
 * collapsible raw-tags section follows a 16-unit spacer when the metadata is RawTagMetadata; any
 * other metadata gets only the spacer.
 */
fun tagDetails(model: TagEditViewModel, metadata: AudioMetadata, editing: Boolean, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-2003399709)
    val dirty = (if (composer.changedInstance(model)) 4 else 2) or changed or
            (if (composer.changed(metadata)) 32 else 16) or
            (if (composer.changedBoolean(editing)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val formatLabel = Resolvers.stringResource(R.string.label_tag_format, composer)
        val tagFormat = metadata.tagFormat
        val musicMetadata = metadata.musicMetadata
        TagRows.infoRow(formatLabel, tagFormat.id, composer, 0)
        val root = ModifierRoot.empty
        CommonBridge.spacer(composer, SizeModifiers.heightOf(root, 8.0f))
        // tagFields receives the model and editing bit groups of dirty plus 8; its metadata bits
        // are computed by tagFields itself.
        tagFields(model, musicMetadata, editing, composer, (dirty and 0x380) or (dirty and 0xe) or 8)
        if (musicMetadata is RawTagMetadata) {
            composer.startReplaceGroup(-414704605)
            CommonBridge.spacer(composer, SizeModifiers.heightOf(root, 16.0f))
            rawTagsSection(musicMetadata, composer, 0)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-414608474)
            CommonBridge.spacer(composer, SizeModifiers.heightOf(root, 16.0f))
            composer.endGroup(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = { restartComposer, _ ->
            tagDetails(model, metadata, editing, restartComposer as UiComposer, changed or 1)
        }
    }
}

/**
 * Puts the raw tags under a collapsible section titled with label_raw_tags, with its content built
 * by DetailsContent over the metadata.
 */
fun rawTagsSection(metadata: RawTagMetadata, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-1526939145)
    val dirty = (if (composer.changed(metadata)) 4 else 2) or changed
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        EditorIcons.collapsibleSection(
            Resolvers.stringResource(R.string.label_raw_tags, composer),
            null,
            0L,
            null,
            null,
            false,
            false,
            ComposableLambdas.rememberLambda(-1123829102, DetailsContent(19, metadata), composer),
            composer,
            12582912,
            126
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = { restartComposer, _ ->
            rawTagsSection(metadata, restartComposer as UiComposer, changed or 1)
        }
    }
}

/**
 * Settings screen for a list of items, with a refresh action on top and two menu actions, clear
 * and reset, each tied to its own remembered dialog flag. The delete and build icons are built
 * from path data the first time and stored in static cache fields shared by all calls. The content
 * lambda receives the description, items, callbacks and both dialog states.
 */
fun itemManagerScreen(
    modifier: UiModifier,
    title: String,
    description: String,
    items: List<*>,
    onNavigateUp: ActionCallback,
    onClearConfirmed: ActionCallback,
    onRefresh: ActionCallback,
    onAdd: ActionCallback,
    onItemChanged: Function1<*, *>,
    onResetConfirmed: ActionCallback,
    onItemEvent: Function2<*, *, *>,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(1936538823)
    val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or
            (if (composer.changed(title)) 32 else 16) or
            (if (composer.changed(description)) 256 else 128) or
            (if (composer.changed(items)) 2048 else 1024) or
            (if (composer.changedInstance(onNavigateUp)) 16384 else 8192) or
            (if (composer.changedInstance(onClearConfirmed)) 131072 else 65536) or
            (if (composer.changedInstance(onRefresh)) 1048576 else 524288) or
            (if (composer.changedInstance(onAdd)) 8388608 else 4194304) or
            (if (composer.changedInstance(onItemChanged)) 67108864 else 33554432) or
            (if (composer.changedInstance(onResetConfirmed)) 536870912 else 268435456)
    // onItemEvent does not fit in the first 32-bit mask, so its bits go into a second mask,
    // dirty1, which shouldExecute also consults.
    val dirty1 = if (composer.changedInstance(onItemEvent)) 4 else 2
    if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 3) != 2)) {
        val empty = RememberSentinel.empty
        var clearDialogValue = composer.rememberedValue()
        if (clearDialogValue === empty) {
            clearDialogValue = StateBridges.mutableStateOf(false)
            composer.updateRememberedValue(clearDialogValue)
        }
        val clearDialogState = clearDialogValue as MutableObservedState
        var resetDialogValue = composer.rememberedValue()
        if (resetDialogValue === empty) {
            resetDialogValue = StateBridges.mutableStateOf(false)
            composer.updateRememberedValue(resetDialogValue)
        }
        val resetDialogState = resetDialogValue as MutableObservedState
        val topActions = listOf(MenuAction(TagRows.refreshIcon(), R.string.action_refresh, onRefresh, 22))
        // The icon is only built when the cache field is null and is stored there for later calls.
        var deleteIcon = EditorScreens.deleteIconCache
        if (deleteIcon == null) {
            val builder = VectorIconBuilder("Outlined.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidColorFill(ColorValue.baseColor)
            val path = PathBuilder(4)
            path.moveTo(16.0f, 9.0f)
            path.verticalBy(10.0f)
            path.horizontalTo(8.0f)
            path.verticalTo(9.0f)
            path.horizontalBy(8.0f)
            val lineNode = RelativeLineNode(-1.5f, -6.0f)
            val nodes = path.nodes
            nodes.add(lineNode)
            path.horizontalBy(-5.0f)
            path.lineBy(-1.0f, 1.0f)
            path.horizontalTo(5.0f)
            path.verticalBy(2.0f)
            path.horizontalBy(14.0f)
            path.verticalTo(4.0f)
            path.horizontalBy(-3.5f)
            path.lineBy(-1.0f, -1.0f)
            path.close()
            path.moveTo(18.0f, 7.0f)
            path.horizontalTo(6.0f)
            path.verticalBy(12.0f)
            path.curveBy(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.horizontalBy(8.0f)
            path.curveBy(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.verticalTo(7.0f)
            path.close()
            VectorIconBuilder.addPath(builder, nodes, fill)
            deleteIcon = builder.build()
            EditorScreens.deleteIconCache = deleteIcon
        }
        var clearAction = composer.rememberedValue()
        if (clearAction === empty) {
            // Clear toggles its dialog flag through StateToggle, while reset uses StateFlagAction;
            // both are built once.
            clearAction = StateToggle(clearDialogState, 29)
            composer.updateRememberedValue(clearAction)
        }
        val clearItem = MenuAction(deleteIcon, R.string.action_clear, clearAction as ActionCallback, 22)
        var buildIcon = IconsAndAnimations.buildIconCache
        if (buildIcon == null) {
            val builder = VectorIconBuilder("Outlined.Build", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidColorFill(ColorValue.baseColor)
            val path = PathBuilder(4)
            path.moveTo(22.61f, 18.99f)
            path.lineBy(-9.08f, -9.08f)
            path.curveBy(0.93f, -2.34f, 0.45f, -5.1f, -1.44f, -7.0f)
            path.curveTo(9.79f, 0.61f, 6.21f, 0.4f, 3.66f, 2.26f)
            path.lineTo(7.5f, 6.11f)
            path.lineTo(6.08f, 7.52f)
            path.lineTo(2.25f, 3.69f)
            path.curveTo(0.39f, 6.23f, 0.6f, 9.82f, 2.9f, 12.11f)
            path.curveBy(1.86f, 1.86f, 4.57f, 2.35f, 6.89f, 1.48f)
            path.lineBy(9.11f, 9.11f)
            path.curveBy(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
            path.lineBy(2.3f, -2.3f)
            path.curveBy(0.4f, -0.38f, 0.4f, -1.01f, 0.0f, -1.41f)
            path.close()
            path.moveTo(19.61f, 20.59f)
            path.lineBy(-9.46f, -9.46f)
            path.curveBy(-0.61f, 0.45f, -1.29f, 0.72f, -2.0f, 0.82f)
            path.curveBy(-1.36f, 0.2f, -2.79f, -0.21f, -3.83f, -1.25f)
            path.curveTo(3.37f, 9.76f, 2.93f, 8.5f, 3.0f, 7.26f)
            path.lineBy(3.09f, 3.09f)
            path.lineBy(4.24f, -4.24f)
            path.lineBy(-3.09f, -3.09f)
            path.curveBy(1.24f, -0.07f, 2.49f, 0.37f, 3.44f, 1.31f)
            path.curveBy(1.08f, 1.08f, 1.49f, 2.57f, 1.24f, 3.96f)
            path.curveBy(-0.12f, 0.71f, -0.42f, 1.37f, -0.88f, 1.96f)
            path.lineBy(9.45f, 9.45f)
            path.lineBy(-0.88f, 0.89f)
            path.close()
            VectorIconBuilder.addPath(builder, path.nodes, fill)
            buildIcon = builder.build()
            IconsAndAnimations.buildIconCache = buildIcon
        }
        var resetAction = composer.rememberedValue()
        if (resetAction === empty) {
            resetAction = StateFlagAction(resetDialogState, 3)
            composer.updateRememberedValue(resetAction)
        }
        val menuActions = listOf(
            clearItem,
            MenuAction(buildIcon, R.string.action_reset, resetAction as ActionCallback, 22)
        )
        EditorScaffolds.settingsScaffold(
            modifier,
            title,
            onNavigateUp,
            null,
            topActions,
            menuActions,
            ComposableLambdas.rememberLambda(
                -1456790842,
                ManagerContent(
                    description,
                    onAdd,
                    onResetConfirmed,
                    items,
                    onItemChanged,
                    onItemEvent,
                    onClearConfirmed,
                    clearDialogState,
                    resetDialogState
                ),
                composer
            ),
            composer,
            (dirty and 0xe) or 0xc00000 or (dirty and 0x70) or ((dirty shr 6) and 0x380),
            72
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = { restartComposer, _ ->
            itemManagerScreen(
                modifier,
                title,
                description,
                items,
                onNavigateUp,
                onClearConfirmed,
                onRefresh,
                onAdd,
                onItemChanged,
                onResetConfirmed,
                onItemEvent,
                restartComposer as UiComposer,
                changed or 1
            )
        }
    }
}

/**
 * Wraps the single-song editor in the shared editor screen, with no details or state content and
 * two TagEditorContent variants for the model.
 */
fun tagEditorScreen(model: TagEditViewModel, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(748445197)
    val dirty = (if (composer.changedInstance(model)) 4 else 2) or changed
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        EditorScreens.editorScreen(
            model,
            null,
            null,
            ComposableLambdas.rememberLambda(-1092801850, TagEditorContent(model, 1), composer),
            ComposableLambdas.rememberLambda(-1170792121, TagEditorContent(model, 2), composer),
            composer,
            0x6db8 or (dirty and 0xe)
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = { restartComposer, _ ->
            tagEditorScreen(model, restartComposer as UiComposer, changed or 1)
        }
    }
}

/**
 * Packs start into the high 32 bits and end into the low 32 bits; a negative start or end goes to
 * ArgumentChecks.fail first.
 */
fun packRange(start: Int, end: Int): Long {
    if (start < 0 || end < 0) {
        ArgumentChecks.fail("start and end cannot be negative. [start: $start, end: $end]")
    }
    // The end is masked to its low 32 bits so it cannot spill into the start half; packRange(2, 7)
    // is 2 * 4294967296 + 7 = 8589934599.
    return (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}

/**
 * Derives both anchors of a selection from the layout by calling computeAnchorOffset for each
 * handle with its own slot and the shared crossed status, and returns the two anchors with that
 * status.
 */
fun computeSelectionHandles(steadyCache: SelectionLayout, scopeState: LongResolver): SelectionRange {
    val crossed = steadyCache.crossStatus() == HandleCrossing.CROSSED
    val startAnchor =
        computeAnchorOffset(steadyCache.startInfo(), crossed, true, steadyCache.startSlot(), scopeState)
    val endAnchor = computeAnchorOffset(
        steadyCache.endInfo(),
        crossed,
        false,
        steadyCache.endSlot(),
        scopeState
    )
    return SelectionRange(startAnchor, endAnchor, crossed)
}

/**
 * Produces the border for a field. The colour is the disabled one outside touch mode, the focused
 * one when collectIsFocused reports true, and the unfocused one otherwise. In touch mode the
 * colour and alpha animate through a tween of 150; outside it the colour follows the target
 * directly and the alpha stays at disabledAlpha. Both values are combined into a BorderSpec held
 * with rememberUpdatedState.
 */
fun animateSelectionColor(
    isInTouchMode: Boolean,
    isFocused: ImageLoader,
    colors: FieldColors,
    enabledAlpha: Float,
    disabledAlpha: Float,
    composer: UiComposer,
    changed: Int,
): MutableObservedState {
    val focusedState = UiStates.collectIsFocused(isFocused, composer, (changed shr 6) and 0xe)
    // The colour work sits in its own replace group, with a sub-group per branch, so the animated
    // and direct paths never share a group.
    composer.startReplaceGroup(998675979)
    val isEditable = UiStates.collectIsFocused(isFocused, composer, ((changed and 0x1ffe) shr 6) and 0xe)
    val targetActive = when {
        !isInTouchMode -> colors.disabledColor
        isEditable.value as Boolean -> colors.focusedColor
        else -> colors.unfocusedColor
    }
    val switchColor: ObservedState
    if (isInTouchMode) {
        composer.startReplaceGroup(318120148)
        switchColor = ColorAnimations.animate(targetActive, IconsAndAnimations.tween(150, 0, null, 6), composer, 48, 12)
        composer.endGroup(false)
    } else {
        composer.startReplaceGroup(318223006)
        switchColor = StateBridges.rememberUpdatedState(ColorValue(targetActive), composer)
        composer.endGroup(false)
    }
    composer.endGroup(false)

    val desiredHandle = if (focusedState.value as Boolean) enabledAlpha else disabledAlpha
    val switchAlpha: ObservedState
    if (isInTouchMode) {
        composer.startReplaceGroup(1361082574)
        switchAlpha = FloatAnimations.animate(desiredHandle, IconsAndAnimations.tween(150, 0, null, 6), composer, 48, 12)
        composer.endGroup(false)
    } else {
        composer.startReplaceGroup(1361186796)
        // Outside touch mode the alpha ignores focus and always uses disabledAlpha.
        switchAlpha = StateBridges.rememberUpdatedState(DpValue(disabledAlpha), composer)
        composer.endGroup(false)
    }

    return StateBridges.rememberUpdatedState(
        BorderSpec(
            (switchAlpha.value as DpValue).amount,
            SolidColorFill((switchColor.value as ColorValue).packed),
        ),
        composer
    )
}

/**
 * Returns the interop view of the owner of this fragment's node; when the owner has no interop
 * host or view, Failures.illegalState is called, and null is returned if that call returns.
 */
fun BoundFragment.getInteropView(): View? {
    val candidates = NodeLookup.ownerOf(this@getInteropView.node).interopHost
    val interopView = candidates?.interopView
    if (interopView != null) {
        return interopView
    }
    Failures.illegalState("Could not fetch interop view")
    return null
}

/**
 * Chooses the anchor for the handle being dragged. Outside the handle's slot it anchors at the raw
 * offset. Inside it, a different selectable or a line change uses the adjusted anchor, and an
 * unchanged offset keeps reusable. When the handle moves to enlarge the selection, or there is no
 * previous offset, it uses the raw offset unless the reused anchor sits on a word edge, in which
 * case the adjusted anchor is used. Any other movement anchors at the raw offset.
 */
fun resolveSelectionAnchor(
    sel: SelectionLayout,
    tl: SelectableInfo,
    reusable: SelectionAnchor,
): SelectionAnchor {
    val offset = if (sel.isStartHandle()) tl.rawStartHandleOffset else tl.rawEndHandleOffset
    val anchorSlot = if (sel.isStartHandle()) sel.startSlot() else sel.endSlot()
    val slot = tl.slot
    val text = tl.textLayoutResult
    val previousOffset = tl.rawPreviousHandleOffset

    if (anchorSlot != slot) {
        return tl.anchorForOffset(offset)
    }

    // The current line and the adjusted anchor are wrapped by Resolvers.lazyOf with LazyMode.NONE,
    // and the anchor provider receives the current-line value as well.
    val currentLine = Resolvers.lazyOf(LazyMode.NONE, RawLineProvider(tl, offset, 0))
    val altOffset = if (sel.isStartHandle()) tl.rawEndHandleOffset else tl.rawStartHandleOffset
    val altAnchorLayout =
        Resolvers.lazyOf(LazyMode.NONE, AdjustedAnchorProvider(tl, offset, altOffset, sel, currentLine))

    if (tl.selectableId != reusable.selectableId) {
        return altAnchorLayout.value as SelectionAnchor
    } else if (offset == previousOffset) {
        return reusable
    }

    val previousLine = text.paragraphs.lineForOffset(previousOffset)
    if ((currentLine.value as Number).toInt() != previousLine) {
        return altAnchorLayout.value as SelectionAnchor
    }

    val anchorOffset = reusable.offset
    val wordBoundary = text.wordBoundary(anchorOffset)
    val isStart = sel.isStartHandle()
    // selFlipped is true for a start handle that is not crossed and for an end handle that is
    // crossed; in those cases a smaller offset counts as enlarging, otherwise a larger one does.
    val selFlipped = isStart xor (tl.rawCrossStatus() == HandleCrossing.CROSSED)
    if (previousOffset == -1 ||
        offset != previousOffset && (if (selFlipped) offset < previousOffset else offset > previousOffset)
    ) {
        // The reused anchor is compared with both halves of the packed word boundary; an anchor on
        // neither edge keeps the raw offset.
        if (anchorOffset != (wordBoundary shr 32).toInt() && anchorOffset != (wordBoundary and 0xffffffffL).toInt()) {
            return tl.anchorForOffset(offset)
        }
        return altAnchorLayout.value as SelectionAnchor
    }
    return tl.anchorForOffset(offset)
}

// Bit 1 of flags means no owner was given
fun addBackHandler(
    wc: OnBackNavigationHandler,
    navigationEventDispatcher: MiniPlayerHolder?,
    am: Function1<*, *>,
    flags: Int,
) {
    var owner = navigationEventDispatcher
    if ((flags and 1) != 0) {
        owner = null
    }
    val callback: BackCallback = LambdaBackCallback(7, am)
    // With an owner, the callback is registered through wc.addCallback against it; without one, a
    // navigation event handler is created from the callback and appended straight to the
    // dispatcher's handler list.
    if (owner != null) {
        wc.addCallback(owner, callback)
        return
    }
    val handle = callback.`createNavigationEventHandler$activity`(BackEventInfo(null, callback))
    ListSupport.append(wc.eventDispatcher().handlers, handle)
}

/**
 * Adds file to the archive as an entry called name, copying its bytes in 1024-byte chunks. A
 * missing path or a directory is only logged, writes no entry and still reports success. Any
 * exception is caught and returned as a failed ArchiveResult that names the file and carries the
 * exception.
 */
fun ZipOutputStream.addFileToZip(file: File, name: String): ArchiveResult {
    try {
        if (!file.exists() || !file.isFile) {
            Log.w("FileArchive", "File " + file.name + " is not a file")
        } else {
            val zipEntry = ZipEntry(name)
            // The entry is left open after the copy; ZipOutputStream closes it on the next
            // putNextEntry or when the stream finishes.
            this.putNextEntry(zipEntry)
            BufferedInputStream(FileInputStream(file)).use { bis ->
                val buffer = ByteArray(1024)
                while (true) {
                    val count = bis.read(buffer)
                    if (count == -1) break
                    this.write(buffer, 0, count)
                }
            }
        }
        return ArchiveResult(true)
    } catch (e: Exception) {
        return ArchiveResult(
            false,
            "Failed to add ${file.name} to archive",
            listOf(e)
        )
    }
}

/**
 * Returns an anchor for one handle: at the raw handle offset when trackedScopeState is not the
 * selectable's slot, otherwise at one end of the boundary scopeState finds around that offset. The
 * high half is taken when z and isStart differ and the low half when they match, so a start handle
 * with z false takes the high half.
 */
fun computeAnchorOffset(
    effectiveTextLength: SelectableInfo,
    z: Boolean,
    isStart: Boolean,
    trackedScopeState: Int,
    scopeState: LongResolver
): SelectionAnchor {
    val offset = if (isStart) {
        effectiveTextLength.rawStartHandleOffset
    } else {
        effectiveTextLength.rawEndHandleOffset
    }
    if (trackedScopeState != effectiveTextLength.slot) {
        return effectiveTextLength.anchorForOffset(offset)
    }
    val boundaries = scopeState.boundaryOf(effectiveTextLength, offset)
    val boundary = if (z xor isStart) {
        boundaries shr 32
    } else {
        boundaries and 0xffffffffL
    }
    return effectiveTextLength.anchorForOffset(boundary.toInt())
}

/**
 * Attaches the view model's saved-state closeable to the owner and lifecycle when it exists and is
 * not attached yet. If the lifecycle state is not INITIALIZED and is below STARTED, an observer is
 * added and the method returns; otherwise owner.markRecreate runs at once.
 */
fun registerSavedState(
    viewModel: CloseableViewModel,
    owner: StateRegistryOwner,
    lifecycle: LifecycleHost,
) {
    val persistedComponent =
        viewModel.getCloseable<SavedStateCloseable>("androidx.lifecycle.savedstate.vm.tag")
    if (persistedComponent != null && !persistedComponent.attached) {
        persistedComponent.attachTo(owner, lifecycle)
        val state = lifecycle.currentState()
        if (state != LifecycleState.INITIALIZED && state < LifecycleState.STARTED) {
            lifecycle.addObserver(ObserverAdapter(4, lifecycle, owner))
            return
        }
        owner.markRecreate()
    }
}
