/*
 * Applies a float offset to a target chosen by kind. Kind 0 adds the offset to the current value
 * of a ValueUpdateState, treating NaN as 0. It then clamps the sum between the smallest and
 * largest values in the state's range map and writes the result through ValueHolder.update. Any
 * other kind passes the offset straight to the target's animator.
 */
package unnamed;

import java.util.Iterator;

public final class ValueUpdater {
    public final int kind;
    public final Object target;

    public ValueUpdater(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void applyOffset(float offset) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // Every value in the range map must be a Number; min and max each make their own
                // pass over the values.
                ValueUpdateState selfUpdate = (ValueUpdateState) target;
                ValueHolder valueModel = selfUpdate.valueHolder;
                FloatHolder current = selfUpdate.currentValue;
                float value = current.get();
                float valueOrDefault;
                // A NaN current value counts as 0. For example, NaN with offset 5 gives a target
                // of 5 before clamping.
                if (Float.isNaN(value)) {
                    valueOrDefault = 0.0F;
                } else {
                    valueOrDefault = current.get();
                }
                float target1 = valueOrDefault + offset;
                // smallest value of the range, or null when the range is empty
                Iterable lowerValues = (Iterable) selfUpdate.getRange().map.values();
                lowerValues.getClass();
                Iterator lowerIterator = lowerValues.iterator();
                Float leastFloat = null;
                if (lowerIterator.hasNext()) {
                    float min = ((Number) lowerIterator.next()).floatValue();
                    while (lowerIterator.hasNext()) {
                        min = Math.min(min, ((Number) lowerIterator.next()).floatValue());
                    }
                    leastFloat = min;
                }
                // An empty range gives NaN for this bound, and the same holds for the upper bound
                // below.
                float lower = leastFloat != null ? leastFloat : Float.NaN;
                // largest value of the range, or null when the range is empty
                Iterable upperValues = (Iterable) selfUpdate.getRange().map.values();
                upperValues.getClass();
                Iterator upperIterator = upperValues.iterator();
                Float upper = null;
                if (upperIterator.hasNext()) {
                    float max = ((Number) upperIterator.next()).floatValue();
                    while (upperIterator.hasNext()) {
                        max = Math.max(max, ((Number) upperIterator.next()).floatValue());
                    }
                    upper = max;
                }
                // For example, current 2 with offset 3 and range values {1, 4} calls clamp(5, 1,
                // 4).
                ValueHolder.update(valueModel, MathUtils.clamp(target1, lower, upper != null ? upper : Float.NaN));
                return;
            }

            default: {
                ((AnimationTarget) target).animator.start(offset);
                return;
            }
        }
    }
}
