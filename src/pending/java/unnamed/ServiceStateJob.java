/*
 * Suspend lambda over a StateNode that either opens or closes the node's session state, depending
 * on mode. Mode 0 creates a SessionState when none exists. Mode 1 turns the current state into a
 * snapshot and clears it. When the node has a loader, either mode hands its new object to the
 * loader in a separately launched coroutine.
 */
package unnamed;

public final class ServiceStateJob extends SuspendLambda implements Function2 {
    public final int mode;
    public final StateNode node;

    public ServiceStateJob(StateNode node, CoroutineContinuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.node = node;
    }

    @Override
    public final CoroutineContinuation create(CoroutineContinuation completion, Object value) {
        CoroutineContinuation job;
        int mode = this.mode;
        StateNode node = this.node;
        switch(mode) {
            case 0: 
                job = new ServiceStateJob(node, completion, 0);
                break;
            default: 
                job = new ServiceStateJob(node, completion, 1);
        }

        return job;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        // Runs the fresh job's body at once with Unit and returns Unit, not the body's own result.
        switch(mode) {
            case 0: {
                ((ServiceStateJob)this.create(((CoroutineContinuation)completion), ((CoroutineScope)scope))).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((ServiceStateJob)this.create(((CoroutineContinuation)completion), ((CoroutineScope)scope))).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch(this.mode) {
            case 0: {
                CoroutineResults.checkResult(result);
                StateNode node = this.node;
                // When a state already exists nothing happens, so repeated mode 0 calls keep one
                // state; the field is set only after the loader's coroutine has been launched.
                if(node.state == null) {
                    SessionState state = new SessionState();
                    CacheLoader loader = node.loader;
                    if(loader != null) {
                        CoroutineLaunchers.launch(node.getCoroutineScope(), null, new ActionSuspendLambda(loader, state, null, 1), 3);
                    }

                    node.state = state;
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineResults.checkResult(result);
                StateNode node = this.node;
                SessionState state = node.state;
                // With no state there is nothing to close; otherwise the loader gets a snapshot
                // and the field is cleared, so a later mode 0 call creates a new state.
                if(state != null) {
                    SessionSnapshot snapshot = new SessionSnapshot(state);
                    CacheLoader loader = node.loader;
                    if(loader != null) {
                        CoroutineLaunchers.launch(node.getCoroutineScope(), null, new ActionSuspendLambda(loader, snapshot, null, 2), 3);
                    }

                    node.state = null;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
