/*
 * Anchor point of a layout widget that can connect to a target anchor on another widget, with a
 * margin and a separate margin used when the target's owner has visibility 8. Connecting registers
 * this anchor in the target's dependents set, and reset removes it again, so a target knows which
 * anchors point at it. hasConnectedDependents and addToSolver walk that set, and
 * ensureSolverVariable creates or recycles the solver variable tied to this anchor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class ConstraintAnchor {
    public ConstraintAnchor target;
    public final ConstraintWidget owner;
    public int resolvedMargin;
    /**
     * Anchors whose target is this one; null until the first connect reaches it, and set back to
     * null by reset once the last dependent leaves.
     */
    public HashSet<ConstraintAnchor> dependents = null;
    public int margin = 0;
    /**
     * Integer.MIN_VALUE means no gone margin was given, which makes getResolvedGoneMargin fall
     * back to margin.
     */
    public int goneMargin = Integer.MIN_VALUE;

    public boolean hasMargin;
    public SolverVariable solverVariable;
    public final int type;

    public ConstraintAnchor(ConstraintWidget owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    /**
     * Returns resolvedMargin only after setMargin has run, otherwise 0, whatever margin holds.
     */
    public final int getMargin() {
        if (this.hasMargin) {
            return this.resolvedMargin;
        }
        return 0;
    }

    /**
     * Returns 0 when this widget itself has visibility 8, and goneMargin only when one was set and
     * the target's owner has visibility 8; otherwise margin. Example: margin 16, goneMargin 4,
     * visible owner and target owner at 8 gives 4.
     */
    public final int getResolvedGoneMargin() {
        ConstraintAnchor target;
        if (this.owner.visibility == 8) {
            return 0;
        }
        if (this.goneMargin != Integer.MIN_VALUE && (target = this.target) != null && target.owner.visibility == 8) {
            return this.goneMargin;
        }
        return this.margin;
    }

    /**
     * Maps each dependent's type through CompositionHelper.normalizeType to an anchor of that
     * dependent's widget (1 to left, 2 to top, 3 to right, 4 to bottom) and returns true at the
     * first one that is connected. A null set gives false, and an unknown type throws
     * AssertionError.
     */
    public final boolean hasConnectedDependents() {
        ConstraintAnchor opposite;
        HashSet<ConstraintAnchor> hashSet = this.dependents;
        if (hashSet != null) {
            for (ConstraintAnchor next : hashSet) {
                ConstraintWidget constraintWidget = next.owner;
                int i = next.type;
                switch (CompositionHelper.normalizeType(i)) {
                    case 0:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        opposite = null;
                        break;
                    case 1:
                        opposite = constraintWidget.left;
                        break;
                    case 2:
                        opposite = constraintWidget.top;
                        break;
                    case 3:
                        opposite = constraintWidget.right;
                        break;
                    case 4:
                        opposite = constraintWidget.bottom;
                        break;
                    default:
                        throw new AssertionError(CompositionHelper.typeName(i));
                }
                if (opposite.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    public final void reset() {
        ConstraintAnchor target = this.target;
        if (target != null) {
            HashSet<ConstraintAnchor> targetDependents = target.dependents;
            if (targetDependents != null) {
                targetDependents.remove(this);
                // Keeps the rule that a target with no dependents stores null rather than an empty
                // set.
                if (this.target.dependents.size() == 0) {
                    this.target.dependents = null;
                }
            }
        }
        // Clears only this anchor's own set; anchors that listed this one as target keep their
        // target field.
        this.dependents = null;
        this.target = null;
        this.margin = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.hasMargin = false;
        this.resolvedMargin = 0;
    }

    /**
     * Passes the owner widget of every dependent to ListConverter.applyToSolver with the same
     * index, list and system; does nothing when there are no dependents.
     */
    public final void addToSolver(int i, SolverSystem system, ArrayList list) {
        HashSet<ConstraintAnchor> hashSet = this.dependents;
        if (hashSet != null) {
            for (ConstraintAnchor dependent : hashSet) {
                ListConverter.applyToSolver(dependent.owner, i, list, system);
            }
        }
    }

    /**
     * The first call creates the variable; later calls reset and reuse it, so repeated solves
     * don't allocate.
     */
    public final void ensureSolverVariable() {
        SolverVariable solverVariable = this.solverVariable;
        if (solverVariable == null) {
            this.solverVariable = new SolverVariable(1);
        } else {
            solverVariable.reset();
        }
    }

    /**
     * From now on getMargin returns i; only reset clears it again.
     */
    public final void setMargin(int i) {
        this.resolvedMargin = i;
        this.hasMargin = true;
    }

    @Override
    public final String toString() {
        return this.owner.debugName + ":" + CompositionHelper.typeName(this.type);
    }

    /**
     * A null target acts like reset. Otherwise this anchor joins the target's dependents, creating
     * the set on first use, and both margins are overwritten; hasMargin and resolvedMargin stay as
     * they were.
     */
    public final void connect(ConstraintAnchor constraintAnchor, int i, int i2) {
        if (constraintAnchor == null) {
            reset();
            return;
        }
        this.target = constraintAnchor;
        if (constraintAnchor.dependents == null) {
            constraintAnchor.dependents = new HashSet<>();
        }
        HashSet<ConstraintAnchor> hashSet = this.target.dependents;
        if (hashSet != null) {
            hashSet.add(this);
        }
        this.margin = i;
        this.goneMargin = i2;
    }
}
