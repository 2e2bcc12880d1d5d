/*
 * Captures a single value from a flow: emit stores the value in the shared CacheState and then
 * throws FlowAbortException carrying this emitter, so collection stops after the first item
 * whatever kind holds.
 */
package unnamed;

public final class AbortingEmitter implements FlowCollector2 {
    public final int kind;
    public final CacheState state;

    public AbortingEmitter(int i, CacheState state) {
        kind = i;
        this.state = state;
    }

    // stores the value, then aborts the collection
    @Override
    public final Object emit(Object value, CoroutineContinuation continuation) {
        int kind = this.kind;
        CacheState cache = this.state;
        switch (kind) {
            case 0:
                cache.value = value;
                throw new FlowAbortException(this);
            default:
                cache.value = value;
                throw new FlowAbortException(this);

        }
    }
}
