/*
 * Connects a back-press runnable to back navigation input. The state is built lazily by LazyValue2
 * on the first getState call and holds the inputs. register attaches a handler tied to a lifecycle
 * owner, and registerOnBackInvokedCallbacks adds platform dispatcher inputs to the same state.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class OnBackNavigationHandler {
    public final Runnable onBackPressed;
    public final LazyValue2 callback;

    public OnBackNavigationHandler(Runnable runnable) {

        this.onBackPressed = runnable;
        CallbackFactory functionReference = new CallbackFactory(this, 1);

        this.callback = new LazyValue2(functionReference);
    }

    public final void register(MiniPlayerHolder miniPlayerHolder, final BackPressCallback navigationEventDispatcher) {
        // The getClass calls act as null checks, throwing NullPointerException before any work is
        // done.
        miniPlayerHolder.getClass();

        navigationEventDispatcher.getClass();

        LifecycleHandle lifecycle = miniPlayerHolder.getLifecycle();

        if (lifecycle.getCurrentState() == LifecycleState.DESTROYED) {
            return;
        }

        NavigationHandler navigationEventHandler = navigationEventDispatcher
                .createNavigationEventHandler$activity(new BackCallbackInfo(miniPlayerHolder, navigationEventDispatcher));

        // The new handler starts disabled before it joins the state's inputs.
        navigationEventHandler.setEnabled(false);

        NavigationHandlers.attach(this.getState().inputs, navigationEventHandler);

        LifecycleHandlerObserver observer = new LifecycleHandlerObserver(navigationEventHandler, this, lifecycle);

        lifecycle.addObserver(observer);

        // When the dispatcher runs its closeables, the observer is removed from the lifecycle.
        navigationEventDispatcher.addCloseable$activity(
                () -> lifecycle.removeObserver(observer)
        );
    }

    public final BackNavigationState getState() {
        return (BackNavigationState) callback.getValue();
    }

    public final void disableCallbacks() {
        this.getState().disable();
    }

    public final void registerOnBackInvokedCallbacks(OnBackInvokedDispatcher onBackInvokedDispatcher) {
        // Both inputs wrap the same dispatcher and differ only in the number passed to
        // DispatcherInput and the position given to addInput.
        DispatcherInput defaultInput = new DispatcherInput(onBackInvokedDispatcher, 0);

        this.getState().inputs.addInput(defaultInput, 1);

        DispatcherInput overlayInput = new DispatcherInput(onBackInvokedDispatcher, 1000000);

        this.getState().inputs.addInput(overlayInput, 0);
    }
}
