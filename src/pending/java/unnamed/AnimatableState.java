/*
 * Holds an animatable value whose current value and velocity live in an AnimationValueState.
 * Animations and snaps run one at a time under a MutatorLock. A converter turns values into
 * vectors and back, and clamping bounds are infinite vectors whose dimension follows the velocity
 * vector's type.
 */
package unnamed;

public final class AnimatableState {
    public final AnimationValueState animationState;
    public final MutableStateValue isRunning;
    public final MutableStateValue value;
    public final AnimVector maxBound;
    public final AnimVector maxVector;
    public final AnimVector minBound;
    public final AnimVector minVector;
    public final MutatorLock mutex;
    public final ValueConverter scope;
    public final Object target;

    /**
     * The bound vectors are chosen by the velocity vector's class: the 1, 2 or 3 dimension classes
     * get matching bounds, and any other class gets the 4-dimensional ones.
     */
    public AnimatableState(Object initialValue, ValueConverter transaction, Object label) {
        this.scope = transaction;
        this.target = label;
        this.animationState = new AnimationValueState(transaction, initialValue, null, 60);
        this.isRunning = UiHelpers3.createMutableState(Boolean.FALSE);
        this.value = UiHelpers3.createMutableState(initialValue);
        this.mutex = new MutatorLock();
        new AnimationLabel(label);
        AnimVector v0 = this.animationState.velocityVector;
        boolean oneDimensional = v0 instanceof AnimVector1;
        this.minBound = oneDimensional ? UiHelpers4.negativeInfinity1D : (v0 instanceof AnimVector2 ? UiHelpers4.negativeInfinity2D : (v0 instanceof AnimVector3 ? UiHelpers4.negativeInfinity3D : UiHelpers4.negativeInfinity4D));
        this.maxBound = oneDimensional ? UiHelpers4.positiveInfinity1D : (v0 instanceof AnimVector2 ? UiHelpers4.positiveInfinity2D : (v0 instanceof AnimVector3 ? UiHelpers4.positiveInfinity3D : UiHelpers4.positiveInfinity4D));
        // minVector and maxVector start as the same objects as the infinite bounds.
        this.minVector = this.minBound;
        this.maxVector = this.maxBound;
    }

    public AnimatableState(Object initialValue, ValueConverter transaction, Object label, int mask) {
        // Bit 4 of mask replaces the label with null.
        this(initialValue, transaction, (mask & 4) != 0 ? null : label);
    }

    public static final Object clampValue(AnimatableState state, Object value) {
        ValueConverter transaction = state.scope;
        AnimVector upper = state.maxVector;
        AnimVector lower = state.minVector;
        // only clamp when bounds other than the infinite defaults are set
        if(!UiHelpers.isNullOrSame(lower, state.minBound) || !UiHelpers.isNullOrSame(upper, state.maxBound)) {
            // Example: with lower 0, upper 1 and components 0.5 and 1.5, the second is coerced to
            // 1 and a new value is built from the vector. If no component leaves the range, the
            // original value object is returned.
            AnimVector vector = (AnimVector)transaction.toVector.invoke(value);
            int size = vector.size();
            boolean clamped = false;
            for(int index = 0; index < size; index++) {
                if(vector.get(index) < lower.get(index) || vector.get(index) > upper.get(index)) {
                    vector.set(index, RangeUtils.coerceIn(vector.get(index), lower.get(index), upper.get(index)));
                    clamped = true;
                }
            }
            if(clamped) {
                return transaction.fromVector.invoke(vector);
            }
        }

        return value;
    }

    public static final void reset(AnimatableState state) {
        AnimationValueState animationState = state.animationState;
        animationState.velocityVector.reset();
        // lastFrameTime is set to Long.MIN_VALUE; runAnimation later passes this field to the
        // animate block as the last frame time.
        animationState.lastFrameTime = 0x8000000000000000L;
        state.isRunning.setValue(Boolean.FALSE);
    }

    public static Object runAnimationWithDefaults$default(AnimatableState state, Object targetValue, AnimSpec animationSpec, OneArgAction onFrame, SuspendContinuation continuation, int mask) {
        // Starts from the current velocity, converted back into a value. Bit 8 of mask replaces
        // onFrame with null.
        return state.runAnimation(targetValue, animationSpec, state.scope.fromVector.invoke(state.animationState.velocityVector), (mask & 8) != 0 ? null : onFrame, continuation);
    }

    public final Object getValue() {
        // Reads the value held in animationState, not the value field.
        return this.animationState.valueState.getValue();
    }

    public final Object runAnimation(Object targetValue, AnimSpec animationSpec, Object startVelocity, OneArgAction onFrame, SuspendContinuation continuation) {
        Object value = this.getValue();
        ValueConverter converter;
        // The animation goes from the current value to targetValue, with startVelocity turned into
        // a vector by the same converter.
        TargetAnimation animation = new TargetAnimation(animationSpec, converter = this.scope, value, targetValue, ((AnimVector)converter.toVector.invoke(startVelocity)));
        long lastFrame = this.animationState.lastFrameTime;
        AnimateToBlock block = new AnimateToBlock(this, startVelocity, animation, lastFrame, onFrame, null);
        // Runs under the mutex and returns its result unchanged, which may be the suspension
        // marker.
        return MutatorLock.run(this.mutex, block, continuation);
    }

    public final Object snapTo(CoroutineContinuation cb, Object value) {
        SnapToBlock block = new SnapToBlock(this, value, null);
        Object result = MutatorLock.run(this.mutex, block, cb);
        // The block's own result is dropped, so callers get either the suspension marker or Unit.
        if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }
}
