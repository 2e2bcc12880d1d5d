/*
 * A two-argument suspend lambda that, given a CoroutineScope, launches two coroutines in that
 * scope. One is a TagEditorCoroutine given the view state, request and options; the other is an
 * ActionSuspendLambda given the view state and callback. invoke goes through create, which copies
 * the four captured fields into a fresh instance that holds the scope, and then runs invokeSuspend
 * with Unit.
 */
package unnamed;

public final class ScopedLaunchContinuation extends SuspendLambda implements Function2 {
    public final ActionTarget callback;
    public final DispatchLambda3 options;
    public final NodeCoordinator request;
    public final SuspendingCoordinator viewState;
    public Object scope;

    public ScopedLaunchContinuation (SuspendingCoordinator suspendingCoordinator, NodeCoordinator nodeCoordinator, DispatchLambda3 dispatchLambda3, ActionTarget actionTarget, CoroutineContinuation coroutineContinuation) {
        super(2, coroutineContinuation);
        this.viewState = suspendingCoordinator;
        this.request = nodeCoordinator;
        this.options = dispatchLambda3;
        this.callback = actionTarget;
    }

    public final CoroutineContinuation create (CoroutineContinuation coroutineContinuation, Object obj) {
        DispatchLambda3 dispatchLambda3 = this.options;
        ActionTarget actionTarget = this.callback;
        ScopedLaunchContinuation scopedLaunchContinuation = new ScopedLaunchContinuation(this.viewState, this.request, dispatchLambda3, actionTarget, coroutineContinuation);
        // The scope is stored on the new instance, so each invocation works with its own copy.
        scopedLaunchContinuation.scope = obj;
        return scopedLaunchContinuation;
    }

    public final Object invoke (Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ScopedLaunchContinuation scopedLaunchContinuation = (ScopedLaunchContinuation) create(
                (CoroutineContinuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        return scopedLaunchContinuation.invokeSuspend(unit);
    }

    public final Object invokeSuspend (Object obj) {
        // A failed resume result is rethrown here, before either coroutine is launched.
        CoroutineResults.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // starts both child jobs in the same scope
        BuildersKt.launch(coroutineScope, null, new TagEditorCoroutine(this.viewState, this.request, this.options, null, 13), 3);
        // Only the result of the second launch is returned; the first one is not kept.
        return BuildersKt.launch(coroutineScope, null, new ActionSuspendLambda(this.viewState, this.callback, null, 11), 3);
    }
}
