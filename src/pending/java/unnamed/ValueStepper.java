/*
 * Action that pushes the converted rawValue into an observable float state, but only when it
 * differs from the current value by more than a thousandth of range and the current value lies
 * within bounds. Every call returns UnitValue.INSTANCE, whether or not it wrote.
 */
package unnamed;

public final class ValueStepper implements NoArgAction {

    public final ObservableState state;
    public final FloatRange range;
    public final FloatRange bounds;
    public final ValueMapper converter;
    public final float rawValue;

    public ValueStepper(FloatRange range, ValueMapper converter, float rawValue, ObservableState state, FloatRange bounds) {
        this.range = range;
        this.converter = converter;
        this.rawValue = rawValue;
        this.state = state;
        this.bounds = bounds;
    }

    @Override
    public final Object invoke() {
        FloatRange range = this.range;
        // For a range of 0 to 100 the step is 0.1, and any smaller difference is ignored.
        float stepSize = (range.end - range.start) / 1000.0f;
        float newValue = (float) ((Number) this.converter.map(Float.valueOf(this.rawValue))).floatValue();
        float currentValue = ((Number) this.state.getValue()).floatValue();
        if (Math.abs(newValue - currentValue) > stepSize) {
            float currentUserValue = ((Number) this.state.getValue()).floatValue();

            // Only update while the current value lies inside the bounds
            if (currentUserValue >= this.bounds.start && currentUserValue <= this.bounds.end) {
                this.state.setValue(newValue);
            }
        }
        return UnitValue.INSTANCE;
    }
}
