/*
 * Ties a resource to enter and exit callbacks: onEnter creates it through the provider, onExit
 * closes and drops it, and onIdle does nothing.
 */
package unnamed;

public final class ScopedResourceHolder implements ResourceLifecycle {

    public final Function1 provider;
    public ScopedResource resource;

    public ScopedResourceHolder(Function1 function1) {
        this.provider = function1;
    }

    @Override 
    public final void onEnter() {
        // Replaces any earlier resource reference without closing it.
        this.resource = (ScopedResource) this.provider.invoke(UiHelpers2.stateHolder);
    }

    @Override 
    public final void onIdle() {
    }

    @Override 
    public final void onExit() {
        ScopedResource scopedResource = this.resource;
        if (scopedResource != null) {
            scopedResource.close();
        }
        // Clearing the reference makes a second onExit do nothing.
        this.resource = null;
    }
}
