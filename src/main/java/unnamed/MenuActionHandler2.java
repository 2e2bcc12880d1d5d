/*
 * Runs one menu callback chosen by kind. Kind 0 adds a "delete from device" item whose click is
 * handled by a new kind-5 instance. Kinds 1 and 5 launch songListCoroutine in mode 0 or 1, but
 * only when the context is a FragmentActivity. Kinds 2 to 4 launch exportTask in modes 2, 0 and 1
 * in the coroutine scope of context. Every branch passes the stored SongsFetcher and data straight
 * through to the coroutine. Launches are not awaited, so a Boolean result only says whether work
 * was started.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import player.phonograph.plus.R;

/**
 * Menu item callbacks; {@code kind} selects which one runs.
 */
public final class MenuActionHandler2 implements Function1 {
    /**
     * Kinds 0 to 4 have their own branches. Kind 5 and every other value run the default branch.
     */
    public final int kind;

    public final Context context;
    public final Context appContext;
    public final SongsFetcher scope;
    /**
     * Opaque to this class; it is handed unchanged to songListCoroutine or exportTask as their
     * third argument.
     */
    public final Object data;

    /**
     * Both constructors store the same fields and differ only in where the Context and
     * SongsFetcher arguments sit.
     */
    public MenuActionHandler2(Context context, SongsFetcher scope, Context firstKey, Object secondKey, int kind) {
        this.kind = kind;
        this.context = context;
        this.scope = scope;
        this.appContext = firstKey;
        this.data = secondKey;
    }

    public MenuActionHandler2(Context context, Context firstKey, SongsFetcher scope, Object secondKey, int kind) {
        this.kind = kind;
        this.context = context;
        this.appContext = firstKey;
        this.scope = scope;
        this.data = secondKey;
    }

    /**
     * Kind 0 takes a MenuEvent and returns Unit.INSTANCE. Every other kind takes a MenuItem and returns a
     * Boolean.
     */
    @Override
    public final Object invoke(Object first) {
        int kind = this.kind;
        Object secondKey = data;
        Context firstKey = appContext;
        boolean z = false;
        Context context = this.context;
        SongsFetcher scope = this.scope;
        switch (kind) {
            case 0:
                MenuEvent showDeleteAction = (MenuEvent) first;
                // getClass serves as a null check: a null event throws NullPointerException here.
                showDeleteAction.getClass();
                Context scope2 = context;
                String string = scope2.getString(R.string.action_delete_from_device);
                Menu menu = showDeleteAction.menu;
                DrawerMenuBuilder contextHolder = showDeleteAction.contextHolder;
                // The builder uses the context held by the drawer menu builder, not either context
                // stored in this handler.
                ActionBuilder actionBuilder = new ActionBuilder(contextHolder.context);
                // The second constructor swaps the two contexts: the new kind-5 handler gets this
                // appContext as its context and this context as its appContext. Its click does
                // nothing unless this appContext is a FragmentActivity.
                MenuActionHandler2 menuActionHandler2 = new MenuActionHandler2(appContext, scope2, scope, secondKey, 5);
                actionBuilder.setOnClick(new ClickAction(3, menuActionHandler2));
                // The item takes its group, id and order from the builder, and the localized
                // delete string as its title.
                MenuItem title = menu.add(actionBuilder.getGroupId(), actionBuilder.getItemId(), actionBuilder.getOrder(), string);
                FocusUtils.applyToMenuItem(title, actionBuilder);
                return Unit.INSTANCE;
            case 1:
                MenuItem menuItem = (MenuItem) first;
                menuItem.getClass();
                Context scope3 = context;
                // Returns false and launches nothing unless the context is an
                // FragmentActivity. The coroutine runs in the scope of appContext, not of
                // context.
                if (scope3 instanceof FragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) scope3;
                    BuildersKt.launch(ItemMenusKt.coroutineScopeOf(firstKey), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> SongListCoroutineKt.songListCoroutine(scope, scope3, secondKey, fragmentActivity, 0, continuation));
                    z = true;
                }
                return z;
            case 2:
                ((MenuItem) first).getClass();
                // Unlike kinds 1 and 5, the export kinds launch in the scope of context, pass
                // appContext to exportTask, and return true whatever type the context is. This
                // branch uses mode 2.
                BuildersKt.launch(ItemMenusKt.coroutineScopeOf(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> ExportTaskKt.exportTask(scope, appContext, secondKey, 2, continuation));
                return Boolean.TRUE;
            case 3:
                ((MenuItem) first).getClass();
                // Same as kind 2 but with export mode 0.
                BuildersKt.launch(ItemMenusKt.coroutineScopeOf(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> ExportTaskKt.exportTask(scope, appContext, secondKey, 0, continuation));
                return Boolean.TRUE;
            case 4:
                ((MenuItem) first).getClass();
                // Same as kind 2 but with export mode 1.
                BuildersKt.launch(ItemMenusKt.coroutineScopeOf(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> ExportTaskKt.exportTask(scope, appContext, secondKey, 1, continuation));
                return Boolean.TRUE;
            default:
                // Identical to kind 1 except that songListCoroutine gets mode 1 instead of 0.
                MenuItem menuItem2 = (MenuItem) first;
                menuItem2.getClass();
                Context scope4 = context;
                if (scope4 instanceof FragmentActivity) {
                    FragmentActivity fragmentActivity2 = (FragmentActivity) scope4;
                    BuildersKt.launch(ItemMenusKt.coroutineScopeOf(firstKey), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> SongListCoroutineKt.songListCoroutine(scope, scope4, secondKey, fragmentActivity2, 1, continuation));
                    z = true;
                }
                return z;
        }
    }
}
