/*
 * Maps a progress value in the range startX..endX to a position on a quarter ellipse between two
 * points, so that equal steps of progress cover equal arc length. The constructor builds a
 * 101-entry table from arc fraction to angle fraction, or falls back to a straight line when the
 * type or a near-zero span asks for one. setProgress must be called first: it stores the sine and
 * cosine of the current angle, which getCosineX and getSineY then use to return the tangent
 * components, scaled to scaledLength.
 */
package unnamed;

import java.util.Arrays;

public final class CurveEasing {
    public final boolean isLinear;
    public final float startX;
    public final float endX;
    public final float startY;
    public final float endY;
    public final float controlX;
    public final float controlY;
    public final float arcLength;
    public final float sign;
    public final float scaledLength;
    public float sinAngle;
    public float cosAngle;
    public final float[] lookupTable;
    public final float inverseRange;
    public final float offsetX;
    public final float offsetY;
    public final float normX;
    public final float normY;

    public CurveEasing(int type, float startX, float endX, float startY, float endY, float controlX, float controlY) {
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
        this.controlX = controlX;
        this.controlY = controlY;
        // dx and dy are the spans between the pairs (startY, endY) and (controlX, controlY); the
        // code treats these as the arc's start and end points.
        float dx = controlX - startY;
        float dy = controlY - endY;
        int reversed;
        // Type 1 always reverses. Type 4 reverses only when dy > 0, and type 5 only when dy < 0.
        // Reversal flips sign and swaps which end is used as the arc's offset.
        if (type == 1 || (type == 4 ? dy > 0.0F : type == 5 && dy < 0.0F)) {
            reversed = 1;
        } else {
            reversed = 0;
        }
        sign = reversed != 0 ? -1.0F : 1.0F;
        // Converts progress into a 0..1 fraction. For example, a range from 0 to 2 gives 0.5.
        inverseRange = 1.0F / (endX - startX);
        lookupTable = new float[101];
        boolean linear;
        if (type == 3) {
            linear = true;
        } else {
            linear = false;
        }
        // Falls back to the straight line for type 3, or when either span is under 0.001, because
        // a near-flat ellipse has no usable quarter arc.
        if (!linear && !(Math.abs(dx) < 0.001F) && !(Math.abs(dy) < 0.001F)) {
            normX = dx * sign;
            normY = dy * -sign;
            offsetX = reversed != 0 ? controlX : startY;
            offsetY = reversed != 0 ? endY : controlY;
            float spanX = controlX - startY;
            float spanY = endY - controlY;
            float[] fractionTable = AppUtils2.fractionTable;
            float prevY = spanY;
            float total = 0.0F;
            float prevX = 0.0F;
            int step = 1;
            // accumulate the arc length of the quarter ellipse in one-degree steps
            while (true) {
                // step*90/90 is simply step degrees, converted to radians, so the loop samples 1°
                // to 90°.
                double angle = (float) (step * 90.0 / 90.0 * 0.017453292519943295);
                float sinA = (float) Math.sin(angle);
                float cosA = (float) Math.cos(angle);
                float x = sinA * spanX;
                float y = cosA * spanY;
                total += (float) Math.hypot(x - prevX, y - prevY);
                // Writes the running length into entries 1 to 90 of the shared static
                // AppUtils2.fractionTable, which every constructor overwrites.
                fractionTable[step] = total;
                if (step == 90) {
                    break;
                }
                step++;
                prevX = x;
                prevY = y;
            }
            arcLength = total;
            int index = 1;
            while (true) {
                // Dividing by the total turns lengths into fractions, so entry 90 becomes exactly
                // 1.
                fractionTable[index] /= total;
                if (index == 90) {
                    break;
                }
                index++;
            }
            // map evenly spaced arc fractions back to angle fractions
            int length = lookupTable.length;
            // For t = 0, 0.01, …, 1 the angle fraction is found by binary search. An exact hit
            // gives index/90, and -1 (t below entry 0) gives 0. Otherwise the code interpolates
            // between entries lo and lo+1. For example, found = -46 gives lo = 44 and a result of
            // (44 + local fraction)/90.
            for (int sample = 0; sample < length; sample++) {
                float t = sample / 100.0F;
                int found = Arrays.binarySearch(fractionTable, 0, 91, t);
                if (found >= 0) {
                    lookupTable[sample] = found / 90.0F;
                } else if (found == -1) {
                    lookupTable[sample] = 0.0F;
                } else {
                    int insertion = -found;
                    int lo = insertion - 2;
                    float lower = fractionTable[lo];
                    lookupTable[sample] = ((t - lower) / (fractionTable[insertion - 1] - lower) + lo) / 90.0F;
                }
            }
            scaledLength = arcLength * inverseRange;
        } else {
            // Linear case: the arc length is the straight-line distance, offsetX and offsetY hold
            // the change per unit of progress, and normX and normY are NaN because there is no
            // ellipse.
            scaledLength = (arcLength = (float) Math.hypot(dy, dx)) * inverseRange;
            offsetX = dx * inverseRange;
            offsetY = dy * inverseRange;
            normX = Float.NaN;
            normY = Float.NaN;
            linear = true;
        }
        isLinear = linear;
    }

    /**
     * The tangent (normX·cos, -normY·sin) is rescaled to length scaledLength, and its x part is
     * returned with sign applied. It depends on setProgress having set the angle.
     */
    public final float getCosineX() {
        float x = normX * cosAngle;
        float length = (float) Math.hypot(x, -normY * sinAngle);
        float ratio = scaledLength / length;
        return x * sign * ratio;
    }

    public final float getSineY() {
        float x = normX * cosAngle;
        float y = -normY * sinAngle;
        float length = (float) Math.hypot(x, y);
        float ratio = scaledLength / length;
        return y * sign * ratio;
    }

    public final void setProgress(float progress) {
        // When reversed, t is measured back from endX. For example, with the range 0..2 and
        // progress 0.5 (not reversed), t = 0.25, which reads table entries 25 and 26 with a
        // fraction of 0.
        float t = (sign == -1.0F ? endX - progress : progress - startX) * inverseRange;
        float eased = 0.0F;
        // Values of t at or below 0 clamp to 0, and values at or above 1 clamp to 1, so index + 1
        // never passes entry 100.
        if (!(t <= 0.0F)) {
            eased = 1.0F;
            if (!(t >= 1.0F)) {
                float scaled = t * 100.0F;
                int index = (int) scaled;
                float[] table = lookupTable;
                float base = table[index];
                eased = ComposerInsertion.lerp(table[index + 1], base, scaled - index, base);
            }
        }
        // The eased fraction is turned into an angle between 0 and π/2, for the quarter ellipse.
        double angle = eased * 1.5707964F;
        sinAngle = (float) Math.sin(angle);
        cosAngle = (float) Math.cos(angle);
    }
}
