/*
 * Appends layout elements to a modifier chain: a weight element with fill on, and a clip element
 * carrying an alignment.
 */
package unnamed;

public final class LayoutModifiers2 {
    public static final LayoutModifiers2 INSTANCE = new LayoutModifiers2();

    public static Modifier2 weight(LayoutModifiers2 scope, Modifier2 modifier2, float weight) {
        scope.getClass();
        // Rejects zero, negatives and NaN, since NaN compares false; positive infinity passes and
        // is clamped below to Float.MAX_VALUE.
        if (!(weight > 0.0d)) {
            Preconditions.fail("invalid weight; must be greater than zero");
        }
        if (weight > Float.MAX_VALUE) {
            weight = Float.MAX_VALUE;
        }
        return modifier2.then(new WeightElement(weight, true));
    }

    public final Modifier2 clipToShape(Modifier2 modifier2, HorizontalAlignment alignment) {
        return modifier2.then(new ClipElement(alignment));
    }
}
