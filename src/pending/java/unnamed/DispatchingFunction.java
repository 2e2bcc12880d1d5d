/*
 * Packs twelve two-argument behaviours into one function object. kind is fixed at construction and
 * picks the branch, and f supplies the receiver, which each branch casts to its own type. The
 * branches forward editor events, react when a boolean differs between two states, test a
 * descriptor element, build per-lane item indices, switch a selected chip, and delegate to
 * FloatLerp.m. A receiver or argument that doesn't match what kind expects fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import player.phonograph.model.lyrics.LyricsInfo;
import player.phonograph.model.metadata.InteractiveAction;

public final class DispatchingFunction extends zm1 implements om1 {

    public final int kind;

    /**
     * The first seven arguments go to zm1 unchanged; kind is stored only for e().
     */
    public DispatchingFunction(int arity, Object receiver, Class owner, String name, String signature, int arity2, int flags, int kind) {
        super(arity, receiver, owner, name, signature, arity2, flags);
        this.kind = kind;
    }

    @Override
    public final Object e(Object p1, Object p2) {
        int kind = this.kind;
        // Every branch casts this same f to the type its kind expects.
        Object self = this.f;
        switch (kind) {
            case 0: {
                Context context = (Context) p1;
                InteractiveAction action = (InteractiveAction) p2;
                // getClass() throws NullPointerException on a null argument, so a null stops here
                // before submitEvent runs; the other branches use the same guard.
                context.getClass();
                action.getClass();
                ((MetadataEditorBase) self).submitEvent(context, action);
                return lh5.a;
            }
            case 1: {
                xg1 oldState = (xg1) p1;
                xg1 newState = (xg1) p2;
                ah1 componentNode = (ah1) self;
                // Nothing happens unless r is set on the node and the b() value differs between
                // the old and new state.
                if (componentNode.r) {
                    boolean newFocused = newState.b();
                    if (newFocused != oldState.b()) {
                        if (newFocused) {
                            // observeReads runs DispatchLambda3 kind 18, which can leave a handle
                            // in holder.e. A found handle gets a() and is kept in v; a later false
                            // value calls b() on that handle and clears v.
                            ResponseHolder holder = new ResponseHolder();
                            UiHelpersKt.observeReads(componentNode, new DispatchLambda3(18, holder, componentNode));
                            fd2 handle = (fd2) holder.e;
                            if (handle != null) {
                                handle.a();
                            }
                            componentNode.v = handle;
                        } else {
                            fd2 prevHandle = componentNode.v;
                            if (prevHandle != null) {
                                prevHandle.b();
                            }
                            componentNode.v = null;
                        }
                    }
                }
                return lh5.a;
            }
            case 2: {
                xg1 oldState = (xg1) p1;
                xg1 newState = (xg1) p2;
                hh1 componentNode = (hh1) self;
                if (componentNode.r) {
                    boolean newFocused = newState.b();
                    if (newFocused != oldState.b()) {
                        // The callback receives the new value before any other step.
                        am1 callback = componentNode.v;
                        if (callback != null) {
                            callback.h(newFocused);
                        }
                        if (newFocused) {
                            // On true, a SuspendTaskCoroutine of kind 12 is started in G0()
                            // through uj3.e0. A handle is then taken with DispatchLambda3 kind 20,
                            // as in kind 1, and kept in x.
                            uj3.e0(componentNode.G0(), null, new SuspendTaskCoroutine(componentNode, null, 12), 1);

                            ResponseHolder holder = new ResponseHolder();
                            UiHelpersKt.observeReads(componentNode, new DispatchLambda3(20, holder, componentNode));
                            fd2 handle = (fd2) holder.e;
                            if (handle != null) {
                                handle.a();
                            }
                            componentNode.x = handle;
                            m83 coordinator = componentNode.y;
                            // W0() runs on true only when y exists and its Y0() has r set, but on
                            // false it always runs.
                            if (coordinator != null && coordinator.Y0().r) {
                                componentNode.W0();
                            }
                        } else {
                            fd2 prevHandle = componentNode.x;
                            if (prevHandle != null) {
                                prevHandle.b();
                            }
                            componentNode.x = null;
                            componentNode.W0();
                        }
                        // QueueSongHelper.I runs after every change of the value, whichever way it
                        // went.
                        QueueSongHelper.I(componentNode);
                        CacheLoader element = componentNode.u;
                        if (element != null) {
                            // The old handler in w is passed to V0 wrapped in a DelegateHolder and
                            // dropped before any new NoOpHandler is passed and stored, so w holds
                            // at most one handler.
                            NoOpHandler prevHandler = componentNode.w;
                            if (newFocused) {
                                if (prevHandler != null) {
                                    componentNode.V0(element, new DelegateHolder(prevHandler));
                                    componentNode.w = null;
                                }
                                NoOpHandler handler = new NoOpHandler();
                                componentNode.V0(element, handler);
                                componentNode.w = handler;
                            } else {
                                if (prevHandler != null) {
                                    componentNode.V0(element, new DelegateHolder(prevHandler));
                                    componentNode.w = null;
                                }
                            }
                        }
                    }
                }
                return lh5.a;
            }
            case 3: {
                zk4 descriptor = (zk4) p1;
                int index = ((Number) p2).intValue();
                descriptor.getClass();
                r42 result = (r42) self;
                result.getClass();
                boolean isElement;
                // isElement is false whenever k(index) holds, and only otherwise does j(index).h()
                // decide. The value is written to result.b and returned boxed.
                if (descriptor.k(index)) {
                    isElement = false;
                } else {
                    isElement = descriptor.j(index).h();
                }
                result.b = isElement;
                return isElement;
            }
            case 4: {
                int itemIndex = ((Number) p1).intValue();
                int laneCount = ((Number) p2).intValue();
                ze2 measureContext = (ze2) self;
                sg laneInfo = measureContext.e;
                // The array has one entry per lane. The lane search runs only when F(itemIndex) on
                // the value of d is false.
                int[] result = new int[laneCount];
                if (!((te2) measureContext.d.getValue()).j.F(itemIndex)) {
                    // m receives itemIndex + laneCount before any lane lookup.
                    laneInfo.m(itemIndex + laneCount);

                    int fixedLaneNumber = laneInfo.x(itemIndex);
                    int assignedLane = 0;
                    // When x returns -1 or -2, the item goes in lane 0. Any other negative is
                    // reported through gz1.a and still passed to min. For example, 2 with 4 lanes
                    // gives lane 2.
                    if (fixedLaneNumber != -2 && fixedLaneNumber != -1) {
                        if (fixedLaneNumber < 0) {
                            gz1.a("Expected positive lane number, got " + fixedLaneNumber + " instead.");
                        }
                        assignedLane = Math.min(fixedLaneNumber, laneCount);
                    }

                    int lastFreeParentLane = itemIndex;
                    // Lanes below the assigned one are filled walking back, each o(prev, lane)
                    // starting from the previous result. A -1 hands the array to
                    // CollectionUtils2.i0 with -1 and that lane, and ends the walk.
                    for (int i = assignedLane - 1; i >= 0; i--) {
                        lastFreeParentLane = laneInfo.o(lastFreeParentLane, i);
                        result[i] = lastFreeParentLane;
                        if (lastFreeParentLane == -1) {
                            CollectionUtils2.i0(result, -1, i, 2);
                            break;
                        }
                    }

                    result[assignedLane] = itemIndex;

                    // Lanes above are filled scanning forward. itemIndex keeps growing across
                    // lanes, so each lane's index is higher than the one before, and a scan that
                    // reaches the limit (f plus the content length) stores the limit. For example,
                    // item 10 in lane 0: lane 1 starts at 11 and stops at the first index where
                    // g(index, 1) holds.
                    for (int i = assignedLane + 1; i < laneCount; i++) {
                        itemIndex++;
                        int limit = laneInfo.f + ((int[]) laneInfo.content).length;
                        while (true) {
                            if (itemIndex >= limit) {
                                itemIndex = laneInfo.f + ((int[]) laneInfo.content).length;
                                break;
                            }
                            if (laneInfo.g(itemIndex, i)) {
                                break;
                            }
                            itemIndex++;
                        }
                        result[i] = itemIndex;
                    }
                    return result;
                }
                // When F(itemIndex) holds, the array goes to CollectionUtils2.i0 with itemIndex in
                // place of the lane search.
                CollectionUtils2.i0(result, itemIndex, 0, 6);
                return result;
            }
            case 5: {
                g80 chip = (g80) p1;
                int pos = ((Number) p2).intValue();
                chip.getClass();
                LyricsDialog adapter = (LyricsDialog) self;
                // w still holds the previous chip here. Its background is reset, and so is its
                // text colour through the same field read as a TextView, before w is replaced.
                g80 prevChip = adapter.w;
                if (prevChip != null) {
                    prevChip.setChipBackgroundColor(adapter.p(false));
                }
                TextView tapText = adapter.w;
                if (tapText != null) {
                    tapText.setTextColor(adapter.q(false));
                }
                adapter.w = chip;
                chip.setChipBackgroundColor(adapter.p(true));
                chip.setTextColor(adapter.q(true));
                // The task starts only when lyrics data is present, and pos is passed to it as
                // given.
                LyricsInfo data = (LyricsInfo) oe1.D(adapter.s().f).e.getValue();
                if (data != null) {
                    uj3.e0(FocusUtils.getOrCreateScope(adapter.getLifecycle()), null, new LyricsSelectTask(adapter, data, pos, null, 0), 3);
                }
                return lh5.a;
            }
            // Kinds 6 and 7 behave the same, as do 8 and 9, and 10 and the default.
            case 6: {
                Context context = (Context) p1;
                InteractiveAction action = (InteractiveAction) p2;
                context.getClass();
                action.getClass();
                ((MetadataEditor) self).submitEvent(context, action);
                return lh5.a;
            }
            case 7: {
                Context context = (Context) p1;
                InteractiveAction action = (InteractiveAction) p2;
                context.getClass();
                action.getClass();
                ((MetadataEditor) self).submitEvent(context, action);
                return lh5.a;
            }
            case 8: {
                am1 block = (am1) p1;
                // FloatLerp.m takes the continuation first, then block and the receiver; its
                // result is returned unchanged.
                return FloatLerp.m((CoroutineContinuation) p2, block, (CoroutineScopeHolder) self);
            }
            case 9: {
                am1 block = (am1) p1;
                return FloatLerp.m((CoroutineContinuation) p2, block, (CoroutineScopeHolder) self);
            }
            case 10: {
                Context context = (Context) p1;
                InteractiveAction action = (InteractiveAction) p2;
                context.getClass();
                action.getClass();
                ((ArtworkMetadataEditor) self).submitEvent(context, action);
                return lh5.a;
            }
            default: {
                Context context = (Context) p1;
                InteractiveAction action = (InteractiveAction) p2;
                context.getClass();
                action.getClass();
                ((ArtworkMetadataEditor) self).submitEvent(context, action);
                return lh5.a;
            }
        }
    }
}
