/*
 * Reacts to lifecycle events in one of two ways, picked by branch. Branch 0 registers back-invoked
 * callbacks on the host activity's dispatcher at ON_CREATE. Any other branch removes a listener
 * from its registry at ON_DESTROY. Both target and payload are cast for each branch, so their
 * types must match the branch given at construction, or a ClassCastException follows.
 */
package unnamed;

import android.app.Activity;

public final class LifecycleCallbackObserver implements StateChangeObserver {
   public final int branch;
   public final Object target;
   public final Object payload;

   public LifecycleCallbackObserver(int branch, Object target, Object payload) {
      this.branch = branch;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
      int branch = this.branch;
      Object payload = this.payload;
      Object checked = this.target;
      switch (branch) {
         case 0:
            OnBackNavigationHandler target = (OnBackNavigationHandler) checked;
            Activity activity = (HostActivity) payload;
            if (event == LifecycleEvent.ON_CREATE) {
               target.registerOnBackInvokedCallbacks(activity.getOnBackInvokedDispatcher());
            }
            return;
         default:
            ListenerRegistry registry = (ListenerRegistry) checked;
            RegisteredListener listener = (RegisteredListener) payload;
            // getClass throws a NullPointerException here if the registry is null, before any
            // event check.
            registry.getClass();
            if (event == LifecycleEvent.ON_DESTROY) {
               registry.removeListener(listener);
            }
      }
   }
}
