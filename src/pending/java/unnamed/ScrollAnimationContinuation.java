/*
 * Keeps the animation locals of MutableStateFactory.runAnimation across suspensions: its bounds,
 * velocity, duration, phase and step counters. invokeSuspend records the resumed value, sets the
 * sign bit of label and re-enters runAnimation with this frame.
 */
package unnamed;

public final class ScrollAnimationContinuation extends ContinuationImpl2 {
    public PointerDensityScope owner;
    public Mutator mutator;
    public Function1 scope;
    public Selection animation;
    public float startValue;
    public float targetValue;
    public float velocity;
    public long duration;
    public int phase;
    public int totalSteps;
    public int stepIndex;

    public Object result;
    public int label;

    public ScrollAnimationContinuation(CoroutineContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return MutableStateFactory.runAnimation(null, null, null, this);
    }
}
