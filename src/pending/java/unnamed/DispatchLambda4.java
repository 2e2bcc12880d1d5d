/*
 * A single Mapper that runs one of seven behaviours on its argument, picked by kind and fed by two
 * captured objects and one captured int. Kinds 0, 5 and 6 place layout nodes on a draw canvas: 5
 * clamps a scroll offset and 6 scrolls by an arranger's state. Kind 1 handles a menu click, kind 2
 * sets up a clean action, kind 3 builds a queue-and-position value that may be shuffled, and kind
 * 4 prunes stale observer entries from a hash table. The constructors differ in argument order, so
 * a caller must match first, second and number to the casts the chosen branch makes.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;

import java.util.List;

import player.phonograph.plus.R;

public final class DispatchLambda4 implements Mapper {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int number;

    /**
     * Fixes kind 5, the clamped scroll draw, where limit becomes the largest allowed scroll
     * offset.
     */
    public DispatchLambda4(ClipNode clipNode, int limit, LayoutNode layoutNode) {
        this.kind = 5;
        this.first = clipNode;
        this.number = limit;
        this.second = layoutNode;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int number = this.number;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                LayoutNode layoutNode = (LayoutNode) second;
                LayoutNode layoutNode2 = (LayoutNode) first;
                DrawCanvas drawCanvas = (DrawCanvas) obj;
                drawCanvas.getClass();
                DrawCanvas.drawNode(drawCanvas, layoutNode, 0, 0);
                // The second node sits just right of the first, at x equal to the first node's
                // width, and at y = number.
                DrawCanvas.drawNode(drawCanvas, layoutNode2, layoutNode.width, number);
                return unit;
            case 1:
                ((MenuItem) obj).getClass();
                ((ItemProvider) second).invoke();
                ((LambdaDispatcher2) first).dispatch(number);
                return Boolean.TRUE;
            case 2:
                // One ActionResource, held in second, serves as the Context for the title string
                // and the icon. It is also passed with host to the click handler.
                Context context = (ActionResource) second;
                ActionResource host = (ActionResource) first;
                ActionBuilder builder = (ActionBuilder) obj;
                builder.getClass();
                builder.setTitle(context.getString(R.string.action_clean));
                builder.setIcon(UiHelpers2.getTintedDrawable(context, R.drawable.ic_cleaning_bucket_24dp, number, 6));

                DispatchingLambda onClick = new DispatchingLambda(20, host, context);
                builder.setAction(new ClickAction(15, onClick));
                return unit;
            case 3:
                PlaybackQueue playback = (PlaybackQueue) second;
                List list = (List) first;
                ((QueuesAndPosition) obj).getClass();
                // When shuffling, the position becomes 0 and the list is reordered by
                // QueueShuffler, which is given number. Otherwise the list stays as is and number
                // is the position. Both cases keep the original list as the third argument.
                return playback.shuffleMode == ShuffleMode.SHUFFLE
                        ? new QueuesAndPosition(0, QueueShuffler.shuffle(number, list), list)
                        : new QueuesAndPosition(number, list, list);
            case 4:
                ScopeUpdate update = (ScopeUpdate) second;
                StateObserverTable table = (StateObserverTable) first;
                Target target = (Target) obj;
                // Runs only when the update names this scope id, owns this table and the target is
                // a ScopeTarget. Otherwise nothing changes and Unit is returned.
                if (update.scopeId == number && ObjectUtils.areEqual(table, update.owner) && target instanceof ScopeTarget) {
                    long[] metadata = table.metadata;
                    // Each metadata long holds eight one-byte slot controls. Scanning stops at
                    // group metadata.length - 2, and a table with fewer than two words skips the
                    // loop.
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // only groups holding at least one occupied slot are scanned
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Gives 8 for every group before lastIndex and 7 for the last one.
                                // For example, group 3 with lastIndex 3 gives ~0 >>> 31 = 1, so 8
                                // - 1 = 7.
                                int slots = 8 - (~(group - lastIndex) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    // A control byte below 128 marks an occupied slot. The word
                                    // shifts right by 8 after each slot, so the low byte is always
                                    // the current slot.
                                    if ((0xffL & word) < 128L) {
                                        int index = (group << 3) + slot;
                                        Object key = table.keys[index];
                                        // An entry is stale when the value it stored differs from
                                        // the current scope id held in number.
                                        boolean stale = table.values[index] != number;
                                        if (stale) {
                                            ScopeTarget scopeTarget = (ScopeTarget) target;
                                            ObserverSet observerSet = scopeTarget.observers;
                                            FocusUtils.removeIfValueEquals(observerSet, key, update);
                                            // For a derived state, the scope link is dropped only
                                            // once no observer of it remains, and the key is also
                                            // removed from the update's pending set if there is
                                            // one.
                                            if (key instanceof DerivedState) {
                                                DerivedState derivedState = (DerivedState) key;
                                                if (!observerSet.contains(derivedState)) {
                                                    FocusUtils.removeValue(scopeTarget.scopes, derivedState);
                                                }
                                                ObserverSet observerSet2 = update.pending;
                                                if (observerSet2 != null) {
                                                    observerSet2.remove(key);
                                                }
                                            }
                                        }
                                        if (stale) {
                                            table.removeValueAt(index);
                                        }
                                    }
                                    word >>= 8;
                                }
                                // Only the last group is scanned with fewer than 8 slots, so the
                                // scan ends here.
                                if (slots != 8) {
                                    return unit;
                                }
                            }
                            // Reached when the last group was skipped by the mask test.
                            if (group == lastIndex) {
                                return unit;
                            }
                            group++;
                        }
                    }
                }
                return unit;
            case 5:
                ClipNode clipNode = (ClipNode) first;
                LayoutNode layoutNode3 = (LayoutNode) second;
                DrawCanvas drawCanvas2 = (DrawCanvas) obj;
                // Clamps the scroll value into 0..number. For example, a value of 250 with number
                // 200 gives 200, so the child is drawn at offset -200. A value of -5 gives 0.
                int value = clipNode.scrollState.valueState.getValue();
                if (value < 0) {
                    value = 0;
                }
                int limited = value > number ? number : value;
                int offset = -limited;
                // clipped picks the axis: when true the offset moves the child vertically,
                // otherwise horizontally.
                int x = clipNode.clipped ? 0 : offset;
                int y = clipNode.clipped ? offset : 0;
                // The clipping flag is set only around this one draw call and then cleared.
                drawCanvas2.clipping = true;
                DrawCanvas.drawNodeClipped(drawCanvas2, layoutNode3, x, y);
                drawCanvas2.clipping = false;
                return unit;
            default:
                ArrangeRequest arrangeRequest = (ArrangeRequest) first;
                LayoutNode layoutNode4 = (LayoutNode) second;
                DrawCanvas drawCanvas3 = (DrawCanvas) obj;
                int maxWidth = arrangeRequest.maxWidth;
                Arranger arranger = arrangeRequest.arranger;
                TextStyle style = arrangeRequest.style;
                // layoutProvider may return null, and then a null result is passed to
                // computeHighlightRect.
                LayoutResult layoutResult = (LayoutResult) arrangeRequest.layoutProvider.invoke();
                arranger.arrange(
                        Orientation.Vertical,
                        AppUtils.computeHighlightRect(
                                drawCanvas3,
                                maxWidth,
                                style,
                                layoutResult != null ? layoutResult.result : null,
                                false,
                                layoutNode4.width
                        ),
                        number,
                        layoutNode4.height
                );
                // The node is drawn shifted up by the arranger's current state value, rounded to
                // an int.
                DrawCanvas.drawNodeAt(drawCanvas3, layoutNode4, 0, Math.round(-arranger.state.getValue()));
                return unit;
        }
    }

    /**
     * Fixes kind 6, where limit is passed to arrange as its third argument.
     */
    public DispatchLambda4(ArrangeRequest arrangeRequest, LayoutNode layoutNode, int limit) {
        this.kind = 6;
        this.first = arrangeRequest;
        this.second = layoutNode;
        this.number = limit;
    }

    /**
     * The two general constructors differ only in parameter order, and kind decides how apply
     * casts first, second and number.
     */
    public DispatchLambda4(Object second, int number, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.number = number;
        this.first = first;
    }

    public DispatchLambda4(Object second, Object first, int number, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.number = number;
    }
}
