/*
 * Exposes a state reader as a flow source. collect and getValue forward to the wrapped reader, and
 * fuse avoids adding a buffer when the requested buffering changes nothing.
 */
package unnamed;

public final class BufferedFlowDelegate implements StateReader, FlowSource, Cancellable {
    public final   StateReader delegate;
    private final  Job2        job;

    public BufferedFlowDelegate (MutableStateReader mutableStateReader, JobHandle jobHandle) {
        this.delegate = mutableStateReader;
        this.job = jobHandle;
    }

    public final Object collect (FlowCollector2 flowCollector, CoroutineContinuation coroutineContinuation) {
        return this.delegate.collect(flowCollector, coroutineContinuation);
    }

    public final Object getValue () {
        return this.delegate.getValue();
    }

    // returns itself when the requested buffering adds nothing, otherwise wraps it
    public final FlowSource fuse (FlowContext context, int i, BufferOverflow bufferOverflow) {
        // Only capacity 0, 1 or -2 combined with DROP_OLDEST keeps this instance. For example,
        // capacity 64, or capacity 1 with another overflow policy, goes through
        // AppUtils2.bufferIfNeeded.
        if (!((i >= 0 && i < 2) || i == -2) || bufferOverflow != BufferOverflow.DROP_OLDEST) {
            return AppUtils2.bufferIfNeeded(this, context, i, bufferOverflow);
        }
        return this;
    }
}
