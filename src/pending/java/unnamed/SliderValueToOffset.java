/*
 * Maps a slider value to a position between two offsets. The value's place in the range is worked
 * out as a fraction, clamped to 0..1, and passed to lerp between the start and end offsets, which
 * are read on each call.
 */
package unnamed;

public final class SliderValueToOffset extends FunctionReference implements Function1 {
    public final FloatRange range;
    public final FloatRef startRef;
    public final FloatRef endRef;

    public SliderValueToOffset(FloatRange floatRange, FloatRef floatRef, FloatRef floatRef2) {
        super(1, MutableStateFactory.class, "scaleToOffset", "Slider$lambda$3$scaleToOffset(Lkotlin/ranges/ClosedFloatingPointRange;Lkotlin/jvm/internal/Ref$FloatRef;Lkotlin/jvm/internal/Ref$FloatRef;F)F", 0);
        this.range = floatRange;
        this.startRef = floatRef;
        this.endRef = floatRef2;
    }

    @Override
    public final Object invoke(Object p1) {
        float value = ((Number) p1).floatValue();
        FloatRange floatRange = this.range;
        float start = floatRange.start;
        float end = floatRange.end;
        float startOffset = this.startRef.value;
        float endOffset = this.endRef.value;
        float span = end - start;
        float fraction = 0.0f;
        float rawFraction;
        // An empty range, with start equal to end, gives fraction 0 instead of dividing by zero.
        if (span == 0.0f) {
            rawFraction = 0.0f;
        } else {
            rawFraction = (value - start) / span;
        }
        // Values below the range become 0 and values above it become 1. For example, with range
        // 0..10 a value of 2.5 gives 0.25, and 12 gives 1.2, which is clamped to 1.
        if (!(rawFraction < 0.0f)) {
            fraction = rawFraction;
        }
        return FloatLerp.lerp(startOffset, endOffset, fraction > 1.0f ? 1.0f : fraction);
    }
}
