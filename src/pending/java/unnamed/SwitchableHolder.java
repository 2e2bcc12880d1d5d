/*
 * Bundles several unrelated helpers in one class. Each method works on whatever object `data`
 * holds, and the `type` tag switches behaviour only in the methods that test it. For the
 * screen-view getters and the toolbar, inset and height updates, type 3 means `data` is a
 * LayoutRefs and other types mean an AppBarRef. An instance can instead wrap a char array as a
 * growable text buffer, a long array as an ID set, a LinkedHashMap as a bitmap cache, AlertParams
 * as a dialog builder, an ItemProvider or an ArrayList. `count` is reused per role as a cached
 * pixel size, last measured height, fill length, insert counter, dialog theme or read position,
 * and methods cast `data` unchecked, so calling one on the wrong kind of holder throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import player.phonograph.model.Song;
import player.phonograph.plus.R;

public class SwitchableHolder implements ViewFilter, PlaybackControls, ScreenViews {
    /**
     * Both interpolators are used by computeScrollDelta: distanceInterpolator shapes the overflow
     * ratio and timeInterpolator ramps the result over elapsed values up to 2000.
     */
    public static final ScrollInterpolator timeInterpolator = new ScrollInterpolator(1);
    public static final ScrollInterpolator distanceInterpolator = new ScrollInterpolator(2);

    /**
     * Value 3 selects LayoutRefs-backed views and value 6 lets toString read `data` as chars;
     * every other value falls to the default branches.
     */
    public int type;
    public Object data;

    /**
     * The (int, Object) constructor starts this at -1, a value no resource size or view height
     * matches, so computeScrollDelta and skipToNext treat it as not yet known.
     */
    public int count;

    @Override
    public View getContentView() {
        // Type 3 reads the view from LayoutRefs; any other type assumes `data` is an AppBarRef.
        // The same pattern holds for the other layout getters below.
        switch (type) {
            case 3:
                return ((View) ((LayoutRefs) data).contentView);
            default:
                return ((View) ((AppBarRef) data).contentView);
        }
    }

    @Override
    public boolean isPanelExpanded() {
        switch (type) {
            case 3:
                return (true);
            default:
                return (true);
        }
    }

    @Override
    public boolean isSlidingEnabled() {
        switch (type) {
            case 3:
                return (true);
            default:
                return (true);
        }
    }

    private final void resetState() {
    }

    private final void updateFlag(boolean enabled) {
    }

    private final void updateState(boolean enabled) {
    }

    /**
     * Computes how far to auto-scroll a RecyclerView while an item is dragged past its edge. The
     * overflow ratio, capped at 1, is shaped by distanceInterpolator and scaled by the per-frame
     * maximum in the overflow's sign. The result is then ramped by timeInterpolator according to
     * elapsed.
     */
    public int computeScrollDelta(RecyclerView recyclerView, int size, int overflow, long elapsed) {
        // The maximum drag scroll per frame is read from resources on first use and cached in
        // count.
        if (count == -1) {
            count = recyclerView.getResources().getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
        }
        int maxScroll = count;
        int signum = (int) (distanceInterpolator.getInterpolation(Math.min(1.0f, (Math.abs(overflow) * 1.0f) / size)) * ((int) Math.signum(overflow) * maxScroll));
        // Elapsed above 2000 counts as fully ramped; for example, elapsed 500 gives f = 0.25.
        float f = elapsed > 2000 ? 1.0f : elapsed / 2000.0f;
        int interpolation = (int) (signum * timeInterpolator.getInterpolation(f));
        // A zero delta becomes one pixel in the overflow's direction, so the result is never 0. An
        // overflow of 0 therefore yields -1.
        if (interpolation == 0) {
            return overflow > 0 ? 1 : -1;
        }
        return interpolation;
    }

    /**
     * Moves a dragged or swiped item view by dX and dY. dx equal to 1 fades the view by its
     * horizontal travel: dX of half the list width gives alpha 0.5.
     */
    public void drawChild(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int dx, boolean dy) {
        // The getClass calls make a null canvas or holder fail at once with NullPointerException.
        c.getClass();
        viewHolder.getClass();

        if (dx == 1) {
            viewHolder.itemView.setAlpha(1.0f - (Math.abs(dX) / recyclerView.getWidth()));
        }

        View view = viewHolder.itemView;
        // The saved-elevation tag marks a view that is already raised, so the lift is computed and
        // stored only once per gesture; clearItemView restores it.
        if (dy && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            WeakHashMap weakHashMap = ViewCompatCache.cache;
            float elevation = view.getElevation();
            int childCount = recyclerView.getChildCount();
            float f = 0.0f;
            // The dragged view ends up 1 above the highest sibling. For example, siblings at 2 and
            // 4 give 5, and siblings all at or below 0 give 1.
            for (int i = 0; i < childCount; i++) {
                View childAt = recyclerView.getChildAt(i);
                if (childAt != view) {
                    WeakHashMap weakHashMap2 = ViewCompatCache.cache;
                    float elevation2 = childAt.getElevation();
                    if (elevation2 > f) {
                        f = elevation2;
                    }
                }
            }
            view.setElevation(f + 1.0f);
            view.setTag(R.id.item_touch_helper_previous_elevation, Float.valueOf(elevation));
        }
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    /**
     * Reverses drawChild's lift: restores the stored elevation if one is tagged, clears the tag so
     * the next drag saves a fresh value, and zeroes both translations.
     */
    public static void clearItemView(RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            float floatValue = (Float) tag;
            WeakHashMap weakHashMap = ViewCompatCache.cache;
            view.setElevation(floatValue);
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
    }

    // shifts the relative direction bits into the absolute ones
    public static int toAbsoluteFlags(int flags, int direction) {
        // The mask picks bits 4 and 5 (0x30) in each of the three low bytes; flags with none of
        // them set are returned unchanged.
        int relativeFlags = flags & 0x303030;
        if (relativeFlags == 0) {
            return flags;
        }
        int result = flags & ~relativeFlags;
        int converted;
        // With direction 0 the two bits drop straight down: 0x10 becomes 0x04 and 0x20 becomes
        // 0x08. Otherwise they swap: 0x10 shifts to 0x08, which lies outside the mask and is kept,
        // and 0x20 shifts to 0x10 and then down to 0x04.
        if (direction == 0) {
            converted = relativeFlags >> 2;
        } else {
            int shifted = relativeFlags >> 1;
            result |= ~0x303030 & shifted;
            converted = (shifted & 0x303030) >> 2;
        }
        return result | converted;
    }

    // shifts the absolute direction bits into the relative ones
    public static int toRelativeFlags(int flags, int direction) {
        // The mask picks bits 2 and 3 (0x0c) in each of the three low bytes and inverts
        // toAbsoluteFlags.
        int absoluteFlags = flags & 0xc0c0c;
        if (absoluteFlags == 0) {
            return flags;
        }
        int result = flags & ~absoluteFlags;
        int converted;
        // With direction 0, 0x04 becomes 0x10 and 0x08 becomes 0x20. Otherwise 0x04 shifts to
        // 0x08, which is in the mask, so it moves up again to 0x20, and 0x08 shifts to 0x10, which
        // is kept.
        if (direction == 0) {
            converted = absoluteFlags << 2;
        } else {
            int shifted = absoluteFlags << 1;
            result |= ~0xc0c0c & shifted;
            converted = (shifted & 0xc0c0c) << 2;
        }
        return result | converted;
    }

    /**
     * Removes a database file unless the path names an in-memory database or is blank. A failed
     * delete is logged and not rethrown.
     */
    public static void deleteDatabaseFile(String path) {
        // The in-memory name is compared ignoring case, so ":MEMORY:" is skipped too.
        if (!path.equalsIgnoreCase(":memory:")) {
            // trims surrounding whitespace before checking for an empty path
            int end = path.length() - 1;
            int start = 0;
            boolean startFound = false;
            // start moves over leading blanks until a non-blank is found, and then end moves back
            // over trailing blanks. An all-blank path lets start pass end, which leaves an empty
            // substring and an early return.
            while (start <= end) {
                boolean isBlank = Comparisons.compare(path.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                        continue;
                    }
                    start++;
                    continue;
                }
                if (!isBlank) {
                    break;
                }
                end--;
            }
            if (path.subSequence(start, end + 1).toString().length() == 0) {
                return;
            }
            Log.w("SupportSQLite", "deleting the database file: ".concat(path));
            try {
                // SQLiteDatabase.deleteDatabase also removes the journal and other companion files
                // next to the database; its boolean result is not checked.
                SQLiteDatabase.deleteDatabase(new File(path));
                return;
            } catch (Exception e) {
                Log.w("SupportSQLite", "delete failed: ", e);
                return;
            }
        }
    }

    @Override
    public void pause() {
        // For type 3 this recolors the mini player card from the theme's cardBackgroundColor
        // attribute, passing background_medium_lightblack as the default. Other types do nothing.
        switch (type) {
            case 3: {
                LayoutRefs layoutRefs = (LayoutRefs) data;
                CardView miniPlayer = (CardView) layoutRefs.miniPlayer;
                Context context = ((FrameLayout) layoutRefs.root).getContext();
                miniPlayer.setCardBackgroundColor(ThemeAttrs.resolveColorAttr(context, R.attr.cardBackgroundColor, context.getColor(R.color.background_medium_lightblack)));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void playSong(Song song) {
        int type = this.type;
        String str = "-";
        switch (type) {
            case 3: {
                Toolbar toolbar = (Toolbar) ((LayoutRefs) data).toolbar;
                String title;
                if (song == null || (title = song.title) == null) {
                    title = "-";
                }
                toolbar.setTitle(title);
                if (song != null) {
                    String songSubtitle2 = AlbumRepository2.getSongSubtitle2(song);
                    if (songSubtitle2 != null) {
                        str = songSubtitle2;
                    }
                }
                toolbar.setSubtitle(str);
                break;
            }
            default: {
                Toolbar toolbar2 = (Toolbar) ((AppBarRef) data).toolbar;
                String title;
                if (song == null || (title = song.title) == null) {
                    title = "-";
                }
                toolbar2.setTitle(title);
                if (song != null) {
                    String songSubtitle2 = AlbumRepository2.getSongSubtitle2(song);
                    if (songSubtitle2 != null) {
                        str = songSubtitle2;
                    }
                }
                toolbar2.setSubtitle(str);
                break;
            }
        }
    }

    @Override
    public void setShuffleEnabled(boolean z) {
        int type = this.type;
    }

    @Override
    public void skipToNext() {
        // Acts only when the fragment container's height differs from the one saved in count, and
        // the initial -1 makes the first call always apply. Type 3 sets the panel height to the
        // sliding panel's height minus the container's; for example, 2000 and 1800 give 200. Other
        // types copy the height into the player and content views' layout params.
        switch (type) {
            case 3: {
                LayoutRefs layoutRefs = (LayoutRefs) data;
                int height = ((FragmentContainerView) layoutRefs.fragmentContainer).getHeight();
                if (height != count) {
                    count = height;
                    SlidingUpPanelLayout slidingPanel = (SlidingUpPanelLayout) layoutRefs.slidingPanel;
                    slidingPanel.setPanelHeight(slidingPanel.getHeight() - height);
                    break;
                } else {
                    return;
                }
            }
            default: {
                AppBarRef appBarRef = (AppBarRef) data;
                int height = ((FragmentContainerView) appBarRef.fragmentContainer).getHeight();
                if (height != count) {
                    count = height;
                    ((View) appBarRef.playerView).getLayoutParams().height = height;
                    ((View) appBarRef.contentView).getLayoutParams().height = height;
                    break;
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public void skipToPrevious() {
        // Installs inset listeners on the root view and the toolbar, and the toolbar's listener
        // receives this holder. Type 3 and the other types use different listener classes and
        // kinds.
        switch (type) {
            case 3: {
                LayoutRefs layoutRefs = (LayoutRefs) data;
                FrameLayout root = (FrameLayout) layoutRefs.root;
                final InsetsHandler object = new InsetsHandler(15);
                WeakHashMap weakHashMap = ViewCompatCache.cache;
                ViewInsets.setListener(root, object);
                ViewInsets.setListener((Toolbar) layoutRefs.toolbar, new ListenerAction(3, this));
                break;
            }
            default: {
                AppBarRef appBarRef = (AppBarRef) data;
                LinearLayout root2 = (LinearLayout) appBarRef.root;
                final WindowInsetsListener windowInsetsListener = new WindowInsetsListener(9);
                WeakHashMap weakHashMap2 = ViewCompatCache.cache;
                ViewInsets.setListener(root2, windowInsetsListener);
                ViewInsets.setListener((Toolbar) appBarRef.toolbar, new ListenerAction(5, this));
                break;
            }
        }

        return;
    }

    @Override
    public boolean onViewClicked(View view) {
        ((BottomSheetBehavior) data).H(count);
        return true;
    }

    /**
     * count starts at -1, the not-yet-known marker that computeScrollDelta and skipToNext test.
     */
    public SwitchableHolder(int i, Object obj) {
        this.type = i;
        this.count = -1;
        this.data = obj;
    }

    @Override
    public View getRoot() {
        switch (type) {
            case 3:
                return ((FrameLayout) ((LayoutRefs) data).root);
            default:
                return ((LinearLayout) ((AppBarRef) data).root);
        }
    }

    @Override
    public View getMiniPlayer() {
        switch (type) {
            case 3:
                return ((View) null);
            default:
                return ((View) null);
        }
    }

    @Override
    public SlidingUpPanelLayout getSlidingPanel() {
        // Only the LayoutRefs layout has a sliding panel, so other types return null and callers
        // must handle it.
        switch (type) {
            case 3:
                return ((SlidingUpPanelLayout) ((LayoutRefs) data).slidingPanel);
            default:
                return ((SlidingUpPanelLayout) null);
        }
    }

    @Override
    public boolean isDrawerOpen() {
        switch (type) {
            case 3:
                return (true);
            default:
                return (true);
        }
    }

    @Override
    public void setPlaybackSpeed(float f) {
        ((CardView) ((LayoutRefs) data).miniPlayer).setElevation(f);
    }

    @Override
    public View getBottomNavigation() {
        // Only type 3 has a bottom navigation view; other types return null.
        switch (type) {
            case 3:
                return ((FrameLayout) ((LayoutRefs) data).bottomNavigation);
            default:
                return ((View) null);
        }
    }

    @Override
    public boolean isToolbarVisible() {
        switch (type) {
            case 3:
                return (false);
            default:
                return (true);
        }
    }

    @Override
    public FragmentContainerView getFragmentContainer() {
        switch (type) {
            case 3:
                return ((FragmentContainerView) ((LayoutRefs) data).fragmentContainer);
            default:
                return ((FragmentContainerView) ((AppBarRef) data).fragmentContainer);
        }
    }

    @Override
    public View getPlayerView() {
        switch (type) {
            case 3:
                return ((View) ((LayoutRefs) data).playerView);
            default:
                return ((View) ((AppBarRef) data).playerView);
        }
    }

    @Override
    public Toolbar getToolbar() {
        switch (type) {
            case 3:
                return ((Toolbar) ((LayoutRefs) data).toolbar);
            default:
                return ((Toolbar) ((AppBarRef) data).toolbar);
        }
    }

    @Override
    public String toString() {
        // Type 6 treats `data` as a char buffer and returns its first count characters.
        switch (type) {
            case 6:
                return (new String((char[]) data, 0, count));
            default:
                return (super.toString());
        }
    }

    public void attachObserver(RangeObserver observer, int start, int end) {
        ((ItemProvider) data).attach(new ObserverAdapter(observer), start, end);
    }

    /**
     * Hands the char buffer back to the shared pool under the pool's lock. The buffer is added
     * only while the pool's total stays strictly below MAX_POOL_SIZE characters; otherwise it is
     * dropped.
     */
    public void recycleBuffer() {
        CharBufferPool charBufferPool = CharBufferPool.INSTANCE;
        char[] buffer = (char[]) data;
        charBufferPool.getClass();
        buffer.getClass();
        synchronized (charBufferPool) {
            int size = charBufferPool.size;
            if (buffer.length + size < BufferLimits.MAX_POOL_SIZE) {
                charBufferPool.size = size + buffer.length;
                charBufferPool.buffers.addLast(buffer);
            }
        }
    }

    /**
     * Grows the array when offset + length reaches its length, to the larger of twice the offset
     * and the required size. For example, offset 10 and length 3 grow to 20, and offset 10 and
     * length 15 grow to 25.
     */
    public void ensureCapacity(int offset, int length) {
        int required = offset + length;
        char[] cArr = (char[]) data;
        if (cArr.length <= required) {
            data = Arrays.copyOf(cArr, required < offset * 2 ? offset * 2 : required);
        }
    }

    /**
     * An empty string returns early. Otherwise the characters are copied starting at count, and
     * count advances by their length.
     */
    public void append(String str) {
        str.getClass();
        int length = str.length();
        if (length == 0) {
            return;
        }
        ensureCapacity(count, length);
        str.getChars(0, str.length(), (char[]) data, count);
        count += length;
    }

    /**
     * Removes only the first match among the first count values by shifting later ones left. For
     * example, [4, 7, 9] minus 7 leaves [4, 9] with count 2, and the old last slot keeps 9. A
     * missing value changes nothing.
     */
    public void removeLong(long j) {
        int count = this.count;
        int i = 0;
        while (true) {
            if (i >= count) {
                break;
            } else if (j != ((long[]) data)[i]) {
                i++;
            } else {
                int last = this.count - 1;
                while (i < last) {
                    long[] jArr = (long[]) data;
                    jArr[i] = jArr[i + 1];
                    i++;
                }
                this.count--;
                return;
            }
        }
    }

    public boolean containsId(long j) {
        int size = this.count;
        for (int i = 0; i < size; i++) {
            if (((long[]) data)[i] == j) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds the id only when containsId finds no copy, so the set holds no duplicates. A full array
     * doubles with at least one new slot: count 4 and length 4 grow to 8, and an empty array grows
     * to 1.
     */
    public void addId(long id) {
        if (!containsId(id)) {
            int count = this.count;
            long[] ids = (long[]) data;
            if (count >= ids.length) {
                ids = Arrays.copyOf(ids, Math.max(count + 1, ids.length * 2));
                data = ids;
            }
            ids[count] = id;
            if (count >= this.count) {
                count++;
                this.count = count;
            }
        }
    }

    /**
     * Keeps, per key, a list of weakly held bitmaps ordered by size, largest first. For sizes
     * [300, 200, 100], a new 200 goes to index 1, ahead of the existing 200. Only the entry at the
     * insert point is checked for the same bitmap instance, which is replaced instead of
     * duplicated.
     */
    public synchronized void putBitmap(CacheKey key, Bitmap bitmap, Map map, int size) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) data;
        Object entries = linkedHashMap.get(key);
        if (entries == null) {
            entries = new ArrayList<>();
            linkedHashMap.put(key, entries);
        }
        ArrayList list = (ArrayList) entries;
        // The identity hash is compared first, so the weak reference is read only when the hashes
        // agree.
        int identityHashCode = System.identityHashCode(bitmap);
        CacheEntry entry = new CacheEntry(identityHashCode, new WeakReference<>(bitmap), map, size);
        int listSize = list.size();
        int index = 0;
        // entries stay sorted by size, largest first
        while (true) {
            if (index >= listSize) {
                list.add(entry);
                break;
            }
            CacheEntry existing = (CacheEntry) list.get(index);
            if (size < existing.size) {
                index++;
                continue;
            }
            if (existing.hash == identityHashCode && existing.ref.get() == bitmap) {
                list.set(index, entry);
            } else {
                list.add(index, entry);
            }
            break;
        }
        // count counts inserts from 0, so the 11th put triggers trimCache, which resets it to 0
        // and starts the next cycle.
        if (count++ >= 10) {
            trimCache();
        }
    }

    /**
     * Drops entries whose bitmaps have been collected and removes any key whose list ends up
     * empty.
     */
    public void trimCache() {
        count = 0;
        Iterator it = ((LinkedHashMap) data).values().iterator();
        while (it.hasNext()) {
            ArrayList list = (ArrayList) it.next();
            int removed = 0;
            // Lists of zero or one entry are handled together. The key is removed when
            // singleOrNull yields no entry or that entry's bitmap has been cleared.
            if (list.size() <= 1) {
                CacheEntry entry = (CacheEntry) CollectionUtils.singleOrNull(list);
                if ((entry != null ? (Bitmap) entry.ref.get() : null) == null) {
                    it.remove();
                }
            } else {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    // i - removed is the live index once earlier removals have shifted the list
                    // left. For example, after removing index 0, the old index 1 is read at 0.
                    if (((CacheEntry) list.get(i - removed)).ref.get() == null) {
                        list.remove(i - removed);
                        removed++;
                    }
                }
                if (list.isEmpty()) {
                    it.remove();
                }
            }
        }
    }

    public boolean hasMore() {
        // count is the next read position; the ArrayList constructor leaves it at 0.
        return (count < ((ArrayList) data).size());
    }

    /**
     * The builder setters store values in AlertParams and return this for chaining. Resource ids
     * are resolved to text through the themed context at call time.
     */
    public SwitchableHolder setTitle(int i) {
        AlertParams alertParams = (AlertParams) data;
        alertParams.title = alertParams.context.getText(i);
        return this;
    }

    public void setNeutralButton(CharSequence charSequence, NeutralClickListener neutralClickListener) {
        AlertParams alertParams = (AlertParams) data;
        alertParams.neutralText = charSequence;
        alertParams.neutralListener = neutralClickListener;
    }

    public SwitchableHolder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        AlertParams alertParams = (AlertParams) data;
        alertParams.negativeText = alertParams.context.getText(textId);
        alertParams.negativeListener = listener;
        return this;
    }

    /**
     * General form: count is given directly, for example a char buffer's fill length or a long
     * array's element count.
     */
    public SwitchableHolder(Object obj, int i, int i2) {
        this.type = i2;
        this.data = obj;
        this.count = i;
    }

    /**
     * data stays null and count stays 0 until they are set; only type is stored.
     */
    public SwitchableHolder(int type, byte b) {
        this.type = type;
    }

    public SwitchableHolder setPositiveButton(int i, DialogInterface.OnClickListener onClickListener) {
        AlertParams alertParams = (AlertParams) data;
        alertParams.positiveText = alertParams.context.getText(i);
        alertParams.positiveListener = onClickListener;
        return this;
    }

    public void setPositiveButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        AlertParams alertParams = (AlertParams) data;
        alertParams.positiveText = charSequence;
        alertParams.positiveListener = onClickListener;
    }

    public SwitchableHolder setMessage(int i) {
        AlertParams alertParams = (AlertParams) data;
        alertParams.message = alertParams.context.getText(i);
        return this;
    }

    public SwitchableHolder setSingleChoiceItems(CharSequence[] charSequenceArr, int checkedItem, DialogInterface.OnClickListener listener) {
        AlertParams alertParams = (AlertParams) data;
        alertParams.items = charSequenceArr;
        alertParams.itemClickListener = listener;
        alertParams.checkedItem = checkedItem;
        alertParams.singleChoice = true;
        return this;
    }

    /**
     * Creates the dialog with the theme id kept in count and copies each field set in AlertParams
     * onto its controller. A custom title view takes the place of both title and icon.
     */
    public AppDialog build() {
        AlertParams alertParams = (AlertParams) data;
        AppDialog dialog = new AppDialog(alertParams.context, this.count);
        View view = alertParams.customTitleView;
        DialogController alertController = dialog.controller;
        if (view != null) {
            alertController.customTitleView = view;
        } else {
            CharSequence charSequence = alertParams.title;
            if (charSequence != null) {
                alertController.title = charSequence;
                TextView textView = alertController.titleView;
                if (textView != null) {
                    textView.setText(charSequence);
                }
                alertController.titleBar.setTitle(charSequence);
            }
            Drawable drawable = alertParams.icon;
            if (drawable != null) {
                alertController.icon = drawable;
                ImageView imageView = alertController.iconView;
                if (imageView != null) {
                    imageView.setVisibility(0);
                    alertController.iconView.setImageDrawable(drawable);
                }
            }
        }
        CharSequence charSequence2 = alertParams.message;
        if (charSequence2 != null) {
            alertController.message = charSequence2;
            TextView textView2 = alertController.messageView;
            if (textView2 != null) {
                textView2.setText(charSequence2);
            }
        }
        CharSequence charSequence3 = alertParams.positiveText;
        if (charSequence3 != null) {
            // -1, -2 and -3 are the DialogInterface positive, negative and neutral button ids.
            alertController.setButton(-1, charSequence3, alertParams.positiveListener);
        }
        CharSequence charSequence4 = alertParams.negativeText;
        if (charSequence4 != null) {
            alertController.setButton(-2, charSequence4, alertParams.negativeListener);
        }
        CharSequence charSequence5 = alertParams.neutralText;
        if (charSequence5 != null) {
            alertController.setButton(-3, charSequence5, alertParams.neutralListener);
        }
        // A list is built only when items or an adapter was supplied. A supplied adapter is used
        // in preference to items, and singleChoice picks the row layout.
        if (!(alertParams.items == null && alertParams.adapter == null)) {
            AlertController$RecycleListView recycleListView = (AlertController$RecycleListView) alertParams.inflater.inflate(alertController.listLayout, null);
            int itemLayout = alertParams.singleChoice ? alertController.singleChoiceLayout : alertController.multiChoiceLayout;
            ListAdapter listAdapter = alertParams.adapter;
            alertController.adapter = listAdapter == null ? new ArrayAdapterCompat(alertParams.context, itemLayout, android.R.id.text1, alertParams.items) : listAdapter;
            alertController.checkedItem = alertParams.checkedItem;
            if (alertParams.itemClickListener != null) {
                recycleListView.setOnItemClickListener(new ListItemClickListener(alertParams, alertController));
            }
            if (alertParams.singleChoice) {
                // Choice mode 1 is ListView's single-choice mode, so one row stays checked.
                recycleListView.setChoiceMode(1);
            }
            alertController.listView = recycleListView;
        }
        View v = alertParams.customView;
        // A custom view takes precedence over a layout id, and a layout id of 0 means no custom
        // content.
        if (v != null) {
            alertController.customView = v;
            alertController.customLayoutRes = 0;
            alertController.shouldShowCustomView = false;
        } else {
            int layoutRes = alertParams.customLayoutRes;
            if (layoutRes != 0) {
                alertController.customView = null;
                alertController.customLayoutRes = layoutRes;
                alertController.shouldShowCustomView = false;
            }
        }
        // A cancelable dialog also cancels on outside touch; the cancel and dismiss listeners are
        // cleared.
        dialog.setCancelable(alertParams.cancelable);
        if (alertParams.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        DialogKeyListener dialogKeyListener = alertParams.keyListener;
        if (dialogKeyListener != null) {
            dialog.setOnKeyListener(dialogKeyListener);
        }
        return dialog;
    }

    /**
     * Resolves the theme for 0 and passes it to the two-argument constructor, which resolves it
     * again when wrapping the context.
     */
    public SwitchableHolder(Context context) {
        this(context, AppDialog.resolveTheme(context, 0));
        type = 1;
    }

    public SwitchableHolder(Context context, int i) {
        type = 1;
        // Wrapping the context applies the resolved theme to text lookups and inflation, while
        // count keeps the id handed to AppDialog by build.
        data = new AlertParams(new ContextThemeWrapper(context, AppDialog.resolveTheme(context, i)));
        count = i;
    }

    /**
     * Type 9 bitmap cache: an insertion-ordered map with count at 0 as the insert counter.
     */
    public SwitchableHolder() {
        type = 9;
        data = new LinkedHashMap<>();
    }

    /**
     * Type 10 holder around an ItemProvider, with the given int kept in count.
     */
    public SwitchableHolder(ItemProvider itemProvider, int i) {
        type = 10;
        data = itemProvider;
        type = 10;
        this.count = i;
    }

    /**
     * Type 11 holder for hasMore, reading the list from position 0.
     */
    public SwitchableHolder(ArrayList arrayList) {
        type = 11;
        data = arrayList;
    }
}
