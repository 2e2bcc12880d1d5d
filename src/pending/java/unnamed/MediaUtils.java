/*
 * Collects unrelated static helpers and one abstract navigator. The helpers cover database access
 * through a dependency container, math on packed float pairs, color conversion, font metadata
 * parsing, file and M3U output, JSON serializer checks and Android permission checks. Several
 * composable renderers drive a UiComposer through restart groups, dirty masks and remembered
 * values. recordEvent and lookupCachedImage both reach the database through getMusicDatabase, so
 * they only work once the container in ComposerSlotKeys.appRef is set. The instance side builds
 * four IndexNavigator methods on the abstract findNext and findPrevious, treating -1 from either
 * as no index.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Binder;
import android.os.Build;
import android.view.inputmethod.ExtractedText;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.logging.Logger;

import mms.lastfm.LastFmImage;

import player.phonograph.model.Song;
import player.phonograph.model.SongClickMode;
import player.phonograph.plus.R;
import player.phonograph.repo.room.MusicDatabase;

/**
 * Abstract only for the navigator half: subclasses supply findNext and findPrevious, while every
 * static helper can be called without an instance.
 */
public abstract class MediaUtils implements IndexNavigator {
    /**
     * Resolves MusicDatabase from the root scope of the container held in ComposerSlotKeys.appRef.
     * When that reference is null it reports an illegal state through throwIllegalState, and
     * returns null only if that call returns.
     */
    public static MusicDatabase getMusicDatabase() {
        AppBarRef appRef = ComposerSlotKeys.appRef;
        if (appRef != null) {
            return (MusicDatabase) ComposerInsertion.resolve(MusicDatabase.class,
                    (InjectionScope) ((ScopeRegistry) appRef.container).rootScope, null);
        } else {
            SwitchedDispatcher.throwIllegalState("KoinApplication has not been started");
            return null;
        }
    }

    /**
     * Maps a primitive class to its wrapper by the primitive's name: int gives Integer.class, void
     * gives Void.class. Reference classes come back unchanged. The TypeKey must really be a
     * ClassRef, or the cast fails.
     */
    public static final Class getBoxedClass(TypeKey clazz) {
        Class javaClass = ((ClassRef) clazz).getJavaClass();
        if (javaClass.isPrimitive()) {
            switch (javaClass.getName()) {
                case "double":
                    return Double.class;
                case "int":
                    return Integer.class;
                case "byte":
                    return Byte.class;
                case "char":
                    return Character.class;
                case "long":
                    return Long.class;
                case "void":
                    return Void.class;
                case "boolean":
                    return Boolean.class;
                case "float":
                    return Float.class;
                case "short":
                    return Short.class;
                default:
                    break;
            }
        }
        return javaClass;
    }

    /**
     * Returns the width of the line that holds offset. It returns 0 for a negative offset, for
     * empty text, or when offset lies past the end of the chosen line. The line is first found in
     * the multi-paragraph layout, then mapped to its owning paragraph so that paragraph's own
     * layout can measure it.
     */
    public static final float getCursorX(Measurable2 paragraph, int offset) {
        if (offset >= 0) {
            LayoutInput input = paragraph.input;
            MultiLineLayout lines = paragraph.lines;
            if (input.text.value.length() != 0) {
                // Clamps to both the total and the visible line count. Example: lineForOffset 7
                // with lineCount 5 and visibleLineCount 3 gives min(7, min(4, 2)) = 2. An offset
                // beyond the visible lines therefore maps to the last visible line and usually
                // fails the lineEnd check.
                int lineIndex = Math.min(lines.lineForOffset(offset), Math.min(lines.lineCount - 1, lines.visibleLineCount - 1));
                if (offset <= lines.lineEnd(lineIndex, false)) {
                    lines.checkLineIndex(lineIndex);
                    ArrayList paragraphInfos = lines.paragraphInfos;
                    ParagraphInfo paragraphInfo = (ParagraphInfo) paragraphInfos.get(ComposeHelpers.findIndex(lineIndex, paragraphInfos));
                    ParagraphImpl intrinsics = paragraphInfo.paragraph;
                    int localLine = lineIndex - paragraphInfo.startLineIndex;
                    return intrinsics.layout.lineWidth(localLine);
                }
            }
        }
        return 0.0F;
    }

    /**
     * Unwraps a value that may be the shared CLOSED sentinel. The sentinel is reported as an
     * illegal state. Any other value is cast to SegmentNode, so a non-sentinel of another type
     * fails with ClassCastException.
     */
    public static final SegmentNode getSegment(Object value) {
        if (value != SwitchPreferenceHelper.CLOSED) {
            return (SegmentNode) value;
        }
        SwitchedDispatcher.throwIllegalState("Does not contain segment");
        return null;
    }

    /**
     * True only when the error has a cause and a non-null message containing "getsockname failed".
     * A null message or a missing cause yields false.
     */
    public static final boolean isAndroidGetsocknameError(AssertionError error) {
        Logger logger = IoLogging.logger;
        if (error.getCause() != null) {
            String message = error.getMessage();
            if (message != null ? StringSearch.containsText(message, "getsockname failed", false) : false) {
                return true;
            }
        }
        return false;
    }

    /**
     * Identity comparison with the same CLOSED sentinel that getSegment rejects, so the two
     * helpers agree on what counts as closed.
     */
    public static final boolean isClosed(Object value) {
        return value == SwitchPreferenceHelper.CLOSED;
    }

    /**
     * Picks, in a single pass, the image whose size enum has the largest ordinal and returns its
     * text. An empty list returns null. Only a strictly greater ordinal replaces the current pick,
     * so the first wins ties: ordinals 1, 3, 3 select the second element. Every element must be a
     * LastFmImage.
     */
    public static final String getLargestImageUrl(List list) {
        Iterator iterator = list.iterator();
        Object largest;
        if (!iterator.hasNext()) {
            largest = null;
        } else {
            largest = iterator.next();
            if (iterator.hasNext()) {
                int ordinal = ((LastFmImage) largest).getSize().ordinal();
                do {
                    Object next = iterator.next();
                    int nextOrdinal = ((LastFmImage) next).getSize().ordinal();
                    if (ordinal < nextOrdinal) {
                        largest = next;
                        ordinal = nextOrdinal;
                    }
                } while (iterator.hasNext());
            }
        }
        LastFmImage image = (LastFmImage) largest;
        if (image != null) {
            return image.getText();
        }
        return null;
    }

    /**
     * Linear interpolation written as (1 - f) * start + f * stop. Fraction 0.25 between 10 and 20
     * gives 12.5. Fractions outside 0..1 extrapolate, because nothing clamps them.
     */
    public static float lerp(float start, float stop, float fraction) {
        return (1.0F - fraction) * start + fraction * stop;
    }

    /**
     * A measurable whose parent-data weight is zero is measured with offset as its constraint
     * value, and the resulting placeable is passed to block. Weighted measurables are not measured
     * here: they only get a width equal to their max intrinsic width, queried with
     * Integer.MAX_VALUE.
     */
    public static final void drawAtOffset(MeasureNode measurable, WidgetLayout layout, long offset, Callback1 block) {
        if (ParentDataHelpers.weightOf(ParentDataHelpers.parentData(measurable)) == 0.0F) {
            ParentDataHelpers.parentData(measurable);
            PlacedItem placeable = measurable.measure(offset);
            block.invoke(placeable);
            placeable.measuredWidth();
            placeable.measuredHeight();
            return;
        }
        measurable.applyWidth(measurable.maxIntrinsicWidth(Integer.MAX_VALUE));
    }

    /**
     * Multiplies the color's alpha by factor, but only when factor is a number below 1. NaN and
     * factors of 1 or more return the color untouched, so alpha is never raised this way. Example:
     * alpha 0.8 with factor 0.5 becomes 0.4.
     */
    public static final long scaleSize(long color, float factor) {
        return (!Float.isNaN(factor) && factor < 1.0F) ? ColorValues.copyWithAlpha(color, ColorValues.alpha(color) * factor) : color;
    }

    /**
     * packed holds two floats as raw bits, x in the high 32 bits and y in the low 32, while other
     * holds two plain ints in the same halves. Each int is added to its float and the sums are
     * packed the same way. Example: (1.5, 2.0) plus ints (3, -1) gives (4.5, 1.0).
     */
    public static final long addOffsets(long packed, long other) {
        float x = Float.intBitsToFloat((int) (packed >> 32)) + (int) (other >> 32);
        float y = Float.intBitsToFloat((int) (packed & 0xffffffffL)) + (int) (other & 0xffffffffL);
        // The low half is masked with 0xffffffffL so a negative y bit pattern, once widened to
        // long, cannot overwrite the x bits in the high half.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * Reads the font's table directory through a big-endian duplicate, so the caller's buffer
     * position and byte order are untouched. It skips the 4-byte version, reads the table count,
     * skips the 6 remaining header bytes, then walks 16-byte records of tag, checksum, offset and
     * length. Inside the found table it scans its own records for either of two tags and builds a
     * reader over the first match. Every path that finds nothing ends in AbortHelper.fail.
     */
    public static FontMetadataReader readMetadataTable(MappedByteBuffer buffer) {
        ByteBuffer bufferClone = buffer.duplicate();
        bufferClone.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) bufferClone).position(bufferClone.position() + 4);
        // Read as an unsigned 16-bit value, so the count is never negative.
        int tableCount = bufferClone.getShort() & 0xffff;
        // A count above 100 is treated as unreadable, which bounds the directory walk.
        if (tableCount <= 100) {
            ((Buffer) bufferClone).position(bufferClone.position() + 6);
            int recordIndex = 0;
            int tableIndex = 0;
            long offset;
            // look for the "meta" table
            while (true) {
                if (tableIndex >= tableCount) {
                    // -1 marks the table as absent. Real offsets are read unsigned into a long, so
                    // they always lie in 0..4294967295 and can never collide with this marker.
                    offset = -1L;
                    break;
                }
                int tag = bufferClone.getInt();
                ((Buffer) bufferClone).position(bufferClone.position() + 4);
                offset = bufferClone.getInt() & 0xffffffffL;
                ((Buffer) bufferClone).position(bufferClone.position() + 4);
                if (1835365473 == tag) {
                    break;
                }
                tableIndex++;
            }
            if (offset != -1L) {
                // The table offset counts from the start of the buffer, so the jump is computed
                // relative to the position reached after the directory walk.
                int skip = (int) (offset - bufferClone.position());
                ((Buffer) bufferClone).position(bufferClone.position() + skip);
                ((Buffer) bufferClone).position(bufferClone.position() + 12);
                // After the 12 skipped bytes, the table's record count is read as unsigned. Each
                // record is three ints: tag, data offset and one more field.
                long numberOfRecords = bufferClone.getInt() & 0xffffffffL;
                while (recordIndex < numberOfRecords) {
                    int tag = bufferClone.getInt();
                    long dataOffset = bufferClone.getInt() & 0xffffffffL;
                    // The third field of each record is read only to advance to the next record.
                    bufferClone.getInt();
                    if (1164798569 != tag && 1701669481 != tag) {
                        recordIndex++;
                        continue;
                    }
                    ((Buffer) bufferClone).position((int) (dataOffset + offset));
                    FontMetadataReader reader = new FontMetadataReader();
                    // The data found here is little-endian, unlike the directory. Its first int is
                    // a distance from the current position to a root table. The int stored at that
                    // root is subtracted from the root position to find a vtable, whose first
                    // short is the vtable size. Example: position 100 and distance 12 give a root
                    // at 112. If the int at 112 is 8, the vtable starts at 104.
                    bufferClone.order(ByteOrder.LITTLE_ENDIAN);
                    int rel = bufferClone.getInt(bufferClone.position());
                    int mapBase = bufferClone.position() + rel;
                    reader.buffer = bufferClone;
                    reader.tablePosition = mapBase;
                    int vtableStart = reader.vtableStart = mapBase - bufferClone.getInt(mapBase);
                    reader.vtableSize = ((ByteBuffer) reader.buffer).getShort(vtableStart);
                    return reader;
                }
            }
            // Reached when the table exists but none of its records carries either tag.
            AbortHelper.fail("Cannot read metadata.");
            return null;
        }
        AbortHelper.fail("Cannot read metadata.");
        return null;
    }

    /**
     * Builds a row from type, track id, track type, the current time, an absent flag and the image
     * path. The absent flag is true exactly when deletedImagePath is null. The write runs through
     * performBlocking on the DAO's database, and the method waits for its numeric result,
     * returning true only when that result is above 0.
     */
    public static boolean recordEvent(int type, int trackType, long trackId, String deletedImagePath) {
        MusicDatabase db = MediaUtils.getMusicDatabase();
        SongDao playCountDao = db.songDao();
        boolean absent = deletedImagePath == null;
        PlayCountEntry e = new PlayCountEntry(type, trackId, trackType, System.currentTimeMillis(), absent, deletedImagePath);
        return ((Number) RuntimeHelpers.performBlocking(playCountDao.database, false, true,
                new MultiActionLambda(26, playCountDao, e))).longValue() > 0L;
    }

    /**
     * Rounds both packed floats with Math.round and stores the results as plain ints, not float
     * bits, with x high and y low. Example: (2.5, -1.5) becomes (3, -1), because Math.round rounds
     * halves upward. Masking the low int keeps a negative y out of the x half.
     */
    public static final long roundPacked(long packed) {
        int x = Math.round(Float.intBitsToFloat((int) (packed >> 32)));
        return Math.round(Float.intBitsToFloat((int) (packed & 0xffffffffL))) & 0xffffffffL | (long) x << 32;
    }

    /**
     * Looks up a serializer for type, passing true through to findSerializer. A null result is
     * turned into SerializerNotFoundException, whose message names the raw class behind type.
     */
    public static final ValueSerializer findSerializerOrThrow(SerializerModule module, Type type) throws IllegalAccessException, InvocationTargetException {
        ValueSerializer serializer = SerializerLookup.findSerializer(module, type, true);
        if (serializer == null) {
            Class rawClass = SerializerLookup.rawClass(type);
            throw new SerializerNotFoundException(SerialNames.notRegisteredMessage(KotlinClasses.of(rawClass)));
        }
        return serializer;
    }

    /**
     * Opens the file with append set to false, so any existing content is replaced, and wraps the
     * stream with a new Utf8Charset. Failures such as FileNotFoundException leave unchanged
     * through sneakyThrow, even though this method declares no checked exceptions.
     */
    public static FileWriterWrapper openFileWriter(File file) {
        try {
            Logger logger = IoLogging.logger;
            FileOutputStream stream = new FileOutputStream(file, false);
            return new FileWriterWrapper(1, stream, new Utf8Charset());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same error handling as openFileWriter, but this reader gets the shared Utf8Charset.NONE
     * value rather than a new instance.
     */
    public static final BackupSource openFileReader(File file) {
        try {
            Logger logger = IoLogging.logger;
            return new BackupSource(new FileInputStream(file), Utf8Charset.NONE);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Wraps a stream the caller already owns. Nothing is opened here, so there is no failure to
     * rethrow.
     */
    public static final BackupSource openStreamReader(InputStream stream) {
        Logger logger = IoLogging.logger;
        return new BackupSource(stream, new Utf8Charset());
    }

    /**
     * Component-wise product of two packed float pairs. Unlike addOffsets, both operands hold
     * float bits. Example: (2, 3) times (0.5, 4) gives (1, 12).
     */
    public static final long multiplyPacked(long packed, long other) {
        float x = Float.intBitsToFloat((int) (packed >> 32));
        float scaledX = Float.intBitsToFloat((int) (other >> 32)) * x;
        float y = Float.intBitsToFloat((int) (packed & 0xffffffffL));
        float scaledY = Float.intBitsToFloat((int) (other & 0xffffffffL)) * y;
        long high = Float.floatToRawIntBits(scaledX);
        return Float.floatToRawIntBits(scaledY) & 0xffffffffL | high << 32;
    }

    /**
     * Writes an optional #EXTM3U header. Each song then gets an #EXTINF line with its duration and
     * "artist - title", followed by its data path on the next line. Each entry begins with a
     * newline, so output has no trailing newline and, without the header, starts with an empty
     * line. The caller flushes and closes the writer. Write errors propagate through sneakyThrow.
     */
    public static void writeM3uPlaylist(BufferedWriter writer, List songs, boolean useEnhance) {
        try {
            if (useEnhance) {
                writer.write("#EXTM3U");
            }

            for (Song song : (List<Song>) songs) {
                writer.write("\n#EXTINF:" + song.duration + "," + song.artistName + " - " + song.title + "\n" + song.data);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Opens a restart group, builds a dirty mask, and either shows a surface whose remembered
     * content lambda captures the three arguments or skips. Each argument adds its changed or
     * unchanged value (4 or 2, 32 or 16, 256 or 128) at its own slot, merged with the caller's
     * changed bits.
     */
    public static final void renderPlaceholder(FolderPickerScreen genreItem, WidgetLayout2 genreNavigation, Navigator homeScreenSpacing, UiComposer composer, int changed) {
        composer.startRestartGroup(2096501092);
        int dirty = (composer.changedInstance(genreItem) ? 4 : 2) | changed | (composer.changedInstance(genreNavigation) ? 32 : 16)
                | (composer.changedInstance(homeScreenSpacing) ? 256 : 128);
        // 0x93 keeps bit 0 plus the three unchanged bits 2, 16 and 128, and 146 is their sum. The
        // body may be skipped only when every argument is unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            SurfaceContainer.show(RuntimeHelpers.rememberLambda(112091852,
                    new FolderPickerContent(genreItem, genreNavigation, homeScreenSpacing, 0, (byte) 0), composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }

        // A non-null scope gets a FolderPickerContent holding the same arguments and original
        // changed bits, so this group can be re-run on its own later.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new FolderPickerContent(genreItem, genreNavigation, homeScreenSpacing, changed);
        }
    }

    /**
     * Emits a node filling the full width. Inside it come switches for show prompt and silence, a
     * divider, a header with one radio option per single-item click mode, then a divider, a header
     * with one radio per multiple-items mode, and a closing divider. Every radio receives
     * !showPrompt, so all of them follow the prompt switch. The eight value and callback
     * parameters each take one dirty slot, in declaration order.
     */
    public static final void renderPlaybackOptions(boolean showPrompt, NoArgAction onShowPromptChanged, boolean silence, NoArgAction onSilenceChanged, int singleTapMode, Callback1 onSingleTapModeChanged, int doubleTapMode, Callback1 onDoubleTapModeChanged, UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(260449831);
        int dirty = changed | (composer.changedBoolean(showPrompt) ? 4 : 2) | (composer.changedInstance(onShowPromptChanged) ? 32 : 16)
                | (composer.changedBoolean(silence) ? 256 : 128) | (composer.changedInstance(onSilenceChanged) ? 2048 : 1024)
                | (composer.changedInt(singleTapMode) ? 16384 : 8192) | (composer.changedInstance(onSingleTapModeChanged) ? 131072 : 65536)
                | (composer.changedInt(doubleTapMode) ? 1048576 : 524288)
                | (composer.changedInstance(onDoubleTapModeChanged) ? 8388608 : 4194304);
        // 0x2492493 keeps bit 0 and the unchanged bit of all eight slots; 38347922 is the same
        // mask without bit 0. Equality therefore means nothing changed and no run was forced.
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            UiModifier fillModifier = LayoutModifiers.fillWidthFraction(modifier, 1.0F);
            CompositionKeyGenerator measurePolicy = RememberSaver.columnPolicy(MaterialDefaults.top, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues localMap = composer.currentLocalMap();
            UiModifier materialized = ModifierHelper.materialize(composer, fillModifier);
            // Node setup keeps a fixed order: start the reusable node, create or reuse it, set
            // measure policy, local map and key hash, init the hash, set the modifier. Only then
            // are children emitted, and the node is closed by endGroup(true) at the end of the
            // branch.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.FACTORY);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(ComposerSlotKeys.setMeasurePolicy, composer, measurePolicy);
            ComposerUpdater.set(ComposerSlotKeys.setLocalMap, composer, localMap);
            Integer hashValue = keyHash;
            ComposerUpdater.set(ComposerSlotKeys.setKeyHash, composer, hashValue);
            ComposerUpdater.initHash(composer);
            ComposerUpdater.set(ComposerSlotKeys.setModifier, composer, materialized);

            // The flags move this function's slots into the positions the switch expects. Shifting
            // left by 3 moves showPrompt's slot to 0x70, and shifting left by 6 moves the
            // callback's slot from 0x70 to 0x1c00.
            SwitchPreferenceHelper.switchOption(KindBase.stringResource(R.string.pref_option_show_prompt, composer), showPrompt, false,
                    onShowPromptChanged, composer, dirty << 3 & 0x70 | dirty << 6 & 0x1c00, 4);
            String silenceLabel = KindBase.stringResource(R.string.pref_option_silence, composer);
            int shifted = dirty >> 3;
            // The same remap for the second switch: the silence slot at 0x380 shifts right by 3 to
            // 0x70, and its callback's slot already sits at 0x1c00.
            SwitchPreferenceHelper.switchOption(silenceLabel, silence, false, onSilenceChanged, composer, shifted & 0x70 | dirty & 0x1c00, 4);

            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            renderDivider(composer, LayoutModifiers.paddingVertical(emptyModifier, 8.0F));

            ListItemComposable.text(KindBase.stringResource(R.string.label_single_item, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, ((ThemeData) composer.consume(ThemeLocals.localTypography)).headerStyle,
                    composer, 0, 0, 65534
            );

            // The loop lives in its own replace group, so a changing number of radio options does
            // not move the slots of what follows.
            composer.startReplaceGroup(-1986051699);
            for (int mode : SongClickMode.getSingleItemModes()) {
                SwitchPreferenceHelper.radioOption(UiHelpers.modeName((Resources) composer.consume(CompositionLocals.localResources), mode), mode,
                        singleTapMode, !showPrompt, onSingleTapModeChanged, composer, dirty >> 6 & 0x380 | shifted & 0xe000, 0);
            }
            composer.endGroup(false);

            renderDivider(composer, LayoutModifiers.paddingVertical(emptyModifier, 8.0F));

            ListItemComposable.text(KindBase.stringResource(R.string.label_multiple_items, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, ((ThemeData) composer.consume(ThemeLocals.localTypography)).headerStyle,
                    composer, 0, 0, 65534
            );

            composer.startReplaceGroup(-1986034796);
            for (int mode : SongClickMode.getMultipleItemsModes()) {
                SwitchPreferenceHelper.radioOption(UiHelpers.modeName((Resources) composer.consume(CompositionLocals.localResources), mode), mode,
                        doubleTapMode, !showPrompt, onDoubleTapModeChanged, composer, dirty >> 12 & 0x380 | dirty >> 9 & 0xe000, 0);
            }
            composer.endGroup(false);

            renderDivider(composer, LayoutModifiers.paddingVertical(emptyModifier, 8.0F));

            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda keeps every parameter plus the original changed bits, so a later
            // re-run receives exactly these inputs.
            scope.block = new PlaybackOptionsUpdate(
                    showPrompt,
                    onShowPromptChanged,
                    silence,
                    onSilenceChanged,
                    singleTapMode,
                    onSingleTapModeChanged,
                    doubleTapMode,
                    onDoubleTapModeChanged,
                    modifier,
                    changed
            );
        }
    }

    /**
     * ORs fixed bits into dirty and, when it runs, calls renderOptionsContent with an empty
     * modifier, default keys and a fixed flag value, plus topLevelSpec and optionContent. The
     * restart lambda records what was used. On a run that means the top arrangement, the default
     * alignment and Integer.MAX_VALUE for both size specs; on a skip it means the caller's own
     * values.
     */
    public static final void renderOptionsSection(UiModifier topLevel, WidthSpec topLevelSpec, SpacingRule content, VerticalAlignment contentAlignment, int contentWidthSpec, int contentHeightSpec, ComposableBlock optionContent, UiComposer composer, int changed) {
        composer.startRestartGroup(-1303174015);
        int dirty = changed | 0x36d86;
        UiModifier modifierToUse;
        SpacingRule arrangementToUse;
        VerticalAlignment alignmentToUse;
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            ArrangementImpl top = MaterialDefaults.top;
            alignmentToUse = ModifierDefaults.defaultAlignment;
            ComposerSlotKeys keys = ComposerSlotKeys.DEFAULT;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            renderOptionsContent(emptyModifier, topLevelSpec, keys, optionContent, composer, 14380470);
            modifierToUse = emptyModifier;
            contentWidthSpec = Integer.MAX_VALUE;
            contentHeightSpec = Integer.MAX_VALUE;
            arrangementToUse = top;
        } else {
            composer.skipToGroupEnd();
            modifierToUse = topLevel;
            arrangementToUse = content;
            alignmentToUse = contentAlignment;
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new OptionsSectionUpdate(modifierToUse, topLevelSpec, arrangementToUse, alignmentToUse, contentWidthSpec,
                    contentHeightSpec, optionContent, changed);
        }
    }

    /**
     * Emits a flow-style layout node from four remembered pieces. A LayoutCache is rebuilt when
     * keys change. A WidgetLayout is rebuilt when width spec, arrangement, alignment, the size
     * ints or the cache change. A one-item list wraps content, and a FlowMeasurePolicy is rebuilt
     * when the layout changes. A slot is compared here only when the caller left it 0 in changed;
     * otherwise the caller's bits are kept.
     */
    public static final void renderOptionsContent(UiModifier modifier, WidthSpec widthSpec, ComposerSlotKeys keys, ComposableBlock content, UiComposer composer, int changed) {
        VerticalAlignment alignment = ModifierDefaults.defaultAlignment;
        ArrangementImpl top = MaterialDefaults.top;
        composer.startRestartGroup(-1956591841);
        int dirty;
        // (changed & 6) == 0 means the caller gave no verdict for modifier. It is compared here,
        // adding 4 if changed and 2 if not.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(widthSpec) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(top) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(alignment) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInt(Integer.MAX_VALUE) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInt(Integer.MAX_VALUE) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(keys) ? 1048576 : 524288;
        }
        int flags = (changed & 0xc00000) == 0 ? dirty | (composer.changedInstance(content) ? 8388608 : 4194304) : dirty;
        // 0x492493 keeps bit 0 and the unchanged bits of all eight slots, and 4793490 is that mask
        // minus bit 0. Equality allows skipping.
        if (composer.shouldExecute(flags & 1, (flags & 0x492493) != 4793490)) {
            int keysBits = flags & 0x380000;
            // 1048576 (0x100000) is the changed value of the keys slot, so a keys change forces a
            // fresh LayoutCache. So does the empty marker on first composition.
            int keysChanged = keysBits == 1048576 ? 1 : 0;
            Object cached = composer.rememberedValue();
            EmptyState empty = ComposableDefaults.EMPTY;
            if (keysChanged != 0 || cached == empty) {
                cached = new LayoutCache();
                composer.updateRememberedValue(cached);
            }
            LayoutCache cache = (LayoutCache) cached;
            int shifted = flags >> 3;
            // After the shift by 3, widthSpec's slot sits at 0xe, top's at 0x70, and so on. For
            // each slot, value 4 counts as changed outright, 0 triggers a fresh changed() check,
            // and 2 counts as unchanged. Example: slot 0 gives 0 ^ 6 = 6 > 4, so changed() is
            // asked. Slot 2 gives 4, which is not above 4, so it is not asked. The terms are
            // joined with non-short-circuit |.
            boolean invalid = ((shifted & 0xe ^ 6) > 4 && composer.changed(widthSpec) || (shifted & 6) == 4)
                    | ((shifted & 0x70 ^ 0x30) > 32 && composer.changed(top) || (shifted & 0x30) == 32)
                    | ((shifted & 0x380 ^ 0x180) > 256 && composer.changed(alignment) || (shifted & 0x180) == 256)
                    | ((shifted & 0x1c00 ^ 0xc00) > 2048 && composer.changedInt(Integer.MAX_VALUE) || (shifted & 0xc00) == 2048)
                    | ((0xe000 & shifted ^ 0x6000) > 16384 && composer.changedInt(Integer.MAX_VALUE) || (shifted & 0x6000) == 16384)
                    | composer.changed(cache);
            Object cachedLayout = composer.rememberedValue();
            if (invalid || cachedLayout == empty) {
                float spacing = widthSpec.spacing();
                AlignmentWrapper wrapper = new AlignmentWrapper(alignment);
                WidgetLayout created = new WidgetLayout(widthSpec, top, spacing, wrapper, 0.0F, cache);
                composer.updateRememberedValue(created);
                cachedLayout = created;
            }
            WidgetLayout layout = (WidgetLayout) cachedLayout;
            // The item list is rebuilt when keys, content (slot 0x1c00000 with value 8388608) or
            // the second size int (slot 0x70000) report changed.
            int contentChanged = (keysBits == 1048576 ? 1 : 0) | ((flags & 0x1c00000) == 8388608 ? 1 : 0)
                    | ((flags & 0x70000) == 131072 ? 1 : 0);
            Object cachedItems = composer.rememberedValue();
            if (contentChanged != 0 || cachedItems == empty) {
                // The list holds exactly one ComposableBlock wrapping content. ListContent later
                // iterates it when block runs as this node's children.
                ArrayList list = new ArrayList<>();
                cachedItems = list;
                ItemContent itemContent = new ItemContent(content, 6);
                list.add(new ComposableBlock(-1192950673, true, itemContent));
                composer.updateRememberedValue(cachedItems);
            }
            List items = (List) cachedItems;
            ListContent listContent = new ListContent(items, 8);
            ComposableBlock block = new ComposableBlock(1271844412, true, listContent);
            boolean layoutChanged = composer.changed(layout);
            Object cachedPolicy = composer.rememberedValue();
            // The measure policy depends only on the layout, so it is rebuilt only when the
            // remembered layout is a different instance, or on first use.
            if (layoutChanged || cachedPolicy == empty) {
                cachedPolicy = new FlowMeasurePolicy(layout);
                composer.updateRememberedValue(cachedPolicy);
            }
            NodeAlignment measurePolicy = (NodeAlignment) cachedPolicy;
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues localMap = composer.currentLocalMap();
            UiModifier materialized = ModifierHelper.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.FACTORY);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(ComposerSlotKeys.setMeasurePolicy, composer, measurePolicy);
            ComposerUpdater.set(ComposerSlotKeys.setLocalMap, composer, localMap);
            Integer hashValue = keyHash;
            ComposerUpdater.set(ComposerSlotKeys.setKeyHash, composer, hashValue);
            ComposerUpdater.initHash(composer);
            ComposerUpdater.set(ComposerSlotKeys.setModifier, composer, materialized);
            // Children run after all node properties are set, inside the node group that
            // endGroup(true) closes.
            block.invoke(composer, 0);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new OptionsContentUpdate(modifier, widthSpec, keys, content, changed, 2);
        }
    }

    /**
     * Converts to ARGB, scales each 8-bit channel to 0..1, and derives hue from whichever channel
     * is largest. Saturation is 1 - min / max, or 0 when max is 0. Value is max. Example: (255,
     * 128, 0) gives max 1, min 0 and delta 1. The sector is 128/255 ≈ 0.502, so hue ≈ 30.1,
     * saturation 1, value 1.
     */
    public static final long toHsvColor(long color) {
        long argb = ColorConversions.toArgb(color);
        float red = (float) ((int) ((argb >> 16) & 0XFFL)) / 255.0F;

        float green = (float) ((int) ((argb >> 8) & 0XFFL)) / 255.0F;

        float blue = (float) ((int) (argb & 0XFFL)) / 255.0F;

        float max = Math.max(red, Math.max(green, blue));

        float min = Math.min(red, Math.min(green, blue));

        float delta = max - min;

        // A zero delta (gray) gives hue 0. In the red branch, % 6 keeps a negative sector negative
        // when blue exceeds green. Example: (1, 0, 0.5) gives sector -0.5.
        float sector = delta != 0.0F ? max == red ? (green - blue) / delta % 6.0F : max == green ? (blue - red) / delta + 2.0F : max == blue ? (red - green) / delta + 4.0F : 0.0F : 0.0F;

        float degrees = sector * 60.0F;
        // Wraps negative angles into 0..360, so the -30 from the example above becomes 330.
        float hue = degrees >= 0.0F ? degrees : degrees + 360.0F;

        return HsvColor.fromHsv(hue, max == 0.0F ? 0.0F : 1.0F - min / max, max);
    }

    /**
     * Runs renderSourcePicker first, then collects state.expandedFlow and shows a single icon
     * button. When expanded, its remembered ToggleAction gets 0 as second argument and the active
     * icon; otherwise it gets 1 and the inactive icon. Each branch has its own replace group, so
     * the two actions keep separate remembered slots.
     */
    public static final void renderToggle(FolderPickerState state, Navigator navigateToFolderPicker, UiComposer composer, int changed) {
        composer.startRestartGroup(-677520568);
        int dirty = (composer.changedInstance(state) ? 4 : 2) | changed | (composer.changedInstance(navigateToFolderPicker) ? 32 : 16);
        // 0x13 keeps bit 0 and the unchanged bits of the two slots, and 18 is 2 + 16. Skipping is
        // allowed only when both arguments are unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            int stateBits = dirty & 0xe;
            renderSourcePicker(state, navigateToFolderPicker, composer, dirty & 0x70 | (stateBits | 0x48));
            boolean expanded = (Boolean) ComposeWidgets.collectAsState(ComposeHelpers.asFlow(state.expandedFlow), composer).getValue();
            EmptyState empty = ComposableDefaults.EMPTY;
            if (expanded) {
                composer.startReplaceGroup(-1963697282);
                // A stateBits value of 4 means the caller already reported state as changed;
                // otherwise changedInstance decides. Either way, or when nothing is remembered
                // yet, a new action is stored.
                int stateChanged = stateBits != 4 && !composer.changedInstance(state) ? 0 : 1;
                Object action = composer.rememberedValue();
                if (stateChanged != 0 || action == empty) {
                    action = new ToggleAction(state, 0);
                    composer.updateRememberedValue(action);
                }
                ComposeWidgets.iconButton((NoArgAction) action, null, false, ModifierHelper.activeIcon, composer, 24576, 14);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1963441935);
                int stateChanged = stateBits != 4 && !composer.changedInstance(state) ? 0 : 1;
                Object action = composer.rememberedValue();
                if (stateChanged != 0 || action == empty) {
                    action = new ToggleAction(state, 1);
                    composer.updateRememberedValue(action);
                }
                ComposeWidgets.iconButton((NoArgAction) action, null, false, ModifierHelper.inactiveIcon, composer, 24576, 14);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PickerScopeUpdate(state, navigateToFolderPicker, changed, 1);
        }
    }

    /**
     * Only navigator is compared for dirty, adding 32 or 16. screen is passed through to the
     * restart lambda. A remembered FolderSelectAction is rebuilt when the context or the navigator
     * changes, then handed to actionEffect with flag 48.
     */
    public static final void renderFolderPicker(FolderPickerScreen screen, Navigator navigator, UiComposer composer, int changed) {
        composer.startRestartGroup(269987707);
        int dirty = (composer.changedInstance(navigator) ? 32 : 16) | changed;
        boolean unchanged = false;
        // 0x11 keeps bit 0 and navigator's unchanged bit 16. The value 16 means the navigator is
        // unchanged and no run was forced.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x11) != 16)) {
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            boolean invalid = composer.changedInstance(context) | ((dirty & 0x70) == 32 || composer.changedInstance(navigator) ? true : unchanged);
            Object cached = composer.rememberedValue();
            if (invalid || cached == ComposableDefaults.EMPTY) {
                cached = new FolderSelectAction(context, navigator);
                composer.updateRememberedValue(cached);
            }
            ComposeWidgets.actionEffect((Callback1) (FunctionRef) cached, null, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new FolderPickerUpdate(screen, navigator, changed, 2);
        }
    }

    /**
     * Collects state.selectionFlow as observed state and remembers two callbacks for actionEffect.
     * SourceSelectAction is rebuilt when selection, context, navigator or state change.
     * SourceDismissAction is rebuilt when selection or context change. fallback is always true, so
     * a state slot of 4 or a changed state instance both set invalid.
     */
    public static final void renderSourcePicker(FolderPickerState state, Navigator navigateToFolderPicker, UiComposer composer, int changed) {
        composer.startRestartGroup(-1059582339);
        int dirty = (composer.changedInstance(state) ? 4 : 2) | changed | (composer.changedInstance(navigateToFolderPicker) ? 32 : 16);
        boolean fallback = true;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            ObservedState selection = ComposeWidgets.collectAsState(ComposeHelpers.asFlow(state.selectionFlow), composer);
            boolean inputsChanged = composer.changed(selection) | composer.changedInstance(context);
            boolean invalid = ((dirty & 0x70) == 32 || composer.changedInstance(navigateToFolderPicker)) | inputsChanged
                    | ((dirty & 0xe) != 4 && !composer.changedInstance(state) ? false : fallback);
            Object cached = composer.rememberedValue();
            EmptyState empty = ComposableDefaults.EMPTY;
            if (invalid || cached == empty) {
                cached = new SourceSelectAction(context, navigateToFolderPicker, selection, state);
                composer.updateRememberedValue(cached);
            }
            Callback1 onSelect = (Callback1) (FunctionRef) cached;
            boolean dismissChanged = composer.changed(selection) | composer.changedInstance(context);
            Object cachedDismiss = composer.rememberedValue();
            if (dismissChanged || cachedDismiss == empty) {
                cachedDismiss = new SourceDismissAction(context, selection);
                composer.updateRememberedValue(cachedDismiss);
            }
            ComposeWidgets.actionEffect(onSelect, (NoArgAction) (FunctionRef) cachedDismiss, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PickerScopeUpdate(state, navigateToFolderPicker, changed, 0);
        }
    }

    /**
     * Emits a childless layout node with the EMPTY_POLICY measure policy and the given modifier.
     * It opens no restart group of its own, so it recomposes only as part of its caller.
     */
    public static final void renderDivider(UiComposer composer, UiModifier modifier) {
        MaterialPalette measurePolicy = MaterialPalette.EMPTY_POLICY;

        int keyHash = Long.hashCode(composer.compoundKeyHash);

        UiModifier materialized = ModifierHelper.materialize(composer, modifier);

        LocalValues localMap = composer.currentLocalMap();

        composer.startReusableNode();

        if (composer.inserting) {
            composer.createNode(LayoutNodes.FACTORY);
        } else {
            composer.useNode();
        }
        ComposerUpdater.set(ComposerSlotKeys.setMeasurePolicy, composer, measurePolicy);

        ComposerUpdater.set(ComposerSlotKeys.setLocalMap, composer, localMap);

        ComposerUpdater.initHash(composer);

        ComposerUpdater.set(ComposerSlotKeys.setModifier, composer, materialized);

        Integer hashValue = keyHash;
        ComposerUpdater.set(ComposerSlotKeys.setKeyHash, composer, hashValue);

        composer.endGroup(true);
    }

    /**
     * Shows a top bar. Its title lambda captures state, folderInfo and navigator, and its actions
     * lambda is SectionHeaderActions over state. The dirty mask and skip test follow the same
     * three-slot pattern as renderPlaceholder.
     */
    public static final void renderSectionHeader(FolderPickerState state, Navigator navigateToFolderPicker, WidgetLayout2 folderInfo, UiComposer composer, int changed) {
        composer.startRestartGroup(-304776930);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(navigateToFolderPicker) ? 32 : 16)
                | (composer.changedInstance(folderInfo) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            TopBars.topBar(null, TopBars.colors(composer),
                    RuntimeHelpers.rememberLambda(1187672761, new SectionHeaderContent(state, folderInfo, navigateToFolderPicker), composer),
                    null, null, null, 0, null, false, null, 0.0F,
                    0L, 0L, 0L, 0L, 0L, RuntimeHelpers.rememberLambda(1361062560, new SectionHeaderActions(state, 0), composer),
                    composer, 384, 131065
            );
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SectionHeaderContent(state, navigateToFolderPicker, folderInfo, changed);
        }
    }

    /**
     * Resolves defaults for layout, node flag and elevation inside a defaults group, then
     * delegates everything to SwitchLayout.render. The default layout is a DirectionalState
     * remembered per state and layout direction, so switching direction rebuilds it. The restart
     * lambda stores the resolved values, not the caller's originals.
     */
    public static final void renderSwitch(VerticalRef state, UiModifier modifier, SizeSpec checkedState, GravityHolder shape, FlagsHolder flags, boolean enabled, LayoutFlag layoutFlag, NodeFlag nodeFlag, ElevationHolder elevation, ComposableBlock content, UiComposer composer, int changed) {
        composer.startRestartGroup(-1590376023);
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16)
                | (composer.changed(checkedState) ? 256 : 128) | (composer.changed(shape) ? 2048 : 1024)
                | 0x36000 | (composer.changed(flags) ? 8388608 : 4194304) | 0x36000000;
        boolean enabledToUse = true;
        boolean unchanged = false;
        LayoutFlag layoutToUse;
        NodeFlag nodeToUse;
        ElevationHolder elevationToUse;
        // 0x12492493 keeps bit 0 and the unchanged bit of ten slots, and 306783378 is that mask
        // minus bit 0.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer.startDefaults();
            // With changed bit 0 set and defaults still valid, the defaults group is skipped and
            // the values passed in are reused as they are.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                enabledToUse = enabled;
                layoutToUse = layoutFlag;
                nodeToUse = nodeFlag;
                elevationToUse = elevation;
            } else {
                int stateFlags = dirty & 0xe | 0x1b0;
                LayoutOrientation direction = (LayoutOrientation) composer.consume(UiLocals.localLayoutDirection);
                // Same slot test as in renderOptionsContent. A state slot of 4 is changed
                // outright, a slot left at 0 asks composer.changed, and 2 counts as unchanged.
                boolean stateChanged = (stateFlags & 0xe ^ 6) > 4 && composer.changed(state) || (stateFlags & 6) == 4 ? true : unchanged;
                boolean invalid = composer.changedInt(direction.ordinal()) | stateChanged;
                Object cached = composer.rememberedValue();
                if (invalid || cached == ComposableDefaults.EMPTY) {
                    cached = new DirectionalState(state, direction);
                    composer.updateRememberedValue(cached);
                }
                DirectionalState directional = (DirectionalState) cached;
                nodeToUse = NodeFlag.DEFAULT;
                elevationToUse = ElevationDefaults.defaultElevation(composer);
                layoutToUse = directional;
            }
            composer.endDefaults();
            SwitchLayout.render(modifier, state, checkedState, flags, enabledToUse, elevationToUse, shape, layoutToUse, nodeToUse, content, composer,
                    0x36180000 | (dirty >> 3 & 0xe | 0x6000 | dirty << 3 & 0x70 | dirty & 0x380 | 0xc00 | dirty >> 6 & 0x70000),
                    dirty >> 9 & 0xe | 0x1b6d80
            );
        } else {
            composer.skipToGroupEnd();
            enabledToUse = enabled;
            layoutToUse = layoutFlag;
            nodeToUse = nodeFlag;
            elevationToUse = elevation;
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SwitchUpdate(state, modifier, checkedState, shape, flags, enabledToUse, layoutToUse, nodeToUse, elevationToUse, content, changed);
        }
    }

    /**
     * Validates the actual serializer's kind, then fails when its descriptor has an element with
     * the discriminator's name, since that property and the discriminator key would land in the
     * same JSON object. The message says "in ALL_JSON_OBJECTS class discriminator mode" when that
     * mode is set and both serial names are equal; otherwise it names the base class.
     */
    public static final void checkDiscriminatorConflict(JsonCodec json, ValueSerializer baseClassSerializer, ValueSerializer actualSerializer, String classDiscriminator) {
        DescriptorInfo descriptor = actualSerializer.getDescriptor();
        PolymorphismChecks.validateKind(json, descriptor);
        if (SerialNames.elementNames(descriptor).contains(classDiscriminator)) {
            String baseName = baseClassSerializer.getDescriptor().serialName();
            String actualName = actualSerializer.getDescriptor().serialName();
            String message = ComposerInsertion.joinThree(ComposerInsertion.joinFive("Class '", actualName, "' cannot be serialized ",
                    json.configuration.discriminatorMode == DiscriminatorPolicy.ALL_JSON_OBJECTS && Equality.areEqual(baseName, actualName)
                    ? "in ALL_JSON_OBJECTS class discriminator mode"
                    : StringJoin.wrap('\'', "as base class '", baseName),
                    " because it has property name that conflicts with JSON class discriminator '"), classDiscriminator, "'.");
            throw new DiscriminatorConflictException(message,
                    "You can either change class discriminator in JsonConfiguration, or rename property with @SerialName annotation.");
        }
    }

    /**
     * Reports the whole text: startOffset 0, partialEndOffset equal to its length,
     * partialStartOffset -1. Selection start and end are unpacked from the single packed selection
     * long.
     */
    public static final ExtractedText toExtractedText(EditorValue value) {
        ExtractedText extracted = new ExtractedText();
        String text = value.text.value;
        extracted.text = text;
        extracted.startOffset = 0;
        extracted.partialEndOffset = text.length();
        extracted.partialStartOffset = -1;
        long selection = value.selection;
        extracted.selectionStart = PackedRange.start(selection);
        extracted.selectionEnd = PackedRange.end(selection);
        // single-line flag when the text has no line break
        extracted.flags = !StringSearch.containsChar(value.text.value, '\n') ? 1 : 0;
        return extracted;
    }

    /**
     * Adds nothing unless the range is non-collapsed and fileUri is non-empty. Then it adds one
     * menu item per activity loaded from TextProcessors.resolver, keyed by list index and labelled
     * with the activity's loaded label, between two dividers. With no activities, not even a
     * divider is added.
     */
    public static final void addShareTargets(MenuBuilder menu, Context context, boolean getAlternate, CharSequence fileUri, long range) {
        if (!PackedRange.isCollapsed(range) && fileUri.length() != 0) {
            PackageManager packageManager = context.getPackageManager();
            List activities = (List) TextProcessors.resolver.load(context);

            if (!activities.isEmpty()) {
                menu.addDivider();

                int size = activities.size();
                for (int index = 0; index < size; index++) {
                    ResolveInfo resInfo = (ResolveInfo) activities.get(index);
                    ItemKey key = new ItemKey(index);

                    String label = resInfo.loadLabel(packageManager).toString();

                    ProcessTextAction action = new ProcessTextAction(context, resInfo, getAlternate, fileUri, range);

                    MenuItem item = new MenuItem(key, label, 0, action);
                    menu.items.append(item);
                }
                menu.addDivider();
            }
        }
    }

    /**
     * Appends count question marks separated by commas, for SQL-style placeholders: 3 gives
     * "?,?,?". Zero or a negative count appends nothing.
     */
    public static final void appendPlaceholders(int count, StringBuilder sb) {
        for (int index = 0; index < count; ++index) {
            sb.append("?");
            if (index < count - 1) {
                sb.append(",");
            }
        }
    }

    public static final SourceDecoder createDecoder(ValueSource source) {
        return new SourceDecoder(source);
    }

    /**
     * Collects item indices to keep. These are every index from the smallest interval start to the
     * largest interval end, capped at itemCount - 1, plus pinned items whose index, found by key,
     * lies outside that span yet inside the item count. The result is sorted. With no intervals
     * and no pinned items it returns the shared IntLists.EMPTY.
     */
    public static final IntList computeVisibleIndices(LazyItemProvider pinnedItemsList, LazyLayoutState laneInfo, PinnedRanges nearestRange) {
        SnapshotValue layoutState = (SnapshotValue) laneInfo.layoutInfoState;
        SnapshotList pinnedItems = ((LayoutSnapshot) SnapshotReads.readable(layoutState.record, layoutState)).items;
        IntervalVector intervals = nearestRange.intervals;
        int intervalCount = intervals.size;
        // Starts at 1 so that, with no intervals, minIndex 1 exceeds maxIndex 0. The range loop
        // then adds nothing, and every valid pinned index counts as outside the span.
        int minIndex = 1;
        if ((intervalCount != 0 ? 1 : 0) == 0 && pinnedItems.isEmpty()) {
            return IntLists.EMPTY;
        }
        IntList indices = new IntList();
        int maxIndex;
        if (nearestRange.intervals.size != 0) {
            int size = intervals.size;
            if (size == 0) {
                Errors.noSuchElement("MutableVector is empty.");
                return null;
            }
            Object[] content = intervals.content;
            minIndex = ((Interval) content[0]).start;
            for (int index = 0; index < size; index++) {
                int start = ((Interval) content[index]).start;
                if (start < minIndex) {
                    minIndex = start;
                }
            }
            if (minIndex < 0) {
                Requirements.illegalArgument("negative minIndex");
            }
            int endSize = intervals.size;
            if (endSize == 0) {
                Errors.noSuchElement("MutableVector is empty.");
                return null;
            }
            Object[] endContent = intervals.content;
            int maxEnd = ((Interval) endContent[0]).end;
            for (int index = 0; index < endSize; index++) {
                int end = ((Interval) endContent[index]).end;
                if (end > maxEnd) {
                    maxEnd = end;
                }
            }
            // Example: intervals 3..7 and 5..12 with 10 items give minIndex 3 and maxIndex min(12,
            // 9) = 9.
            maxIndex = Math.min(maxEnd, pinnedItemsList.itemCount() - 1);
        } else {
            maxIndex = 0;
        }
        int pinnedCount = pinnedItems.count();
        for (int index = 0; index < pinnedCount; index++) {
            PinnedItem item = (PinnedItem) pinnedItems.get(index);
            Object key = item.key;
            int found = LazyIndices.findIndexByKey(item.index, pinnedItemsList, key);
            // Indices inside minIndex..maxIndex are left to the range loop, so none is added
            // twice. A negative or too-large lookup result is dropped.
            if ((minIndex > found || found > maxIndex) && found >= 0 && found < pinnedItemsList.itemCount()) {
                indices.add(found);
            }
        }
        // Stops on equality rather than stepping past maxIndex. Each index from minIndex to
        // maxIndex is added once.
        if (minIndex <= maxIndex) {
            while (true) {
                indices.add(minIndex);
                if (minIndex == maxIndex) {
                    break;
                }
                minIndex++;
            }
        }
        int size = indices.size;
        if (size == 0) {
            return indices;
        }
        int[] content = indices.content;
        // Sorts only the used prefix of the backing array; slots past size are left alone.
        Arrays.sort(content, 0, size);
        return indices;
    }

    /**
     * Rejects enum, primitive and polymorphic kinds as the actual serializer for polymorphic JSON,
     * each with its own message. Any other kind passes.
     */
    public static final void throwIfNotPolymorphic(KindBase kind) {
        if (kind instanceof EnumTypeKind) {
            SwitchedDispatcher.throwIllegalState("Enums cannot be serialized polymorphically with '" + "type" + "' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead");
        } else if (kind instanceof ScalarKind) {
            SwitchedDispatcher.throwIllegalState("Primitives cannot be serialized polymorphically with '" + "type" + "' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead");
        } else if (kind instanceof PolyKind) {
            SwitchedDispatcher.throwIllegalState("Actual serializer for polymorphic cannot be polymorphic itself");
        }
    }

    /**
     * Returns 0 when granted. Returns -1 when the plain permission check fails or no package can
     * be found for the uid. Returns -2 when the permission passes but its app op is not
     * MODE_ALLOWED. Permissions with no app op are decided by the plain check alone.
     */
    public static int getPermissionStatus(Context context, String permission) {
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String useableCallingPackage = context.getPackageName();
        int permissionCheckResult = context.checkPermission(permission, pid, uid);
        if (permissionCheckResult == PackageManager.PERMISSION_DENIED) {
            return -1;
        } else {
            String appOp = AppOpsManager.permissionToOp(permission);
            if (appOp == null) {
                return 0;
            } else {
                // Falls back to the first package registered for this uid when the context has no
                // package name; none at all counts as denied.
                if (useableCallingPackage == null) {
                    String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
                    if (packagesForUid != null && packagesForUid.length > 0) {
                        useableCallingPackage = packagesForUid[0];
                    } else {
                        return -1;
                    }
                }

                int callingUid = android.os.Process.myUid();
                String callingPackage = context.getPackageName();
                int mode;
                // For this app's own uid and package on Android Q and later, checkOpNoThrow is
                // used twice. The first check uses the Binder calling uid; if that allows, a
                // second uses this uid with the op package name. A missing AppOpsManager yields
                // MODE_IGNORED. Earlier versions and other callers use noteProxyOpNoThrow.
                if (callingUid == uid && Objects.equals(callingPackage, useableCallingPackage)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);

                        mode = appOpsManager == null ? AppOpsManager.MODE_IGNORED : appOpsManager.checkOpNoThrow(appOp, Binder.getCallingUid(), useableCallingPackage);
                        if (mode == AppOpsManager.MODE_ALLOWED) {
                            String opPackageName = ContextCompatHelper.opPackageName(context);
                            mode = appOpsManager != null ? appOpsManager.checkOpNoThrow(appOp, uid, opPackageName) : AppOpsManager.MODE_IGNORED;
                        }
                    } else {
                        mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(appOp, useableCallingPackage);
                    }
                } else {
                    mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(appOp, useableCallingPackage);
                }

                return mode != AppOpsManager.MODE_ALLOWED ? -2 : 0;
            }
        }
    }

    /**
     * The first ClassDiscriminatorAnnotation on the descriptor wins; without one, the JSON
     * configuration's default discriminator is used.
     */
    public static final String getClassDiscriminator(JsonCodec json, DescriptorInfo descriptor) {
        for (Annotation annotation : (List<Annotation>) descriptor.getAnnotations()) {
            if (annotation instanceof ClassDiscriminatorAnnotation) {
                return ((ClassDiscriminatorAnnotation) annotation).discriminator();
            }
        }
        return json.configuration.classDiscriminator;
    }

    /**
     * Inclusive on all four edges: for a quad spanning 0..10 on both axes, the point (10, 0) is
     * inside. A NaN coordinate fails every comparison, giving false.
     */
    public static final boolean containsPoint(FloatQuad quad, float px, float py) {
        float x1 = quad.left;
        float x2 = quad.right;
        float y1 = quad.top;
        float y2 = quad.bottom;
        return (px <= x2 && x1 <= px) && (py <= y2 && y1 <= py);
    }

    /**
     * Reads the cached row for the artist, track type and song type. A row at least seven days old
     * triggers a second query with 0 as third argument, whose count is discarded; the old row's
     * data is still returned this time. An absent flag gives ImageLookupEmpty and a stored path
     * gives ImageLookupFound. No row, or a null path, gives ImageLookupMissing.
     */
    public static ImageLookupResult lookupCachedImage(long artistId, int trackType, int songType) {
        MusicDatabase db = MediaUtils.getMusicDatabase();
        SongDao playCountDao = db.songDao();

        PlayCountEntry e = (PlayCountEntry) RuntimeHelpers.performBlocking(playCountDao.database, true, false,
                new CacheQuery(trackType, songType, 1, artistId));
        if (e != null) {
            if (System.currentTimeMillis() - e.updatedAt >= 604800000L) {//7 Day
                ((Number) RuntimeHelpers.performBlocking(playCountDao.database, false, true,
                        new CacheQuery(trackType, songType, 0, artistId))).intValue();
            }
            if (e.absent) {
                return ImageLookupEmpty.INSTANCE;
            }
            String path = e.path;
            if (path != null) {
                return new ImageLookupFound(path);
            }
        }
        return ImageLookupMissing.INSTANCE;
    }

    @Override
    public int nextIndex(int toIndex) {
        return findNext(toIndex);
    }

    @Override
    public int previousIndex(int fromIndex) {
        return findPrevious(fromIndex);
    }

    /**
     * Returns the previous index only when findPrevious finds yet another index before it.
     * Example: if findPrevious gives 4 but findPrevious(4) gives -1, the result is -1 even though
     * 4 exists.
     */
    @Override
    public int previousIndexSkippingOne(int fromIndex) {
        int index = findPrevious(fromIndex);
        if (index == -1) {
            return -1;
        }
        if (findPrevious(index) == -1) {
            return -1;
        }
        return index;
    }

    /**
     * Mirror of previousIndexSkippingOne: the next index is returned only when one more exists
     * after it, otherwise -1.
     */
    @Override
    public int nextIndexSkippingOne(int toIndex) {
        int index = findNext(toIndex);
        if (index == -1) {
            return -1;
        }
        if (findNext(index) == -1) {
            return -1;
        }
        return index;
    }

    /**
     * Subclass contract shared with findNext: return the neighbouring index, or -1 when there is
     * none, since the navigator methods test for exactly -1.
     */
    public abstract int findPrevious(int index);

    public abstract int findNext(int index);

    /**
     * The cast to T is unchecked and erased at runtime, so the original Throwable is thrown as it
     * is, checked or not, with no throws clause needed at the callers. Returning RuntimeException
     * lets callers write throw sneakyThrow(...), which ends that branch for flow analysis.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
