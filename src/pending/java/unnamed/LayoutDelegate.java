/*
 * Tracks the measure and layout state of one layout node: its current phase, pending flags for
 * measure, lookahead measure, layout and lookahead layout, and counters of pending work below it.
 * Pending flags come in pairs that share one counter, and each pair adds one unit while at least
 * one of its flags is set. A counter also gains one for each child whose own counter is nonzero,
 * because crossing zero propagates a single step to the parent. Lookahead work is skipped while
 * lookaheadDelegate is null.
 */
package unnamed;

public final class LayoutDelegate {
    public final ComposableSlotFlag layoutNode;
    /**
     * Idle after construction, and set back to Idle when remeasureLookahead finishes.
     */
    public ThemeMode layoutState;
    public boolean measurePending;
    public boolean measuringFlag;
    public boolean lookaheadLayingOutFlag;
    public boolean lookaheadMeasuringFlag;
    public final MeasurePassState measurePassDelegate;
    public LookaheadPassState lookaheadDelegate;
    public boolean measurePendingFlag;
    public boolean lookaheadMeasurePending;
    public boolean lookaheadPending;
    public boolean layingOutPending;
    public boolean layingOutFlag;
    /**
     * Counts one for this node's pending measure pair plus one for each child whose measuring
     * counter is nonzero.
     */
    public int childrenMeasuringCount;
    public int lookaheadMeasuringCount;
    /**
     * Counts one for this node's pending layout pair plus one for each child whose laying-out
     * counter is nonzero.
     */
    public int childrenLayingOutCount;
    public int lookaheadLayingOutCount;

    public LayoutDelegate(ComposableSlotFlag composableSlotFlag) {
        this.layoutNode = composableSlotFlag;
        this.layoutState = ThemeMode.Idle;
        this.measurePassDelegate = new MeasurePassState(this);
    }

    public final m83 getOuterCoordinator() {
        return (m83) this.layoutNode.nodes.outerCoordinator;
    }

    /**
     * Reads the phase through layoutNode.layoutDelegate rather than this.layoutState. During
     * either layout phase it marks layout pending, using the lookahead variant when the measure
     * pass was placed by lookahead.
     */
    public final void updateLayoutState() {
        ThemeMode themeMode = this.layoutNode.layoutDelegate.layoutState;
        if (themeMode == ThemeMode.LayingOut || themeMode == ThemeMode.LookaheadLayingOut) {
            if (this.measurePassDelegate.placedByLookahead) {
                setLookaheadLayingOutPending(true);
            } else {
                setLayingOutPending(true);
            }
        }
        // Lookahead layout also needs a remeasure: of the main pass when the lookahead pass is
        // placed, otherwise of the lookahead pass.
        if (themeMode == ThemeMode.LookaheadLayingOut) {
            LookaheadPassState lookahead = this.lookaheadDelegate;
            if (lookahead != null && lookahead.isPlaced) {
                setMeasurePending(true);
                return;
            }
            setLookaheadMeasurePending(true);
        }
    }

    /**
     * Does nothing without a lookahead pass. Otherwise it stores the constraints, runs the
     * lookahead measure task under observeReads while the phase is LookaheadMeasuring, sets the
     * lookahead flags, and returns the phase to Idle.
     */
    public final void remeasureLookahead(long constraints) {
        ComposableSlotFlag composableSlotFlag;
        LookaheadPassState lookahead = this.lookaheadDelegate;
        if (lookahead != null) {
            LayoutDelegate layoutDelegate = lookahead.owner;
            layoutDelegate.layoutState = ThemeMode.LookaheadMeasuring;
            composableSlotFlag = layoutDelegate.layoutNode;
            layoutDelegate.measuringFlag = false;
            lookahead.constraints = constraints;
            NodeSnapshotObserver snapshotObserver = ((AndroidOwner) OwnerLookup.requireOwner(composableSlotFlag)).getSnapshotObserver();

            PlacementTask placementTask = lookahead.measureTask;

            snapshotObserver.observer.observeReads(composableSlotFlag, snapshotObserver.lookaheadMeasureCallback, placementTask);
            layoutDelegate.lookaheadLayingOutFlag = true;
            layoutDelegate.lookaheadMeasuringFlag = true;
            // A layout root marks its own main pass for remeasure and relayout, while any other
            // node only marks that its parent needs relayout.
            if (QueueSongHelper.isLayoutRoot(composableSlotFlag)) {
                MeasurePassState measurePass = layoutDelegate.measurePassDelegate;
                measurePass.remeasurePending = true;
                measurePass.relayoutPending = true;
            } else {
                layoutDelegate.measurePassDelegate.parentRelayoutPending = true;
            }
            layoutDelegate.layoutState = ThemeMode.Idle;
        }
    }

    /**
     * Stores the counter and changes the parent's counter only when this one crosses zero in
     * either direction, which may recurse further up. For example, 0 to 1 raises a parent from 2
     * to 3, while 1 to 2 leaves the parent unchanged.
     */
    public final void updateChildrenLayingOut(int count) {
        int previous = this.childrenLayingOutCount;
        this.childrenLayingOutCount = count;
        LayoutDelegate layoutDelegate = null;
        if ((previous == 0) != (count == 0)) {
            ComposableSlotFlag parent = this.layoutNode.getParent();
            if (parent != null) {
                layoutDelegate = parent.layoutDelegate;
            }
            if (layoutDelegate != null) {
                int parentCount = layoutDelegate.childrenLayingOutCount;
                if (count == 0) {
                    layoutDelegate.updateChildrenLayingOut(parentCount - 1);
                } else {
                    layoutDelegate.updateChildrenLayingOut(parentCount + 1);
                }
            }
        }
    }

    /**
     * Uses the same zero-crossing propagation as updateChildrenLayingOut, applied to the measuring
     * counter.
     */
    public final void updateChildrenMeasuring(int count) {
        int previous = this.childrenMeasuringCount;
        this.childrenMeasuringCount = count;
        LayoutDelegate layoutDelegate = null;
        if ((previous == 0) != (count == 0)) {
            ComposableSlotFlag parent = this.layoutNode.getParent();
            if (parent != null) {
                layoutDelegate = parent.layoutDelegate;
            }
            if (layoutDelegate != null) {
                int parentCount = layoutDelegate.childrenMeasuringCount;
                if (count == 0) {
                    layoutDelegate.updateChildrenMeasuring(parentCount - 1);
                } else {
                    layoutDelegate.updateChildrenMeasuring(parentCount + 1);
                }
            }
        }
    }

    /**
     * layingOutPending and lookaheadMeasurePending share one unit of childrenLayingOutCount. The
     * unit is added when the first of the two becomes true and removed when the last becomes
     * false, and repeating the same value changes nothing.
     */
    public final void setLayingOutPending(boolean pending) {
        if (this.layingOutPending != pending) {
            this.layingOutPending = pending;
            if (pending && !this.lookaheadMeasurePending) {
                updateChildrenLayingOut(this.childrenLayingOutCount + 1);
            } else if (!pending && !this.lookaheadMeasurePending) {
                updateChildrenLayingOut(this.childrenLayingOutCount - 1);
            }
        }
    }

    /**
     * Partner of setLayingOutPending; this setter stores its flag in lookaheadMeasurePending.
     */
    public final void setLookaheadLayingOutPending(boolean pending) {
        if (this.lookaheadMeasurePending != pending) {
            this.lookaheadMeasurePending = pending;
            if (pending && !this.layingOutPending) {
                updateChildrenLayingOut(this.childrenLayingOutCount + 1);
            } else if (!pending && !this.layingOutPending) {
                updateChildrenLayingOut(this.childrenLayingOutCount - 1);
            }
        }
    }

    /**
     * lookaheadPending and measurePendingFlag share one unit of childrenMeasuringCount in the same
     * way, and setMeasurePending is the partner setter.
     */
    public final void setLookaheadMeasurePending(boolean pending) {
        if (this.lookaheadPending != pending) {
            this.lookaheadPending = pending;
            if (pending && !this.measurePendingFlag) {
                updateChildrenMeasuring(this.childrenMeasuringCount + 1);
            } else if (!pending && !this.measurePendingFlag) {
                updateChildrenMeasuring(this.childrenMeasuringCount - 1);
            }
        }
    }

    public final void setMeasurePending(boolean pending) {
        if (this.measurePendingFlag != pending) {
            this.measurePendingFlag = pending;
            if (pending && !this.lookaheadPending) {
                updateChildrenMeasuring(this.childrenMeasuringCount + 1);
            } else if (!pending && !this.lookaheadPending) {
                updateChildrenMeasuring(this.childrenMeasuringCount - 1);
            }
        }
    }

    public final void updateCoordinatorState() {
        ComposableSlotFlag composableSlotFlag;
        MeasurePassState measurePass = this.measurePassDelegate;
        LayoutDelegate passOwner = measurePass.owner;
        Object parentData = measurePass.parentData;
        composableSlotFlag = this.layoutNode;
        // Refreshes only when parent data exists now or the coordinator offers some, and the dirty
        // flag is set. The flag is cleared first, so repeated calls do not request relayout again.
        if ((parentData != null || passOwner.getOuterCoordinator().i() != null) && measurePass.parentDataDirty) {
            measurePass.parentDataDirty = false;
            measurePass.parentData = passOwner.getOuterCoordinator().i();
            ComposableSlotFlag parent = composableSlotFlag.getParent();
            if (parent != null) {
                ComposableSlotFlag.requestRelayout(parent, false, 7);
            }
        }
        LookaheadPassState lookahead = this.lookaheadDelegate;
        if (lookahead != null) {
            LayoutDelegate layoutDelegate = lookahead.owner;
            // The lookahead pass applies the same rule but reads its parent data through
            // getOuterCoordinator().W0().layoutNode.
            if (lookahead.parentData != null || layoutDelegate.getOuterCoordinator().W0().layoutNode.i() != null) {
                if (lookahead.parentDataDirty) {
                    lookahead.parentDataDirty = false;
                    lookahead.parentData = layoutDelegate.getOuterCoordinator().W0().layoutNode.i();
                    // A layout root asks its parent for a normal relayout, and any other node asks
                    // for a lookahead relayout.
                    if (QueueSongHelper.isLayoutRoot(composableSlotFlag)) {
                        ComposableSlotFlag parent2 = composableSlotFlag.getParent();
                        if (parent2 != null) {
                            ComposableSlotFlag.requestRelayout(parent2, false, 7);
                            return;
                        }
                        return;
                    }
                    ComposableSlotFlag parent3 = composableSlotFlag.getParent();
                    if (parent3 != null) {
                        ComposableSlotFlag.requestLookaheadRelayout(parent3, false, 7);
                    }
                }
            }
        }
    }
}
