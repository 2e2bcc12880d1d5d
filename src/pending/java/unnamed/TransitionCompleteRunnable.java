/*
 * Runnable that, when run, logs at verbose level that an operation's transition finished, if
 * FragmentManager logging at that level is enabled, and then calls c on the operation with the
 * stored fragment. Both branches of the type switch run these same steps, so type does not change
 * the outcome. The constructor takes the operation, the fragment, then type.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

public final class TransitionCompleteRunnable
implements Runnable {
    public final int type;
    public final androidx.fragment.app.i0 operation;
    public final androidx.fragment.app.g fragment;

    public TransitionCompleteRunnable(androidx.fragment.app.i0 operation, androidx.fragment.app.g fragment, int type) {
        this.type = type;
        this.operation = operation;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final int type = this.type;
        androidx.fragment.app.g fragment = this.fragment;
        androidx.fragment.app.i0 operation = this.operation;
        switch (type) {
            case 0: {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                }

                operation.c(fragment);
                break;
            }
            default: {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                }

                operation.c(fragment);
                break;
            }
        }
    }
}
