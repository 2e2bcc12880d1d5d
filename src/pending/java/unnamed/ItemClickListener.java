/*
 * Handles clicks on a list item at a fixed position. While the shared SelectionController is
 * enabled and its state has mode 1, a click toggles that position. In every other case the stored
 * action runs.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final SelectionController controller;
    public final int position;
    public final ClickAction action;

    public ItemClickListener(SelectionController controller, int position, ClickAction action) {
        this.controller = controller;
        this.position = position;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        SelectionController controller = this.controller;
        // in selection mode a click toggles the item instead of running the action
        if (controller.enabled && controller.getState() != null) {
            // getState is read a second time and null-checked again, so a state that is null on
            // this read, or has any mode other than 1, falls through to the action.
            SelectionState state = controller.getState();
            if (state != null && state.mode == 1) {
                controller.toggle(position);
                return;
            }
        }
        action.invoke();
    }
}
