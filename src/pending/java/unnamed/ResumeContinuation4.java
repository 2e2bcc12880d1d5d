/*
 * Resumption object for ThemeSwitchCollector.emitOnResume. On resume it stores the value, sets the
 * top bit of label, and calls emitOnResume again with itself as the continuation.
 */
package unnamed;

public final class ResumeContinuation4 extends ContinuationImpl2 {
    public Object result;
    public final ThemeSwitchCollector owner;

    public int label;

    public ResumeContinuation4(ThemeSwitchCollector themeSwitchCollector, CoroutineContinuation continuation) {
        super(continuation);
        this.owner = themeSwitchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emitOnResume(this);
    }
}
