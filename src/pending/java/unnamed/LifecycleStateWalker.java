/*
 * Advances one observer, taken from a map entry of observer to ObserverState, step by step towards
 * the shared WalkContext's targetState. Kind 0 lowers a state that is above the target, and any
 * other kind raises one that is below it. Each step re-checks the context's stopped flag and its
 * store filter, then pushes a state onto the context's steps list. It then dispatches one
 * lifecycle event through the observer state and pops the pushed state, so the list holds the step
 * in progress while dispatch runs.
 */
package unnamed;

import java.util.Map;

// Moves one observer's state down (kind 0) or up (other kinds) towards the walk's target state.
public final class LifecycleStateWalker implements Function1 {
    public final int kind;
    public final WalkContext walkContext;
    public final MiniPlayerHolder visitor;

    @Override
    public final Object invoke(final Object changeSpec) {
        switch (this.kind) {
            case 0: {
                final Map.Entry entry = (Map.Entry) changeSpec;
                entry.getClass();
                final LifecycleObserver observer = (LifecycleObserver) entry.getKey();
                final ObserverState observerState = (ObserverState) entry.getValue();
                // One event is sent per pass: an observer two states above the target gets two
                // down events, with stopped and the filter checked again before the second.
                while (observerState.state.compareTo(this.walkContext.targetState) > 0 && !this.walkContext.stopped) {
                    final Store stateOf = this.walkContext.store;
                    stateOf.getClass();
                    observer.getClass();
                    // The filter is consulted inside the loop, so a dispatch that changes the
                    // filter's answer for this observer ends its walk before the next step.
                    if (!((Filter)stateOf.filter).matches(observer)) {
                        return Unit.INSTANCE;
                    }
                    final LifecycleEvent event = LifecycleEvent.Companion.downFrom(observerState.state);
                    if (event == null) {
                        LifecycleController.throwIllegalStateValue(observerState.state, "no event down from ");
                        return null;
                    }
                    // Going down, the pushed entry is the state the event leads to; the upward
                    // branch instead pushes the state being left.
                    this.walkContext.steps.add(event.getTargetState());
                    observerState.dispatch(this.visitor, event);
                    ListUtils.trimLast(this.walkContext.steps);
                }
                return Unit.INSTANCE;
            }
            default: {
                final Map.Entry coerceAtLeastTo = (Map.Entry) changeSpec;
                coerceAtLeastTo.getClass();
                final LifecycleObserver key = (LifecycleObserver) coerceAtLeastTo.getKey();
                final ObserverState state = (ObserverState) coerceAtLeastTo.getValue();
                while (state.state.compareTo(this.walkContext.targetState) < 0 && !this.walkContext.stopped) {
                    final Store store = this.walkContext.store;
                    store.getClass();
                    key.getClass();
                    if (!((Filter)store.filter).matches(key)) {
                        return Unit.INSTANCE;
                    }
                    this.walkContext.steps.add(state.state);
                    final LifecycleEvent event = LifecycleEvent.Companion.upFrom(state.state);
                    if (event == null) {
                        LifecycleController.throwIllegalStateValue(state.state, "no event up from ");
                        return null;
                    }
                    state.dispatch(this.visitor, event);
                    ListUtils.trimLast(this.walkContext.steps);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public LifecycleStateWalker(final WalkContext walkContext, final MiniPlayerHolder visitor, final int kind) {
        this.kind = kind;
        this.walkContext = walkContext;
        this.visitor = visitor;
    }
}
