/*
 * Resumption state for ThemeSwitchCollector.emitAfterDelay: invokeSuspend keeps the value
 * delivered on resume and calls emitAfterDelay again with this object.
 */
package unnamed;

public final class LoadContinuation2 extends ContinuationImpl2
{
    public int intState;
    public Object result;
    public int label;
    public final ThemeSwitchCollector this$0;

    public LoadContinuation2( ThemeSwitchCollector themeSwitchCollector, ContinuationRef completion )
    {
        super( completion );
        this.this$0 = themeSwitchCollector;
    }

    @Override
    public final Object invokeSuspend( Object obj )
    {
        this.result = obj;
        // The sign bit of label is set before re-entry, and emitAfterDelay gets 0 as its first
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emitAfterDelay( 0, this );
    }
}
