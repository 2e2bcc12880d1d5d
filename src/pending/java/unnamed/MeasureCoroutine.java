/*
 * Measuring step that runs as a coroutine on behalf of an owning ColorScheme. createCopy rebuilds
 * it with the same owner and function but a new context, marker and job. execute awaits an
 * ItemSyncCoroutine built from this object and the channel.
 */
package unnamed;

public final class MeasureCoroutine extends MeasureBase {
    public final ColorScheme owner;

    public MeasureCoroutine(ColorScheme coroutine,
            SuspendFunction delegate,
            NestedCall captured,
            int marker,
            Job job) {
        super(
                delegate,
                captured, marker, job
        );
        this.owner = coroutine;
    }

    @Override
    public MeasureBase createCopy(
            NestedCall context,
            int marker,
            Job job) {
        // Only the context, marker and job change; owner and function carry over into the copy.
        return new MeasureCoroutine(owner, function, context, marker, job)
                ;
    }

    @Override
    public Object execute(FlowCollector2 channel,
            CoroutineContinuation $completion) {
        Object withContext =
                ArrayUtils.awaitResult(new ItemSyncCoroutine(this, channel, null), $completion);
        // If the await suspended, the suspension marker is returned so the caller suspends too;
        // otherwise execute finishes with Unit.
        if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) return withContext;

        return Unit.INSTANCE;
    }
}
