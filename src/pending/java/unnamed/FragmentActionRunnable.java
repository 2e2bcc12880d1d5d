/*
 * Runs one deferred step on controller for operation. Action 0 passes the operation to
 * controller.a, and any other action value removes the operation from both controller.b and
 * controller.c.
 */
package unnamed;

public final class FragmentActionRunnable implements Runnable {
    public final androidx.fragment.app.h controller;
    public final androidx.fragment.app.i0 operation;
    /**
     * 0 selects the call to controller.a. Every other value selects removal.
     */
    public final int action;

    public FragmentActionRunnable(androidx.fragment.app.h controller, androidx.fragment.app.i0 operation, int action) {
        this.action = action;
        this.controller = controller;
        this.operation = operation;
    }

    @Override
    public final void run() {
        int action = this.action;
        androidx.fragment.app.i0 operation = this.operation;
        androidx.fragment.app.h controller = this.controller;
        switch (action) {
            case 0:
                controller.a(operation);
                break;
            default:
                // The operation is removed from both collections, so it is left in neither.
                controller.b.remove(operation);
                controller.c.remove(operation);
                break;
        }
    }
}
