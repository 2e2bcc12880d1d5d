/*
 * Fills in one toolbar menu item through the ActionBuilder passed to invoke: action 0 builds a
 * search item and any other value builds a refresh item. Both items tint their icon with
 * tintColor, pass 1 to setShowAsAction, and route clicks through a MenuItemHandler that wraps the
 * shared refreshCallback. The two differ only in title, icon and handler mode: 2 for search, 0 for
 * refresh.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import player.phonograph.plus.R;

public final class ToolbarMenuConfigurator implements Function1 {
    public final int action;
    public final Context context;
    public final int tintColor;
    public final Function1 refreshCallback;

    public ToolbarMenuConfigurator(Context context, int tintColor, Function1 refreshCallback, int action) {
        this.action = action;
        this.context = context;
        this.tintColor = tintColor;
        this.refreshCallback = refreshCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        Function1 function0 = refreshCallback;
        int tintColor = this.tintColor;
        Context context = this.context;
        // The argument must be an ActionBuilder, or this cast throws ClassCastException.
        ActionBuilder builder = (ActionBuilder) obj;
        switch (action) {
            case 0:
                builder.setTitle(context.getString(R.string.action_search));
                Drawable iconRef = UiHelpers2.getTintedDrawable(context, R.drawable.ic_search_white_24dp, tintColor, 6);
                builder.setIcon(iconRef);
                builder.setShowAsAction(1);
                MenuItemHandler onClick = new MenuItemHandler(function0, 2);
                // Both branches wrap their handler in a ClickAction with the same first argument,
                // 15, so only the handler mode tells them apart.
                builder.setOnClick(new ClickAction(15, onClick));
                return unit;
            default:
                builder.setTitle(context.getString(R.string.action_refresh));
                Drawable iconRef2 = UiHelpers2.getTintedDrawable(context, R.drawable.ic_refresh_white_24dp, tintColor, 6);
                builder.setIcon(iconRef2);
                builder.setShowAsAction(1);
                MenuItemHandler onClick2 = new MenuItemHandler(function0, 0);
                builder.setOnClick(new ClickAction(15, onClick2));
        }
        return unit;
    }
}
