/*
 * A single Function1 stands in for many small lambdas. kind, fixed at construction, chooses in
 * invoke which private conversion runs and which type the argument is cast to. The conversions box
 * and unbox floats, pack two floats or ints into one long and back, copy four-float boxes between
 * layouts, read rows from a StatementCursor, set DialogState flags, and split a styled text range.
 * Passing the wrong argument type for a kind throws ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;

public final class ValueConverter implements Function1 {
    public final int kind;

    public ValueConverter(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 28 are matched explicitly, and any other value goes to eGamma. Kinds 3 and 6
        // both take a StatementCursor: 3 advances it once, while 6 drains every row. Kind 23 calls
        // the private invoke(FloatPair) overload, not this method, because the cast argument is a
        // FloatPair.
        int i = this.kind;
        switch (i) {
            case 0:
                return alpha((TrackRecord) obj);
            case 1:
                return beta((Emitter) obj);
            case 2:
                return gamma((String) obj);
            case 3:
                return delta((StatementCursor) obj);
            case 4:
                return epsilon((SelectableItem) obj);
            case 5:
                return zeta((LongPair) obj);
            case 6:
                return eta((StatementCursor) obj);
            case 7:
                return theta((DialogState) obj);
            case 8:
                return iota((DialogInterface) obj);
            case 9:
                return kappa((Float) obj);
            case 10:
                return lambda((Integer) obj);
            case 11:
                return mu((FloatValue) obj);
            case 12:
                return xi((FloatWrapper) obj);
            case 13:
                return omicron((FloatValue) obj);
            case 14:
                return pi((PackedFloats) obj);
            case 15:
                return rho((FloatPair) obj);
            case 16:
                return sigma((PackedFloatsAlt) obj);
            case 17:
                return tau((FloatPair) obj);
            case 18:
                return upsilon((LongPair) obj);
            case 19:
                return phi((FloatPair) obj);
            case 20:
                return chi((IntPair2) obj);
            case 21:
                return psi((FloatPair) obj);
            case 22:
                return omega((LongUtils) obj);
            case 23:
                return invoke((FloatPair) obj);
            case 24:
                return aMue((FloatQuad) obj);
            case 25:
                return beetle((FloatQuadAlt) obj);
            case 26:
                return charie((FloatValue) obj);
            case 27:
                return delta((DialogState) obj);
            case 28:
                return eBeta((DialogState) obj);
            default:
                return eGamma((Holder) obj);
        }
    }

    /**
     * Expands one range when its item is a ResourceSource with at least one of four styles set. It
     * then returns the original record plus a new record over the same start and end, using the
     * base style. If only a focused, hovered or pressed style exists, a default SpanStyle is used
     * instead. Every other input becomes a one-element list.
     */
    private final Object alpha(TrackRecord id) {
        Object it = id.item;
        if (it instanceof ResourceSource) {
            ResourceInfo styles = ((ResourceSource) it).getStyles();
            if (!(styles == null) && ((styles.style != null) || (styles.focusedStyle != null) || (styles.hoveredStyle != null) || (styles.pressedStyle != null))) {
                ResourceInfo styles2 = ((ResourceSource) id.item).getStyles();
                SpanStyle obj;
                if (styles2 == null || (obj = styles2.style) == null) {
                    obj = new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
                }
                return CollectionsKt.listOf(new TrackRecord[]{id, new TrackRecord(obj, id.start, id.end)});
            }
        }
        return CollectionsKt.listOf(new TrackRecord[]{id});
    }

    private final Unit beta(Emitter it) {
        it.set(SemanticsKeys.MARKER, Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    private final Boolean gamma(String it) {
        Logger3 logger3 = Logger3.DEFAULT;
        // Always answers false, whatever string is given.
        return Boolean.FALSE;
    }

    private final Boolean delta(StatementCursor it) {
        it.getClass();
        // Advances the cursor once and returns whatever step() reports.
        return it.step();
    }

    private final Boolean epsilon(SelectableItem selectable) {
        // True only when the item is both selected and enabled.
        return selectable.selected && selectable.enabled;
    }

    private final Boolean zeta(LongPair it) {
        return Boolean.TRUE;
    }

    private final Object eta(StatementCursor it) {
        it.getClass();
        IntList result = new IntList();
        // Collects column 0 of every remaining row. The narrowing cast keeps only the low 32 bits,
        // so 4294967297L becomes 1.
        while (it.step()) {
            result.add((int) it.getLong(0));
        }
        return IntCollections.toList(result);
    }

    private final Unit theta(final DialogState state) {
        state.getClass();
        // Unlike the other two DialogState kinds, this one marks the dialog dismissed as well as
        // handled.
        state.handled = true;
        state.dismissed = true;
        return Unit.INSTANCE;
    }

    private final Unit iota(final DialogInterface dialog) {
        dialog.getClass();
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    private final FloatValue kappa(float f) {
        return new FloatValue(f);
    }

    private final FloatValue lambda(int i) {
        return new FloatValue((float) i);
    }

    private final int mu(FloatValue value) {
        // The cast truncates toward zero and maps NaN to 0. For example, 2.9f gives 2 and -2.9f
        // gives -2.
        return (int) value.value;
    }

    private final FloatValue xi(FloatWrapper value) {
        float f = value.value;
        return new FloatValue(f);
    }

    private final FloatWrapper omicron(FloatValue value) {
        float f = value.value;
        return new FloatWrapper(f);
    }

    private final FloatPair pi(PackedFloats packedFloats) {
        // The upper 32 bits hold the first float's raw bits and the lower 32 bits hold the
        // second's, so this exactly reverses rho, including NaN payloads.
        int i = (int) (packedFloats.packedValue >> 32);
        int j = (int) (packedFloats.packedValue & 4294967295L);
        return new FloatPair(Float.intBitsToFloat(i), Float.intBitsToFloat(j));
    }

    private final PackedFloats rho(FloatPair floatPair) {
        // The mask stops sign extension of the second value from wiping the upper half. For
        // example, -1f has bits 0xBF800000, which would widen to 0xFFFFFFFFBF800000 without it.
        // FloatPair(1f, 2f) packs to 0x3F80000040000000.
        return new PackedFloats(((long) Float.floatToRawIntBits(floatPair.first) << 32) | ((long) Float.floatToRawIntBits(floatPair.second) & 4294967295L));
    }

    private final FloatPair sigma(PackedFloatsAlt packedFloats) {
        // Same layout as pi, applied to PackedFloatsAlt. tau is its inverse.
        int i = (int) (packedFloats.packedValue >> 32);
        int j = (int) (packedFloats.packedValue & 4294967295L);
        return new FloatPair(Float.intBitsToFloat(i), Float.intBitsToFloat(j));
    }

    private final PackedFloatsAlt tau(FloatPair floatPair) {
        return new PackedFloatsAlt(((long) Float.floatToRawIntBits(floatPair.first) << 32) | ((long) Float.floatToRawIntBits(floatPair.second) & 4294967295L));
    }

    private final FloatPair upsilon(LongPair longPair) {
        // Same layout as pi, applied to LongPair. phi is its inverse.
        int i = (int) (longPair.packedValue >> 32);
        int j = (int) (longPair.packedValue & 4294967295L);
        return new FloatPair(Float.intBitsToFloat(i), Float.intBitsToFloat(j));
    }

    private final LongPair phi(FloatPair floatPair) {
        return new LongPair(((long) Float.floatToRawIntBits(floatPair.first) << 32) | ((long) Float.floatToRawIntBits(floatPair.second) & 4294967295L));
    }

    private final FloatPair chi(IntPair2 intPack) {
        // Each half is read as a signed int and widened to a float, not reinterpreted from raw
        // bits.
        return new FloatPair((int) (intPack.packedValue >> 32), (int) (intPack.packedValue & 4294967295L));
    }

    private final IntPair2 psi(FloatPair floatPair) {
        // Math.round rounds halves upward, so 1.5f gives 2 and -1.5f gives -1 before the two ints
        // are packed with the same masking as rho.
        long j = ((long) Math.round(floatPair.first) << 32) | ((long) Math.round(floatPair.second) & 4294967295L);
        return new IntPair2(j);
    }

    private final FloatPair omega(LongUtils longUtils) {
        return new FloatPair((int) (longUtils.packedValue >> 32), (int) (longUtils.packedValue & 4294967295L));
    }

    private final LongUtils invoke(FloatPair point) {
        // Like psi, except that negative results are clamped to zero after rounding. For example,
        // (-2.7f, 3.6f) rounds to (-3, 4) and is stored as (0, 4).
        int j = Math.round(point.first);
        if (j < 0) {
            j = 0;
        }
        int i = Math.round(point.second);
        if (i < 0) {
            i = 0;
        }
        return new LongUtils((((long) j) << 32) | (((long) i) & 4294967295L));
    }

    private final FloatQuadAlt aMue(FloatQuad floatQuad) {
        // Copies the fields in order: left, top, right and bottom become first, second, third and
        // fourth. beetle reverses this.
        float f = floatQuad.left;
        float f2 = floatQuad.top;
        float f3 = floatQuad.right;
        float f4 = floatQuad.bottom;
        return new FloatQuadAlt(f, f2, f3, f4);
    }

    private final FloatQuad beetle(FloatQuadAlt floatQuadAlt) {
        float f = floatQuadAlt.first;
        float f2 = floatQuadAlt.second;
        float f3 = floatQuadAlt.third;
        float f4 = floatQuadAlt.fourth;
        return new FloatQuad(f, f2, f3, f4);
    }

    private final float charie(FloatValue value) {
        // Unwraps the float unchanged.
        return value.value;
    }

    private final Unit delta(final DialogState state) {
        state.getClass();
        // Marks the state handled only and leaves dismissed untouched, the same as eBeta.
        state.handled = true;
        return Unit.INSTANCE;
    }

    private final Unit eBeta(final DialogState state) {
        state.getClass();
        state.handled = true;
        return Unit.INSTANCE;
    }

    private final Object eGamma(final Holder holder) {
        // Returns the holder's value as it is, with no cast.
        return holder.value;
    }

}
