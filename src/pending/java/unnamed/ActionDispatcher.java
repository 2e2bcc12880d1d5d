/*
 * One Action implementation whose invoke is chosen by actionId. target holds the object the action
 * works on, and arg brings per-call input. Ids 0 and 1 place one placeable or a list of them at
 * the origin, 2 cancels a job, 3 sets visibility on a holder that may be null, 4 copies text on a
 * copy keystroke, 5 fails a pending waiter, and every other id applies float values to an attached
 * layout holder.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.ArrayList;

public final class ActionDispatcher implements Action {
    public final int actionId;
    public Object target;

    public ActionDispatcher(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    /**
     * Picks id 3 with a null target, so invoke does nothing until target is assigned.
     */
    public ActionDispatcher() {
        this.actionId = 3;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.actionId;
        if (i == 0) {
            Placeable placeable = (Placeable) this.target;
            PlacementScope scope = (PlacementScope) arg;
            PlacementScope.place(scope, placeable, 0, 0);
            return Unit.INSTANCE;
        }
        if (i == 1) {
            PlacementScope scope = (PlacementScope) arg;
            ArrayList placeables = (ArrayList) this.target;
            for (int index = 0, size = placeables.size(); index < size; ++index) {
                Placeable placeable = (Placeable) placeables.get(index);
                PlacementScope.place(scope, placeable, 0, 0);
            }
            return Unit.INSTANCE;
        }
        if (i == 2) {
            // The cause is ignored; every call cancels the job.
            Throwable cause = (Throwable) arg;
            CancellableJob job = (CancellableJob) this.target;
            job.cancel();
            return Unit.INSTANCE;
        }
        if (i == 3) {
            boolean visible = (Boolean) arg;
            VisibilityHolder holder = (VisibilityHolder) this.target;
            if (holder != null) {
                holder.visible = visible;
            }
            return Unit.INSTANCE;
        }
        if (i == 4) {
            KeyEvent event = ((KeyEventWrapper) arg).event;
            TextFieldValue textFieldValue = (TextFieldValue) this.target;
            boolean copied = DescriptorUtils.keyMapper.mapKey(event) == KeyAction.COPY;
            if (copied) {
                textFieldValue.copy();
            }
            // Returns a Boolean instead of Unit: true only when the key mapped to COPY and the
            // copy ran.
            return copied;
        }
        if (i == 5) {
            Throwable cause = (Throwable) arg;
            PointerDensityScope scope = (PointerDensityScope) this.target;
            CancellableHandle waiter = scope.continuation;
            if (waiter != null) {
                waiter.fail(cause);
            }
            // Cleared even when no waiter was stored, so a later call cannot fail the same waiter
            // twice.
            scope.continuation = null;
            return Unit.INSTANCE;
        }
        // Fallback for every other id, including negative ones and 6 or more.
        float[] values = ((FloatArrayWrapper) arg).values;
        LayoutHolder layoutHolder = (LayoutHolder) this.target;
        if (layoutHolder.isAttached()) {
            FocusUtils.findRootNode(layoutHolder).applyValues(layoutHolder, values);
        }
        return Unit.INSTANCE;
    }
}
