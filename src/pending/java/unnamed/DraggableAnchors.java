/*
 * Maps keys to float positions and answers which key is nearest a given position, either overall
 * or only on one side of it. Both searches walk the entry set once. A later entry replaces the
 * current best only when it is strictly nearer, so ties keep the entry met first in the map's
 * iteration order.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class DraggableAnchors {

    public final Map anchors;

    public DraggableAnchors(Map map) {
        this.anchors = map;
    }

    /**
     * Returns null for an empty map. With one entry, it returns that key without computing any
     * distance. For example, with A at 0 and B at 100, position 40 gives distances 40 and 60, so A
     * is chosen.
     */
    public final Object closestAnchor(float position) {
        Iterator it = ((Iterable) this.anchors.entrySet()).iterator();
        Object closest;
        if (!it.hasNext()) {
            closest = null;
        } else {
            closest = it.next();
            if (it.hasNext()) {
                float minDistance = Math.abs(position - ((Number) ((Map.Entry) closest).getValue()).floatValue());
                do {
                    Object next = it.next();
                    float distance = Math.abs(position - ((Number) ((Map.Entry) next).getValue()).floatValue());
                    if (Float.compare(minDistance, distance) > 0) {
                        closest = next;
                        minDistance = distance;
                    }
                } while (it.hasNext());
            }
        }
        Map.Entry entry = (Map.Entry) closest;
        if (entry != null) {
            return entry.getKey();
        }
        return null;
    }

    /**
     * Forward counts only anchors at or above position; backward counts only anchors at or below
     * it. Anchors on the other side get an infinite distance. For example, with A at 0, B at 100
     * and C at 200, position 120 picks C going forward (80) and B going backward (20). If no
     * anchor lies on the requested side, every distance is infinite and the first entry is kept.
     */
    public final Object closestAnchorInDirection(float position, boolean forward) {
        Iterator it = ((Iterable) this.anchors.entrySet()).iterator();
        Object closest;
        if (!it.hasNext()) {
            closest = null;
        } else {
            closest = it.next();
            if (it.hasNext()) {
                float anchorValue = ((Number) ((Map.Entry) closest).getValue()).floatValue();
                float minDistance;
                if (forward) {
                    minDistance = anchorValue - position;
                } else {
                    minDistance = position - anchorValue;
                }
                // anchors on the wrong side never win
                if (minDistance < 0.0f) {
                    minDistance = Float.POSITIVE_INFINITY;
                }
                do {
                    Object next = it.next();
                    float nextValue = ((Number) ((Map.Entry) next).getValue()).floatValue();
                    float distance;
                    if (forward) {
                        distance = nextValue - position;
                    } else {
                        distance = position - nextValue;
                    }
                    if (distance < 0.0f) {
                        distance = Float.POSITIVE_INFINITY;
                    }
                    if (Float.compare(minDistance, distance) > 0) {
                        closest = next;
                        minDistance = distance;
                    }
                } while (it.hasNext());
            }
        }
        Map.Entry entry = (Map.Entry) closest;
        if (entry != null) {
            return entry.getKey();
        }
        return null;
    }

    /**
     * Returns NaN when the key is absent. Unlike the searches, it needs the stored value to be a
     * Float; any other Number type throws ClassCastException.
     */
    public final float positionOf(Object obj) {
        Float position = (Float) this.anchors.get(obj);
        if (position != null) {
            return position.floatValue();
        }
        return Float.NaN;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DraggableAnchors)) {
            return false;
        }
        return ArrayUtils.equal(this.anchors, ((DraggableAnchors) obj).anchors);
    }

    @Override
    public final int hashCode() {
        return this.anchors.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "MapDraggableAnchors(" + this.anchors + ")";
    }
}
