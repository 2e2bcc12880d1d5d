/*
 * Schedules prefetch requests for items of the attached layout node. Each call builds a request
 * carrying the index, constraints and callback, then hands it to the node's host. A LazyLayoutHost
 * queues it as a command and posts itself to its handler, while other hosts take it through
 * enqueue. Until layoutNode is set, every call returns NoPrefetch.INSTANCE.
 */
package unnamed;

public final class jd2 {
    /**
     * This holder is passed to every request built here, so all requests share it.
     */
    public final ContainerHolder requests = new ContainerHolder(29);

    public int scheduledCount;

    public final Function1 scope;

    /**
     * Both indices start at -1, and nothing in this class changes them.
     */
    public int startIndex = -1;
    public int endIndex = -1;
    public CacheEditor layoutNode;


    public jd2(Function1 onNestedPrefetch) {
        this.scope = onNestedPrefetch;
    }

    public final PrefetchHandle schedulePrefetch(int index, long constraints, boolean isMainThread, Function1 onMeasured) {
        CacheEditor owner = this.layoutNode;
        // Without an attached node, nothing is queued and the no-op handle is returned.
        if (owner != null) {
            PrefetchHost prefetchHost = (PrefetchHost) owner.cache;
            boolean isLazy = prefetchHost instanceof LazyLayoutHost;
            ContainerHolder requests = this.requests;
            cx3 scheduledRequest = new cx3(owner, index, requests, onMeasured);
            scheduledRequest.constraints = new Constraints(constraints);
            if (isLazy) {
                // Main-thread requests become command type 1 and others type 0. The two branches
                // differ only in that code.
                if (isMainThread) {
                    LazyLayoutHost lazyLayoutHost = (LazyLayoutHost) prefetchHost;
                    lazyLayoutHost.commands.add(new PrefetchCommand(1, scheduledRequest));
                    // The scheduled flag keeps at most one handler post pending while commands
                    // accumulate, since the host runs itself from the handler.
                    if (!lazyLayoutHost.scheduled) {
                        lazyLayoutHost.scheduled = true;
                        lazyLayoutHost.handler.post(lazyLayoutHost);
                    }
                } else {
                    LazyLayoutHost lazyLayoutHost2 = (LazyLayoutHost) prefetchHost;
                    lazyLayoutHost2.commands.add(new PrefetchCommand(0, scheduledRequest));
                    if (!lazyLayoutHost2.scheduled) {
                        lazyLayoutHost2.scheduled = true;
                        lazyLayoutHost2.handler.post(lazyLayoutHost2);
                    }
                }
            } else {
                prefetchHost.enqueue(scheduledRequest);
            }
            // Each scheduled index is traced, and the request itself is returned as the handle.
            ComposableFunctions.traceInt("compose:lazy:schedule_prefetch:index", index);
            return scheduledRequest;
        }
        return NoPrefetch.INSTANCE;
    }
}
