/*
 * A multi-purpose holder whose behaviour depends on the `kind` fixed by each constructor, with
 * `primary`, `secondary` and `number` reinterpreted per kind. Kind 6 snapshots item keys over an
 * index window of an interval list; kind 5 is that interval list, built with addRange and queried
 * through findRange. The int-array kinds track per-lane values in a sliding window (setLaneValue,
 * getLane, shiftWindow) plus a sorted deque of lane colors. Kind 2 holds a gradient Shader or
 * ColorStateList from inflate, and kind 3 wraps a PanelBinding for the panel-provider methods.
 * Kinds 7 and 10 carry a RealAudio chunk or an HTTP status line for toString, and insertNode and
 * shiftRange edit packed node triples in long arrays.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import player.phonograph.model.Song;
import player.phonograph.plus.R;

/**
 * The casts in every method assume the field layout that the matching constructor set up, so
 * callers must pair each method with the kind it was written for.
 */
public final class ComplexColor implements PanelViewsProvider {
    /**
     * Chosen once per constructor; toString switches on it to decide how to print the fields.
     */
    public final int kind;
    public Object primary;
    public Object secondary;
    /**
     * Meaning varies by kind: first index of the key window, running total of interval sizes, lane
     * window offset, chunk length, default color, cached panel height, status code or used length
     * of the node array.
     */
    public int number;

    /**
     * Builds a key snapshot for absolute indices first..last of the converter's intervals, filling
     * both a key array indexed by position minus number and a table that indexOf searches by key.
     */
    public ComplexColor(IndexSpan nearestRange, ListConverter converter) {
        this.kind = 6;
        ComplexColor intervals = converter.getIntervals();
        int first = nearestRange.first;
        if (first < 0) {
            InlineChecks.failPrecondition("negative nearestRange.first");
        }
        // The window is clipped to the existing items: first=5, last=20 with 12 items gives
        // last=11 and a 7-slot array starting at number=5.
        int last = Math.min(nearestRange.last, intervals.number - 1);
        // An empty window leaves a zero-length key array, so getValue returns null for every index
        // and number stays 0.
        if (last < first) {
            this.primary = ObjectIntMaps.EMPTY;
            secondary = new Object[0];
            number = 0;
        } else {
            int size = last - first + 1;
            secondary = new Object[size];
            number = first;
            StateObserverTable map = new StateObserverTable(size);
            RangeVector vector = (RangeVector) intervals.primary;
            if (first < 0 || first >= intervals.number) {
                InlineChecks.failIndex("Index " + first + ", size " + intervals.number);
            }
            if (last < 0 || last >= intervals.number) {
                InlineChecks.failIndex("Index " + last + ", size " + intervals.number);
            }
            if (last < first) {
                InlineChecks.failArgument("toIndex (" + last + ") should be not smaller than fromIndex (" + first + ")");
            }
            // Finds the interval holding `first`; the loop then walks consecutive intervals until
            // one starts past `last`.
            int position = IntervalSearch.binarySearch(first, vector);
            int start = ((IndexRange) vector.content[position]).startIndex;
            while (start <= last) {
                IndexRange range = (IndexRange) vector.content[position];
                KeyProvider key = range.value.getKey();
                int rangeStart = range.startIndex;
                int from = Math.max(first, rangeStart);
                // Clips the interval to the window: an interval starting at 8 with size 5 covers
                // 8..12, which with first=5, last=11 gives from=8, to=11.
                int to = Math.min(last, range.size + rangeStart - 1);
                if (from <= to) {
                    while (true) {
                        Object itemKey;
                        // The provider is asked with an index relative to the interval start; when
                        // there is no provider or it returns null, a DefaultIndexKey built from
                        // the absolute index is used instead.
                        if (key == null || (itemKey = key.keyFor(from - rangeStart)) == null) {
                            itemKey = new DefaultIndexKey(from);
                        }
                        map.put(from, itemKey);
                        ((Object[]) secondary)[from - number] = itemKey;
                        if (from == to) {
                            break;
                        }
                        from++;
                    }
                }
                // Intervals are contiguous, so adding the size gives the next interval's start.
                start += range.size;
                position++;
            }
            this.primary = map;
        }
    }

    /**
     * Reads one chunk: a 4-character id, then a 32-bit length that includes the 8 header bytes,
     * then length-8 bytes of body.
     */
    public static ComplexColor readChunk(RandomAccessFile file) throws IOException, CorruptFileException {
        String id = AudioFileUtils.readString(file, 4);
        // A length of 2^31 or more turns negative in the int cast and is then rejected by the
        // less-than-8 check.
        int length = (int) AudioFileUtils.readUInt32(file);
        if (length < 8) {
            // Subtracting 4 reports the position where the length field began.
            throw new CorruptFileException("Corrupt file: RealAudio chunk length at position " + (file.getFilePointer() - 4L)
                    + " cannot be less than 8");
        }
        // The 8 header bytes are already consumed, so the chunk may extend at most 8 bytes past
        // what remains: at pointer 100 in a 150-byte file the largest allowed length is 58.
        if (length > file.length() - file.getFilePointer() + 8L) {
            throw new CorruptFileException(StringBuilders.of("Corrupt file: RealAudio chunk length of ", length, " at position ")
                    .append(file.getFilePointer() - 4L).append(" extends beyond the end of the file").toString());
        }
        byte[] data = new byte[length - 8];
        file.readFully(data);
        // Kind 7 stores the id in primary, the length in number and the body in secondary, which
        // toString prints as id, tab, length.
        return new ComplexColor(id, length, data, 7);
    }

    /**
     * Binary search over lane entries sorted by index; returns the position of an exact match or
     * -(insertion point + 1). With indices 2, 5, 9 and lane 6, low ends at 2, so the result is -3.
     */
    public static int findLaneIndex(int lane, List list) {
        int high = list.size() - 1;
        int low = 0;
        while (low <= high) {
            // The addition binds before the unsigned shift, so this halves low + high and stays
            // non-negative even if the sum overflows.
            int mid = low + high >>> 1;
            int diff = ((LaneEntry) list.get(mid)).index - lane;
            if (diff < 0) {
                low = mid + 1;
                continue;
            }
            if (diff <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        return -(low + 1);
    }

    /**
     * Parses an XML color resource whose root is either a selector, returned as a ColorStateList
     * holder, or a gradient, returned as a Shader holder.
     */
    public static ComplexColor inflate(Resources resources, int id, Resources.Theme theme) throws IOException, XmlPullParserException {
        XmlPullParser xml = resources.getXml(id);
        AttributeSet set = Xml.asAttributeSet(xml);
        int next;
        do {
            next = xml.next();
        } while (next != 2 && next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        String name = xml.getName();
        if (!name.equals("gradient")) {
            if (!name.equals("selector")) {
                throw new XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag "
                        + name);
            }
            ColorStateList list = ColorStateLists.inflate(resources, xml, set, theme);
            // The selector's default color is kept in number so a caller can still use a plain
            // color.
            return new ComplexColor(null, list, list.getDefaultColor());
        }
        String gradientName = xml.getName();
        if (!gradientName.equals("gradient")) {
            throw new XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + gradientName);
        }
        // Each attribute below is read from the typed array only when the raw android attribute is
        // present; otherwise it falls back to 0.
        TypedArray array = TypedArrays.obtainAttributes(resources, theme, set, Styleables.GRADIENT_COLOR);
        float startX;
        if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null) {
            startX = array.getFloat(8, 0.0F);
        } else {
            startX = 0.0F;
        }
        float startY;
        if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null) {
            startY = array.getFloat(9, 0.0F);
        } else {
            startY = 0.0F;
        }
        float endX = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null
                ? array.getFloat(10, 0.0F) : 0.0F;
        float endY;
        if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null) {
            endY = array.getFloat(11, 0.0F);
        } else {
            endY = 0.0F;
        }
        float centerX;
        if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null) {
            centerX = array.getFloat(3, 0.0F);
        } else {
            centerX = 0.0F;
        }
        float centerY;
        if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null) {
            centerY = array.getFloat(4, 0.0F);
        } else {
            centerY = 0.0F;
        }
        int type;
        if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null) {
            type = array.getInt(2, 0);
        } else {
            type = 0;
        }
        int startColor;
        if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null) {
            startColor = array.getColor(0, 0);
        } else {
            startColor = 0;
        }
        // Recorded separately so the fallback below can pick a three-color instead of a two-color
        // gradient.
        boolean hasCenterColor = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null;
        int centerColor = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null
                ? array.getColor(7, 0) : 0;
        int endColor;
        if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null) {
            endColor = array.getColor(1, 0);
        } else {
            endColor = 0;
        }
        int tileMode;
        if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null) {
            tileMode = array.getInt(6, 0);
        } else {
            tileMode = 0;
        }
        float gradientRadius = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null
                ? array.getFloat(5, 0.0F) : 0.0F;
        // Recycled before the item loop, which obtains its own typed array for each item.
        array.recycle();
        // Items count only when they are direct children of the gradient tag.
        int innerDepth = xml.getDepth() + 1;
        ArrayList<Float> offsets = new ArrayList<>(20);
        ArrayList<Integer> colors = new ArrayList<>(20);
        while (true) {
            int event = xml.next();
            if (event == 1) {
                break;
            }
            int depth = xml.getDepth();
            // END_TAG (3) shallower than the items marks the gradient's own end tag, so reading
            // stops there.
            if (depth < innerDepth && event == 3) {
                break;
            }
            if (event == 2 && depth <= innerDepth && xml.getName().equals("item")) {
                TypedArray itemArray = TypedArrays.obtainAttributes(resources, theme, set, Styleables.GRADIENT_COLOR_ITEM);
                boolean hasColor = itemArray.hasValue(0);
                boolean hasOffset = itemArray.hasValue(1);
                // An item missing either color or offset aborts the whole inflation rather than
                // being skipped.
                if (!hasColor || !hasOffset) {
                    throw new XmlPullParserException(xml.getPositionDescription()
                            + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                }
                int itemColor = itemArray.getColor(0, 0);
                float itemOffset = itemArray.getFloat(1, 0.0F);
                itemArray.recycle();
                colors.add(Integer.valueOf(itemColor));
                offsets.add(Float.valueOf(itemOffset));
            }
        }
        ColorStops stops;
        // Explicit item stops take precedence; the start, center and end colors are used only when
        // no items were found.
        if (colors.size() > 0) {
            stops = new ColorStops(colors, offsets);
        } else {
            stops = null;
        }
        if (stops == null) {
            if (hasCenterColor) {
                stops = new ColorStops(startColor, centerColor, endColor);
            } else {
                stops = new ColorStops(startColor, endColor);
            }
        }
        Shader shader;
        // Type 0 or any unknown value gives a linear gradient, 1 radial and 2 sweep; tileMode 1
        // maps to REPEAT, 2 to MIRROR and anything else to CLAMP.
        if (type != 1) {
            shader = type != 2
                    ? new LinearGradient(startX, startY, endX, endY, (int[]) stops.colors, (float[]) stops.offsets,
                    tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT)
                    : new SweepGradient(centerX, centerY, (int[]) stops.colors, (float[]) stops.offsets);
        } else {
            // A radial gradient cannot be built without a positive radius, including when the
            // attribute is missing and defaulted to 0.
            if (gradientRadius <= 0.0F) {
                throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
            }
            shader = new RadialGradient(centerX, centerY, gradientRadius, (int[]) stops.colors, (float[]) stops.offsets,
                    tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
        }
        // A gradient result carries no state list and a color of 0.
        return new ComplexColor(shader, null, 0);
    }

    /**
     * These panel methods read views out of the PanelBinding held in primary by the kind-3
     * constructor.
     */
    @Override
    public View getContentView() {
        return (View) ((PanelBinding) primary).contentView;
    }

    @Override
    public boolean getAnchored() {
        return false;
    }

    @Override
    public boolean getCollapsible() {
        return false;
    }

    /**
     * Gradients report false; a color-state-list result reports whether its list changes with view
     * state.
     */
    public boolean getStateful() {
        if ((Shader) primary == null) {
            ColorStateList colorStateList = (ColorStateList) this.secondary;
            if (colorStateList != null && colorStateList.isStateful()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resets the lane values and drops every lane color entry; the window offset in number is left
     * as is.
     */
    public void clear() {
        ArrayOps.fill((int[]) primary, 0, 0, 6);
        ((LaneDeque) secondary).clear();
    }

    /**
     * Keeps the deque sorted by lane so findLaneIndex works: a miss inserts at the insertion
     * point, a hit replaces the values in place, and null removes an existing entry or does
     * nothing.
     */
    public void putColors(int[] colors, int lane) {
        LaneDeque entries = (LaneDeque) this.secondary;
        int index = findLaneIndex(lane, entries);
        if (index < 0) {
            if (colors == null) {
                return;
            }
            entries.add(-(index + 1), new LaneEntry(colors, lane));
            return;
        }
        if (colors == null) {
            entries.removeAt(index);
            return;
        }
        ((LaneEntry) entries.get(index)).values = colors;
    }

    /**
     * Values are stored plus one so that a zero slot means unset; setting 3 stores 4, which
     * getLane reads back as 3.
     */
    public void setLaneValue(int lane, int value) {
        if (lane < 0) {
            InlineChecks.failArgument("Negative lanes are not supported");
        }
        // Moves or grows the window first so that lane - number is a valid slot.
        shiftWindow(lane);
        ((int[]) primary)[lane - number] = value + 1;
    }

    /**
     * Offsets the packed coordinates of the node's descendants, walking them with an explicit stack.
     * Each node takes three longs: two coordinate pairs and a word of flags, parent id and child count.
     */
    public void shiftRange(int node, int deltaHigh, int deltaLow, long packed) {
        // Bits 50-59 of a flags word hold the child count, so a node with none needs no walk.
        if (((int) (packed >> 50) & 0x3ff) > 0) {
            int marker = NodeConstants.MARKER;
            long[] nodes = (long[]) this.primary;
            long[] stack = (long[]) this.secondary;
            int count = this.number;
            // A stack entry reuses the flags layout but puts the scan start index into bits 25-49,
            // leaving the searched parent id in bits 0-24.
            stack[0] = packed & ~0x3fffffe000000L | (long) (node & 0x1ffffff) << 25;
            int top = 1;
            while (top > 0) {
                top--;
                long entry = stack[top];
                int parent = (int) entry & 0x1ffffff;
                int cursor = (int) (entry >> 25) & 0x1ffffff;
                int childCount = (int) (entry >> 50) & 0x3ff;
                int end;
                // A count saturated at 1023 cannot bound the scan, so it runs to the end of the
                // used array.
                if (childCount == 1023) {
                    end = count;
                } else {
                    // Otherwise the scan covers at most childCount triples past the start,
                    // matching how insertNode counts later triples.
                    end = childCount * 3 + cursor;
                }
                if (cursor < 0) {
                    return;
                }
                for (; cursor < count - 2 && cursor <= end; cursor += 3) {
                    int flagsIndex = cursor + 2;
                    long flags = nodes[flagsIndex];
                    // Only triples whose parent-id field equals the popped node's id are moved.
                    if (((int) (flags >> 25) & 0x1ffffff) == parent) {
                        long firstPair = nodes[cursor];
                        int secondIndex = cursor + 1;
                        long secondPair = nodes[secondIndex];
                        // Adds deltaHigh to the upper 32 bits and deltaLow to the lower 32 bits: a
                        // pair holding 10 and 20 with deltaHigh 5, deltaLow -3 becomes 15 and 17.
                        nodes[cursor] = (int) firstPair + deltaLow & 0xffffffffL | (long) ((int) (firstPair >> 32) + deltaHigh) << 32;
                        nodes[secondIndex] = (int) secondPair + deltaLow & 0xffffffffL | (long) ((int) (secondPair >> 32) + deltaHigh) << 32;
                        // Copies bit 63 of the flags into bit 60, keeping the other bits.
                        nodes[flagsIndex] = (flags >> 63 & 1L) << 60 | flags;
                        if (((int) (flags >> 50) & 0x3ff) > 0) {
                            int childMarker = NodeConstants.MARKER;
                            // A child's own children were appended after it, so its scan is pushed
                            // to start at the next triple.
                            stack[top] = flags & ~0x3fffffe000000L | (long) (cursor + 3 & 0x1ffffff) << 25;
                            top++;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void initialize() {
        // Must run before adjustPanelHeight, which fails on the still-null adjuster otherwise.
        secondary = new PanelHeightAdjuster(((LinearLayout) ((PanelBinding) primary).root).getResources());
    }

    @Override
    public void onSongChanged(Song song) {}

    @Override
    public void setBackgroundVisible(boolean visible) {
        ((FrameLayout) ((PanelBinding) primary).toolbarFrame)
                .setBackgroundResource(visible ? R.drawable.toolbar_gradient : android.R.color.transparent);
    }

    @Override
    public void adjustPanelHeight() {
        PanelBinding binding = (PanelBinding) this.primary;
        PanelHeightAdjuster adjuster = (PanelHeightAdjuster) this.secondary;
        if (adjuster == null) {
            Intrinsics2.throwUninitializedProperty("panelHeightAdjuster");
            throw null;
        }
        adjuster.adjust((FrameLayout) binding.playerFrame, (SlidingUpPanelLayout) binding.slidingPanel,
                (FragmentContainerView) binding.panelFragmentContainer);
        int height = ((FragmentContainerView) binding.fragmentContainer).getHeight();
        // number starts at -1 in the kind-3 constructor, so the first call always applies the
        // height; later calls resize the drag and content views only when the container height
        // changes.
        if (height != number) {
            number = height;
            ((View) binding.dragView).getLayoutParams().height = height;
            ((View) binding.contentView).getLayoutParams().height = height;
        }
    }

    @Override
    public void attachInsetsListener() {
        FrameLayout frameLayout = (FrameLayout) ((PanelBinding) primary).insetsFrame;
        WindowInsetsListener windowInsetsListener = new WindowInsetsListener(10);
        WeakHashMap viewMap = ViewCompatState.viewMap;
        InsetsCompat.setInsetsListener(frameLayout, windowInsetsListener);
    }

    /**
     * Appends an interval starting at the current total; sizes 3 then 4 give starts 0 and 3 and a
     * total of 7.
     */
    public void addRange(int size, IntervalContent content) {
        if (size < 0) {
            InlineChecks.failArgument("size should be >=0");
        }
        // Zero-size intervals are dropped so every stored interval covers at least one index for
        // the binary search.
        if (size == 0) {
            return;
        }
        IndexRange indexRange = new IndexRange(number, size, content);
        number += size;
        ((RangeVector) primary).add(indexRange);
    }

    /**
     * Also matches when getLane yields -1 (nothing stored or outside the window) or -2.
     */
    public boolean matchesAt(int index, int lane) {
        int current = getLane(index);
        return current == lane || current == -1 || current == -2;
    }

    @Override
    public View getRoot() {
        return (LinearLayout) ((PanelBinding) primary).root;
    }

    @Override
    public View getFrameView() {
        return (FrameLayout) ((PanelBinding) primary).toolbarFrame;
    }

    @Override
    public View getPanelView() {
        return (LinearLayout) ((PanelBinding) primary).panel;
    }

    @Override
    public boolean getPinned() {
        return false;
    }

    /**
     * Grows the lane array by doubling, from 16 to 64 for a capacity of 40, copying old content
     * into the new array at `offset`; 131072 is the hard limit.
     */
    public void ensureCapacity(int capacity, int offset) {
        if (capacity > 131072) {
            InlineChecks.failArgument("Requested item capacity " + capacity + " is larger than max supported: 131072!");
        }
        int[] lanes = (int[]) this.primary;
        if (lanes.length < capacity) {
            int length;
            for (length = lanes.length; length < capacity; length *= 2) {}
            int[] old = (int[]) this.primary;
            int[] grown = new int[length];
            ArrayOps.copyIntoOffset(offset, 0, 12, old, grown);
            this.primary = grown;
        }
    }

    public void shiftWindow(int lane) {
        LaneDeque entries = (LaneDeque) this.secondary;
        int oldOffset = this.number;
        int relative = lane - oldOffset;
        // A lane at or just beyond the window start only needs the array to hold relative + 1
        // slots.
        if (relative >= 0 && relative < 131072) {
            relative++;
            ensureCapacity(relative, 0);
        } else {
            // Otherwise the window is recentred so the lane sits about half an array length past
            // the new offset, floored at 0.
            int shift = (this.number = Math.max(lane - ((int[]) this.primary).length / 2, 0)) - oldOffset;
            int[] lanes = (int[]) this.primary;
            // Moving forward: surviving values slide down by shift and the freed tail is zeroed; a
            // shift of at least the length clears the whole array.
            if (shift >= 0) {
                if (shift < lanes.length) {
                    ArrayOps.copyRange(0, shift, lanes.length, lanes, lanes);
                }
                int[] current = (int[]) this.primary;
                Arrays.fill(current, Math.max(0, current.length - shift), ((int[]) this.primary).length, 0);
            } else {
                // Moving backward with offset 1000, lane 10 and length 16 gives number 2 and grow
                // 998, so the array grows to 1024 with old values copied to slot 998; near the
                // limit values shift up instead and the head is zeroed.
                int grow = -shift;
                if (lanes.length + grow < 131072) {
                    ensureCapacity(lanes.length + grow + 1, grow);
                } else {
                    if (grow < lanes.length) {
                        ArrayOps.copyRange(grow, 0, lanes.length - grow, lanes, lanes);
                    }
                    int[] current = (int[]) this.primary;
                    Arrays.fill(current, 0, Math.min(current.length, grow), 0);
                }
            }
        }
        // Color entries for lanes that fell outside the new window are dropped from both ends of
        // the sorted deque.
        while (!entries.isEmpty() && ((LaneEntry) entries.first()).index < this.number) {
            entries.removeFirst();
        }
        while (!entries.isEmpty() && ((LaneEntry) entries.last()).index > this.number + ((int[]) this.primary).length) {
            entries.removeLast();
        }
    }

    @Override
    public SlidingUpPanelLayout getSlidingPanel() {
        return (SlidingUpPanelLayout) ((PanelBinding) primary).slidingPanel;
    }

    /**
     * Scans backward from index - 1 down to 0 and returns -1 when no earlier index matches.
     */
    public int findPreviousMatch(int index, int lane) {
        for (int candidate = index - 1; -1 < candidate; candidate--) {
            if (matchesAt(candidate, lane)) {
                return candidate;
            }
        }
        return -1;
    }

    @Override
    public View getDragView() {
        return (View) ((PanelBinding) primary).dragView;
    }

    /**
     * Remembers the last interval found in secondary, so repeated lookups inside one interval skip
     * the binary search.
     */
    public IndexRange findRange(int index) {
        if (index < 0 || index >= number) {
            InlineChecks.failIndex("Index " + index + ", size " + number);
        }
        IndexRange cached = (IndexRange) this.secondary;
        if (cached != null) {
            int start = cached.startIndex;
            if (index < cached.size + start && start <= index) {
                return cached;
            }
        }
        RangeVector vector = (RangeVector) this.primary;
        int position = IntervalSearch.binarySearch(index, vector);
        IndexRange indexRange = (IndexRange) vector.content[position];
        this.secondary = indexRange;
        return indexRange;
    }

    /**
     * Returns null when the search finds no entry for the lane.
     */
    public int[] getLaneColors(int lane) {
        LaneDeque entries = (LaneDeque) this.secondary;
        LaneEntry entry = (LaneEntry) CollectionUtils.getOrNull(findLaneIndex(lane, entries), entries);
        if (entry != null) {
            return entry.values;
        }
        return null;
    }

    @Override
    public FragmentContainerView getFragmentContainer() {
        return (FragmentContainerView) ((PanelBinding) primary).fragmentContainer;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 7:
                return (String) primary + "\t" + number;
            case 10:
                {
                    StringBuilder builder = new StringBuilder();
                    // Any protocol other than HTTP_1_0 prints as HTTP/1.1, followed by the status
                    // code and message.
                    if ((HttpProtocol) primary == HttpProtocol.HTTP_1_0) {
                        builder.append("HTTP/1.0");
                    } else {
                        builder.append("HTTP/1.1");
                    }
                    return builder.append(' ').append(number).append(' ').append((String) secondary).toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Looks a key up in the table built by the kind-6 constructor and returns its absolute index,
     * or -1 when the key is not in the window.
     */
    public int indexOf(Object key) {
        StateObserverTable map = (StateObserverTable) this.primary;
        int slot = map.findIndex(key);
        if (slot >= 0) {
            return map.values[slot];
        }
        return -1;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    public Object getValue(int index) {
        Object[] keys = (Object[]) this.secondary;
        // Keys are stored relative to the window start held in number; indices outside the window
        // give null.
        int slot = index - number;
        if (slot >= 0 && slot < keys.length) {
            return keys[slot];
        }
        return null;
    }

    /**
     * Returns -1 outside the window; inside it, the stored value minus one, so an unset zero slot
     * also reads -1.
     */
    public int getLane(int index) {
        int offset = this.number;
        if (index >= offset) {
            int[] lanes = (int[]) this.primary;
            if (index < lanes.length + offset) {
                return lanes[index - offset] - 1;
            }
        }
        return -1;
    }

    /**
     * Appends a node as three longs: left/top, right/bottom, and a flags word with bits 61-63 from
     * the booleans, bit 60 set, child count 0, parent id in bits 25-49 and id in bits 0-24.
     */
    public int insertNode(int nodeId, int left, int top, int right, int bottom, int parentId, int parentIndex,
            boolean lowFlag, boolean midFlag, boolean highFlag) {
        int id = nodeId & 0x1ffffff;
        long[] nodes = (long[]) this.primary;
        int index = this.number;
        int newCount = index + 3;
        this.number = newCount;
        int length = nodes.length;
        // The stack in secondary grows alongside the node array, so shiftRange has at least as
        // many slots as there are nodes.
        if (length <= newCount) {
            int max = Math.max(length * 2, newCount);
            this.primary = Arrays.copyOf(nodes, max);
            secondary = Arrays.copyOf((long[]) secondary, max);
        }
        long[] grown = (long[]) this.primary;
        grown[index] = (long) left << 32 | top & 0xffffffffL;
        grown[index + 1] = (long) right << 32 | bottom & 0xffffffffL;
        long flags = (long) (highFlag ? 1 : 0) << 63 | (long) (midFlag ? 1 : 0) << 62 | (long) (lowFlag ? 1 : 0) << 61
                | 0x1000000000000000L | (long) Math.min(0, 1023) << 50;
        int parent = parentId & 0x1ffffff;
        grown[index + 2] = flags | (long) parent << 25 | nodeId & 0x1ffffff;
        // A root has no parent to update; its parent field holds -1 masked to 25 bits.
        if (parentId == -1) {
            return index;
        }
        if (parentIndex == -4) {
            TreeChecks.failState("Inserted child " + id + " without valid parent index");
        }
        int parentFlagsIndex = parentIndex + 2;
        long parentFlags = grown[parentFlagsIndex];
        // The triple at parentIndex must carry the parent's id, otherwise the parent index is
        // rejected.
        if ((0x1ffffff & (int) parentFlags) != parent) {
            TreeChecks.failState("Inserted child " + id + " without valid parent index or parent " + parent + " not found");
        }
        // Counts every triple after the parent, grandchildren included: parent at 0 and new node
        // at 9 gives 3, capped at 1023.
        int childCount = (index - parentIndex) / 3;
        int marker = NodeConstants.MARKER;
        // The mask clears only bits 50-59 so the new count can be written without touching other
        // fields.
        grown[parentFlagsIndex] = 0xf003ffffffffffffL & parentFlags | (long) Math.min(childCount, 1023) << 50;
        return index;
    }

    @Override
    public Toolbar getToolbar() {
        return (Toolbar) ((PanelBinding) primary).toolbar;
    }

    public ComplexColor(Object primary, int number, Serializable secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.number = number;
        this.secondary = secondary;
    }

    /**
     * Kind 5 starts an empty interval list with room for 16 entries; every other kind starts a
     * 16-slot lane window at offset 0 with an empty color deque.
     */
    public ComplexColor(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                primary = new RangeVector(new IndexRange[16]);
                return;
            default:
                primary = new int[16];
                secondary = new LaneDeque();
                return;
        }
    }

    public ComplexColor(ArrayList changes, int number, MotionEvent motionEvent) {
        kind = 0;
        this.primary = changes;
        this.number = number;
        this.secondary = motionEvent;
        // An empty change list is rejected even though the fields are already assigned.
        if (changes.isEmpty()) {
            Requirements.fail("changes cannot be empty");
            throw null;
        }
    }

    /**
     * Sets only the kind; all other fields stay null or 0.
     */
    public ComplexColor(int kind, boolean unused) {
        this.kind = kind;
    }

    public ComplexColor(Shader shader, ColorStateList colorStateList, int color) {
        kind = 2;
        this.primary = shader;
        this.secondary = colorStateList;
        this.number = color;
    }

    /**
     * Starts number at -1 so the first adjustPanelHeight always applies a height.
     */
    public ComplexColor(PanelBinding binding) {
        kind = 3;
        this.primary = binding;
        number = -1;
    }

    public ComplexColor(StateSource source) {
        kind = 1;
        this.primary = source;
    }
}
