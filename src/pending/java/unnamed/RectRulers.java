/*
 * Holds four edge rulers built in one of two ways, recorded in variant. The array constructor
 * (variant 0) keeps the input array as payload and merges the inputs' start, top, end and bottom
 * rulers into one ruler per edge: start and end through CombinedTransform, top and bottom through
 * WeightedInterpolator. The string constructor (variant 1) keeps the string as payload and creates
 * four rulers with no source. Each getter returns its field whatever the variant; only toString
 * reads variant, printing either the joined inputs or the string.
 */
package unnamed;

import java.io.Serializable;

public final class RectRulers {
    public final int variant;
    public final Serializable payload;
    public final FloatTransform startRuler;
    public final FloatTransform topRuler;
    public final FloatTransform endRuler;
    public final FloatTransform bottomRuler;

    /**
     * An empty input array yields empty ruler arrays for all four edges.
     */
    public RectRulers(RectRulers[] rectRulersArr) {
        this.variant = 0;
        this.payload = rectRulersArr;
        int length = rectRulersArr.length;
        FloatTransform[] startRulers = new FloatTransform[length];
        for (int i = 0; i < length; i++) {
            // Reads each input's start ruler through the payload cast back to the array.
            startRulers[i] = ((RectRulers[]) this.payload)[i].getStartRuler();
        }
        // start passes 1 to CombinedTransform and end passes 0; top passes 1 to
        // WeightedInterpolator and bottom passes 0.
        CombinedTransform combinedTransform = new CombinedTransform(startRulers, 1);
        // The first FloatTransform argument is 1 for start and end and 0 for top and bottom in
        // both constructors; keep them matching when changing either.
        this.startRuler = new FloatTransform(1, combinedTransform);
        int length2 = ((RectRulers[]) this.payload).length;
        FloatTransform[] topRulers = new FloatTransform[length2];
        for (int i2 = 0; i2 < length2; i2++) {
            topRulers[i2] = ((RectRulers[]) this.payload)[i2].getTopRuler();
        }
        this.topRuler = new FloatTransform(0, new WeightedInterpolator(topRulers, 1));
        int length3 = ((RectRulers[]) this.payload).length;
        FloatTransform[] endRulers = new FloatTransform[length3];
        for (int i3 = 0; i3 < length3; i3++) {
            endRulers[i3] = ((RectRulers[]) this.payload)[i3].getEndRuler();
        }
        CombinedTransform combinedTransform2 = new CombinedTransform(endRulers, 0);
        this.endRuler = new FloatTransform(1, combinedTransform2);
        int length4 = ((RectRulers[]) this.payload).length;
        FloatTransform[] bottomRulers = new FloatTransform[length4];
        for (int i4 = 0; i4 < length4; i4++) {
            bottomRulers[i4] = ((RectRulers[]) this.payload)[i4].getBottomRuler();
        }
        this.bottomRuler = new FloatTransform(0, new WeightedInterpolator(bottomRulers, 0));
    }

    public final FloatTransform getBottomRuler() {
        // Both cases return the same field, so variant does not affect the result.
        switch (this.variant) {
            case 0:
            default:
                return this.bottomRuler;
        }
    }

    public final FloatTransform getStartRuler() {
        switch (this.variant) {
            case 0:
            default:
                return this.startRuler;
        }
    }

    public final FloatTransform getEndRuler() {
        switch (this.variant) {
            case 0:
            default:
                return this.endRuler;
        }
    }

    public final FloatTransform getTopRuler() {
        switch (this.variant) {
            case 0:
            default:
                return this.topRuler;
        }
    }

    @Override
    public final String toString() {
        switch (this.variant) {
            case 0:
                return CollectionUtils2.joinRulers(57, (RectRulers[]) this.payload);
            default:
                // Payload is cast to String, which holds only for variant 1.
                return MaterialPalette.concatThree("RectRulers(", (String) this.payload, ")");
        }
    }

    public RectRulers(String str) {
        this.variant = 1;
        this.payload = str;
        // Rulers here are given null instead of a merged source.
        this.startRuler = new FloatTransform(1, null);
        this.topRuler = new FloatTransform(0, null);
        this.endRuler = new FloatTransform(1, null);
        this.bottomRuler = new FloatTransform(0, null);
    }
}
