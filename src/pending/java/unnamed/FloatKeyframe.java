/*
 * A TimedValue holding one mutable float: assign copies another keyframe's value, and create makes
 * a keyframe with the given id and the current value.
 */
package unnamed;

public final class FloatKeyframe extends TimedValue {
    public float value;

    public FloatKeyframe(long id, float value) {
        super(id);
        this.value = value;
    }

    @Override // unnamed.TimedValue
    public final void assign(TimedValue timedValue) {
        // Throws ClassCastException when given any TimedValue that is not a FloatKeyframe.
        this.value = ((FloatKeyframe) timedValue).value;
    }

    @Override // unnamed.TimedValue
    public final TimedValue create(long id) {
        return new FloatKeyframe(id, this.value);
    }
}
