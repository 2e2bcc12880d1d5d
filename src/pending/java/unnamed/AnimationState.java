/*
 * Holds one animation's state: a value in an observable state holder, a velocity kept in vector
 * form, frame and finish timestamps in nanoseconds, and a running flag. The converter links values
 * and vectors: one of its functions builds the starting vector from a value, and the other turns
 * the stored vector back into a velocity when it is read.
 */
package unnamed;

public final class AnimationState implements StateReader {
    public final rf5 typeConverter;
    public final LazyValue valueState;
    public km velocityVector;
    public long lastFrameTimeNanos;
    public long finishedTimeNanos;
    public boolean isRunning;

    public AnimationState(rf5 converter, Object initialValue, km initialVelocityVector, int defaults) {
        // If bit 4 of defaults is set, the velocity argument is dropped and one is built from the
        // initial value instead. Both timestamps start at Long.MIN_VALUE, and the state starts as
        // not running.
        this(converter, initialValue, (defaults & 4) != 0 ? null : initialVelocityVector, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    public AnimationState(rf5 converter, Object initialValue, km initialVelocityVector, long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning) {
        this.typeConverter = converter;
        this.valueState = UiHelpers3.mutableStateOf(initialValue);
        if (initialVelocityVector != null) {
            this.velocityVector = RoomCoroutines.copy(initialVelocityVector);
        } else {
            // With no velocity given, a vector is made from the initial value through the
            // converter and passed through d() before it is stored.
            km vector = (km) converter.a.h(initialValue);
            vector.d();
            this.velocityVector = vector;
        }
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.finishedTimeNanos = finishedTimeNanos;
        this.isRunning = isRunning;
    }

    public final Object getVelocity() {
        return this.typeConverter.b.h(this.velocityVector);
    }

    @Override
    public final Object getValue() {
        return this.valueState.getValue();
    }

    public final String toString() {
        return "AnimationState(value=" + this.valueState.getValue() + ", velocity=" + getVelocity() + ", isRunning=" + this.isRunning + ", lastFrameTimeNanos=" + this.lastFrameTimeNanos + ", finishedTimeNanos=" + this.finishedTimeNanos + ')';
    }
}
