/*
 * A Function1 whose behavior is picked by actionType when it is invoked. Type 0 opens the
 * last-added dialog and ties the stored callback to the dialog's lifecycle. Any other type fills
 * in the edit-playlist menu entry on the ActionBuilder it receives. The constructor takes context,
 * callback, type, in that order.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import player.phonograph.plus.R;

public final class MenuActionHandler
implements Function1 {
    public final int actionType;

    public final Function1 callback;
    public final Context context;

    public MenuActionHandler(Context actionResource, Function1 switchMenuAction, int n) {
        this.actionType = n;
        this.context = actionResource;
        this.callback = switchMenuAction;
    }

    @Override
    public final Object invoke(Object object) {
        final int tmpInt = this.actionType;
        final Function1 tmpCallback = this.callback;
        final Context tmpContext = this.context;

        String string;

        // Any value other than 0 lands here. The argument must be an ActionBuilder, or the cast
        // throws. The entry gets order 0, and a click wraps the same callback in MenuItemHandler.
        switch (tmpInt) {
            default:
                ActionBuilder actionBuilder = (ActionBuilder) object;

                actionBuilder.setTitle(tmpContext.getString(R.string.action_edit));
                actionBuilder.setItemId(R.id.action_edit_playlist);
                actionBuilder.setOrder(0);
                actionBuilder.setOnClick(new ClickAction(
                        15, new MenuItemHandler(tmpCallback, 1)));
                return Unit.INSTANCE;
            case 0:
                // Only a FragmentActivity supplies the fragment manager that shows the dialog.
                // Other contexts skip the dialog but still return TRUE.
                if (tmpContext instanceof FragmentActivity) {
                    string = "LAST_ADDED";
                    LastAddedDialog lastAddedDialog
                            = new LastAddedDialog();
                    lastAddedDialog
                            .show(((FragmentActivity) tmpContext)
                                    .getSupportFragmentManager()
                                    , string);
                    // The observer is attached after show, so the callback follows the dialog's
                    // lifecycle events from then on.
                    lastAddedDialog.getLifecycle()
                            .addObserver(new LastAddedObserver(tmpCallback));
                }
                object = Boolean.TRUE;
                return object;
        }
    }
}
