/*
 * One Comparator class whose mode picks among many orderings: focus-tree order, bounds orders,
 * z-index and elevation orders, prefetch-task priority, track and playlist fields, solver variable
 * ids, priorities, map keys, scores, labels and ranks. compare switches on mode and casts both
 * arguments to the type that mode expects, so an instance must only see objects of that type.
 * Modes 0 to 4 are kept as shared static instances; any other mode is used by constructing a new
 * instance with its number.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

import player.phonograph.model.Song;
import player.phonograph.model.notification.NotificationActionsConfig;
import player.phonograph.model.playlist.Playlist;

public final class SortComparator implements Comparator {
    public static final SortComparator FOCUS_ORDER;
    public static final SortComparator BOUNDS_ASCENDING;
    public static final SortComparator FOCUS_HASH_ORDER;
    public static final SortComparator BOUNDS_DESCENDING;
    public static final SortComparator Z_ORDER;
    /**
     * Chooses the ordering in compare; values 0 to 28 have their own cases, and every other value
     * falls to the rank comparison.
     */
    public final int mode;

    public SortComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                FocusNode focusNode = (FocusNode) obj;
                FocusNode focusNode2 = (FocusNode) obj2;
                // Mode 0: when both nodes are focusable targets, order follows the layout tree.
                // Otherwise focusable targets sort before non-focusable ones, and two
                // non-focusable nodes compare equal.
                if (UiHelpers.isFocusableTarget(focusNode) && UiHelpers.isFocusableTarget(focusNode2)) {
                    ComposableSlotFlag layoutNode = ArrayUtils.findLayoutNode(focusNode);
                    ComposableSlotFlag layoutNode2 = ArrayUtils.findLayoutNode(focusNode2);
                    // Nodes under the same layout node skip the tree walk and compare 0.
                    if (!ArrayUtils.areEqual(layoutNode, layoutNode2)) {
                        // collect the ancestors of both nodes, root first
                        Object[] ancestors = new ComposableSlotFlag[16];
                        // Each ancestor is inserted at index 0, so after the loop the array runs
                        // from the root down to the node itself; the array doubles whenever it is
                        // full.
                        int count = 0;
                        while (layoutNode != null) {
                            int required = count + 1;
                            if (ancestors.length < required) {
                                int length = ancestors.length;
                                Object[] grown = new Object[Math.max(required, length * 2)];
                                System.arraycopy(ancestors, 0, grown, 0, length);
                                ancestors = grown;
                            }
                            if (count != 0) {
                                System.arraycopy(ancestors, 0, ancestors, 1, count);
                            }
                            ancestors[0] = layoutNode;
                            layoutNode = layoutNode.getParent();
                            count++;
                        }
                        Object[] ancestors2 = new ComposableSlotFlag[16];
                        int count2 = 0;
                        while (layoutNode2 != null) {
                            int required = count2 + 1;
                            if (ancestors2.length < required) {
                                int length = ancestors2.length;
                                Object[] grown = new Object[Math.max(required, length * 2)];
                                System.arraycopy(ancestors2, 0, grown, 0, length);
                                ancestors2 = grown;
                            }
                            if (count2 != 0) {
                                System.arraycopy(ancestors2, 0, ancestors2, 1, count2);
                            }
                            ancestors2[0] = layoutNode2;
                            layoutNode2 = layoutNode2.getParent();
                            count2++;
                        }
                        // Walks both root-first paths in step up to the shorter length, and the
                        // first differing ancestor decides by order key. Example: paths [R, A, B]
                        // and [R, C] differ at index 1, so A and C decide.
                        int last = Math.min(count - 1, count2 - 1);
                        if (last >= 0) {
                            int index = 0;
                            while (true) {
                                if (!ArrayUtils.areEqual(ancestors[index], ancestors2[index])) {
                                    return ArrayUtils.compareInts(
                                            ((ComposableSlotFlag) ancestors[index]).getOrderKey(),
                                            ((ComposableSlotFlag) ancestors2[index]).getOrderKey());
                                }
                                if (index == last) {
                                    break;
                                }
                                index++;
                            }
                        }
                        // Reached when every compared ancestor matched, meaning one path is a
                        // prefix of the other, or when either node has no layout node so its path
                        // is empty.
                        SwitchedDispatcher.throwIllegalState("Could not find a common ancestor between the two FocusModifiers.");
                    }
                } else {
                    if (UiHelpers.isFocusableTarget(focusNode)) {
                        return -1;
                    }
                    if (UiHelpers.isFocusableTarget(focusNode2)) {
                        return 1;
                    }
                }
                return 0;
            }
            case 1: {
                // Mode 1: ascending by left, then top, then bottom, then right.
                FloatQuad bounds = ((BoundsHolder) obj).getBounds();
                FloatQuad bounds2 = ((BoundsHolder) obj2).getBounds();
                int result = Float.compare(bounds.left, bounds2.left);
                if (result == 0) {
                    result = Float.compare(bounds.top, bounds2.top);
                    if (result == 0) {
                        result = Float.compare(bounds.bottom, bounds2.bottom);
                        if (result == 0) {
                            result = Float.compare(bounds.right, bounds2.right);
                        }
                    }
                }
                return result;
            }
            case 2: {
                ComposableSlotFlag element = (ComposableSlotFlag) obj;
                ComposableSlotFlag element2 = (ComposableSlotFlag) obj2;
                // Mode 2: higher zIndex first because the arguments are swapped; ties are broken
                // by ascending hashCode.
                int result = ArrayUtils.compareInts(element2.zIndex, element.zIndex);
                return result == 0
                        ? ArrayUtils.compareInts(element.hashCode(), element2.hashCode())
                        : result;
            }
            case 3: {
                FloatQuad bounds = ((BoundsHolder) obj).getBounds();
                FloatQuad bounds2 = ((BoundsHolder) obj2).getBounds();
                // Mode 3: descending by right, then ascending top and bottom, then descending
                // left.
                int result = Float.compare(bounds2.right, bounds.right);
                if (result == 0) {
                    result = Float.compare(bounds.top, bounds2.top);
                    if (result == 0) {
                        result = Float.compare(bounds.bottom, bounds2.bottom);
                        if (result == 0) {
                            result = Float.compare(bounds2.left, bounds.left);
                        }
                    }
                }
                return result;
            }
            case 4: {
                PairValue pairValue = (PairValue) obj;
                PairValue pairValue2 = (PairValue) obj2;
                // Mode 4: by the top of each pair's first rectangle, then by its bottom.
                int result = Float.compare(((FloatQuad) pairValue.first).top, ((FloatQuad) pairValue2.first).top);
                return result == 0
                        ? Float.compare(((FloatQuad) pairValue.first).bottom, ((FloatQuad) pairValue2.first).bottom)
                        : result;
            }
            case 5: {
                int[] values = (int[]) obj;
                int[] values2 = (int[]) obj2;
                // Mode 5: ascending by element 0 of each int array; other elements are ignored.
                return values[0] - values2[0];
            }
            case 6:
                // Modes 6 and 7 both order track records by position, ascending.
                return Integer.valueOf(((TrackRecord) obj).position).compareTo(((TrackRecord) obj2).position);
            case 7:
                return Integer.valueOf(((TrackRecord) obj).position).compareTo(((TrackRecord) obj2).position);
            case 8: {
                String first = (String) obj;
                String second = (String) obj2;
                // Mode 8: compares the strings char by char from index 4 onward and returns only
                // -1 or 1 at the first difference. Example: "abcdX" against "wxyzY" differ at
                // index 4, and X < Y gives -1.
                int min = Math.min(first.length(), second.length());
                // the first four characters are not compared
                for (int index = 4; index < min; index++) {
                    char ch = first.charAt(index);
                    char ch2 = second.charAt(index);
                    if (ch != ch2) {
                        return ArrayUtils.compareInts(ch, ch2) >= 0 ? 1 : -1;
                    }
                }
                int length = first.length();
                int length2 = second.length();
                // When every compared char matches, the shorter string sorts first; equal lengths
                // give 0 even if the first four chars differ.
                return length == length2 ? 0 : length < length2 ? -1 : 1;
            }
            case 9:
                // Mode 9: larger size first.
                return ((ItemSize) obj2).size() - ((ItemSize) obj).size();
            case 10: {
                View view = (View) obj;
                View view2 = (View) obj2;
                WeakHashMap weakHashMap = ViewCompatCache.cache;
                float z = view.getZ();
                float z2 = view2.getZ();
                // Mode 10: views with higher z sort first, and equal z compares 0.
                return z > z2 ? -1 : z < z2 ? 1 : 0;
            }
            case 11: {
                ComposableSlotFlag element = (ComposableSlotFlag) obj;
                ComposableSlotFlag element2 = (ComposableSlotFlag) obj2;
                // Mode 11: the ascending counterpart of mode 2.
                int result = ArrayUtils.compareInts(element.zIndex, element2.zIndex);
                return result == 0
                        ? ArrayUtils.compareInts(element.hashCode(), element2.hashCode())
                        : result;
            }
            case 12: {
                PrefetchTask task = (PrefetchTask) obj;
                PrefetchTask task2 = (PrefetchTask) obj2;
                RecyclerView view = task.view;
                // Mode 12: tasks with a view come before tasks without one. Next, immediate tasks
                // come first, then higher velocity, then smaller distance.
                if ((view == null) != (task2.view == null)) {
                    return view == null ? 1 : -1;
                }
                boolean immediate = task.immediate;
                if (immediate == task2.immediate) {
                    int delta = task2.velocity - task.velocity;
                    if (delta != 0) {
                        return delta;
                    }
                    delta = task.distance - task2.distance;
                    if (delta != 0) {
                        return delta;
                    }
                    return 0;
                }
                return immediate ? -1 : 1;
            }
            case 13:
                // Mode 13: items with displayInCompat false sort before true.
                return Boolean.valueOf(((NotificationActionsConfig.Item) obj).getDisplayInCompat())
                        .compareTo(((NotificationActionsConfig.Item) obj2).getDisplayInCompat());
            case 14:
                // Mode 14: ascending track number.
                return Integer.valueOf(((Song) obj).trackNumber).compareTo(((Song) obj2).trackNumber);
            case 15:
                // Modes 15 to 22 come in pairs, one pair per Playlist field: name, play count,
                // creation date and last-played time. The first mode of each pair is descending
                // (arguments swapped) and the second is ascending.
                return ComparisonHelpers.compareValues(
                        ((Playlist) obj2).name, ((Playlist) obj).name);
            case 16:
                return ComparisonHelpers.compareValues(
                        ((Playlist) obj).name, ((Playlist) obj2).name);
            case 17:
                return ComparisonHelpers.compareValues(
                        ((Playlist) obj2).playCount, ((Playlist) obj).playCount);
            case 18:
                return ComparisonHelpers.compareValues(
                        ((Playlist) obj).playCount, ((Playlist) obj2).playCount);
            case 19:
                return Long.valueOf(((Playlist) obj2).dateCreated)
                        .compareTo(((Playlist) obj).dateCreated);
            case 20:
                return Long.valueOf(((Playlist) obj).dateCreated)
                        .compareTo(((Playlist) obj2).dateCreated);
            case 21:
                return Long.valueOf(((Playlist) obj2).lastPlayedTime)
                        .compareTo(((Playlist) obj).lastPlayedTime);
            case 22:
                return Long.valueOf(((Playlist) obj).lastPlayedTime)
                        .compareTo(((Playlist) obj2).lastPlayedTime);
            case 23:
                // Mode 23: ascending solver variable id.
                return ((SolverVariable) obj).id - ((SolverVariable) obj2).id;
            case 24:
                // Mode 24: ascending priority.
                return Integer.valueOf(((PriorityItem) obj).priority)
                        .compareTo(((PriorityItem) obj2).priority);
            case 25:
                return ComparisonHelpers.compareValues(
                        (Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 26:
                return ComparisonHelpers.compareValues(
                        (Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 27:
                // Mode 27 orders by score and mode 28 by label, both ascending through
                // compareValues.
                return ComparisonHelpers.compareValues(
                        ((ScoreHolder) obj).score, ((ScoreHolder) obj2).score);
            case 28:
                return ComparisonHelpers.compareValues(
                        ((LabelHolder) obj).label, ((LabelHolder) obj2).label);
            default:
                // Any mode above 28, and any negative mode, orders by rank, ascending.
                return ((RankItem) obj).rank - ((RankItem) obj2).rank;
        }
    }

    static {
        // FOCUS_HASH_ORDER holds mode 2 (descending zIndex, then hashCode) and Z_ORDER holds mode
        // 4 (rectangle top, then bottom), so go by the mode rather than the constant name.
        SortComparator sortComparator = new SortComparator(0);
        FOCUS_ORDER = sortComparator;
        SortComparator sortComparator2 = new SortComparator(1);
        BOUNDS_ASCENDING = sortComparator2;
        SortComparator sortComparator3 = new SortComparator(2);
        FOCUS_HASH_ORDER = sortComparator3;
        SortComparator sortComparator4 = new SortComparator(3);
        BOUNDS_DESCENDING = sortComparator4;
        SortComparator sortComparator5 = new SortComparator(4);
        Z_ORDER = sortComparator5;
    }
}
