package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import player.phonograph.plus.R;

/**
 * Menu item callbacks; {@code kind} selects which one runs.
 */
public final class MenuActionHandler2 implements am1 {
    public final int kind;

    public final Context context;
    public final Context appContext;
    public final MutableStateFactory scope;
    public final Object data;

    /**
     * Both constructors store the same fields and differ only in where the Context and
     * MutableStateFactory arguments sit.
     */
    public MenuActionHandler2(Context context, MutableStateFactory scope, Context firstKey, Object secondKey, int kind) {
        this.kind = kind;
        this.context = context;
        this.scope = scope;
        this.appContext = firstKey;
        this.data = secondKey;
    }

    public MenuActionHandler2(Context context, Context firstKey, MutableStateFactory scope, Object secondKey, int kind) {
        this.kind = kind;
        this.context = context;
        this.appContext = firstKey;
        this.scope = scope;
        this.data = secondKey;
    }

    /**
     * Kind 0 takes a MenuEvent and returns lh5.a. Every other kind takes a MenuItem and returns a
     * Boolean.
     */
    @Override
    public final Object h(Object first) {
        int kind = this.kind;
        Object secondKey = data;
        Context firstKey = appContext;
        boolean z = false;
        Context context = this.context;
        MutableStateFactory scope = this.scope;
        switch (kind) {
            case 0:
                MenuEvent showDeleteAction = (MenuEvent) first;
                // getClass() makes a null argument fail at once with a NullPointerException.
                showDeleteAction.getClass();
                Context scope2 = context;
                String string = scope2.getString(R.string.action_delete_from_device);
                Menu menu = showDeleteAction.menu;
                ContextHolder contextHolder = showDeleteAction.contextHolder;
                ActionBuilder actionBuilder = new ActionBuilder(contextHolder);
                // The second constructor swaps the two contexts: the new kind-5 handler gets this
                // appContext as its context and this context as its appContext. Its click does
                // nothing unless this appContext is an androidx.fragment.app.v.
                MenuActionHandler2 menuActionHandler2 = new MenuActionHandler2(appContext, scope2, scope, secondKey, 5);
                actionBuilder.addAction(new ClickAction(3, menuActionHandler2));
                MenuItem title = menu.add(actionBuilder.getGroupId(), actionBuilder.getItemId(), actionBuilder.getOrder(), string);
                UiHelpersKt.applyToMenuItem(title, actionBuilder);
                return lh5.a;
            case 1:
                MenuItem menuItem = (MenuItem) first;
                menuItem.getClass();
                Context scope3 = context;
                // Returns false and launches nothing unless the context is an
                // androidx.fragment.app.v. The coroutine runs in the scope of appContext, not of
                // context.
                if (scope3 instanceof androidx.fragment.app.v) {
                    androidx.fragment.app.v fragmentActivity = (androidx.fragment.app.v) scope3;
                    uj3.e0(MutableStateFactory.scopeOf(firstKey), null, new SongListCoroutine(scope, scope3, secondKey, fragmentActivity, null, 0), 3);
                    z = true;
                }
                return z;
            case 2:
                ((MenuItem) first).getClass();
                // Kinds 2, 3 and 4 differ only in the ExportTask selector (2, 0 and 1) and always
                // report the click as handled.
                uj3.e0(MutableStateFactory.scopeOf(context), null, new ExportTask(scope, appContext, secondKey, null, 2), 3);
                return Boolean.TRUE;
            case 3:
                ((MenuItem) first).getClass();
                uj3.e0(MutableStateFactory.scopeOf(context), null, new ExportTask(scope, appContext, secondKey, null, 0), 3);
                return Boolean.TRUE;
            case 4:
                ((MenuItem) first).getClass();
                uj3.e0(MutableStateFactory.scopeOf(context), null, new ExportTask(scope, appContext, secondKey, null, 1), 3);
                return Boolean.TRUE;
            default:
                MenuItem menuItem2 = (MenuItem) first;
                menuItem2.getClass();
                Context scope4 = context;
                if (scope4 instanceof androidx.fragment.app.v) {
                    androidx.fragment.app.v fragmentActivity2 = (androidx.fragment.app.v) scope4;
                    uj3.e0(MutableStateFactory.scopeOf(firstKey), null, new SongListCoroutine(scope, scope4, secondKey, fragmentActivity2, null, 1), 3);
                    z = true;
                }
                return z;
        }
    }
}
