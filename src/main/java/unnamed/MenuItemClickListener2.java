/*
 * Handles menu item clicks in one of three ways, picked by variant. Variant 1 toggles the theme on
 * target at once and returns TRUE. Variant 0 and every other value post a StartActivityRunnable to
 * the main thread after 200 ms. Variant 0 passes it kind 1; any other value passes kind 0.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function1;

public final class MenuItemClickListener2 implements Function1 {

    public final int variant;

    public final FragmentActivity owner;

    public final FragmentActivity target;

    public MenuItemClickListener2(FragmentActivity owner, FragmentActivity target, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        FragmentActivity target = this.target;
        FragmentActivity owner = this.owner;
        MenuItem menuItem = (MenuItem) obj;
        switch (variant) {
            case 0:
                menuItem.getClass();
                return new Handler(Looper.getMainLooper()).postDelayed(new StartActivityRunnable(owner, target, 1), 200L);
            case 1:
                menuItem.getClass();
                ThemeUtil.toggleTheme(target); // in place of the missing LifecycleAction kind 2, a coroutine in owner's scope
                return Boolean.TRUE;
            default:
                menuItem.getClass();
                return new Handler(Looper.getMainLooper()).postDelayed(new StartActivityRunnable(owner, target, 0), 200L);
        }
    }
}
