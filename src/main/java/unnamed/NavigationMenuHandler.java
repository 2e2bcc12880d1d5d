/*
 * Fills in one navigation menu entry from the ActionBuilder it is invoked with, setting group id,
 * item id, tinted icon, title and click action. The entry is chosen by mode: 0 builds the theme
 * switch, 1 settings, and any other value the about entry. Icons are tinted with themeColor
 * through fragmentA, and each click is wrapped in a ClickAction around a MenuItemClickListener2
 * that gets both activities and an entry code.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import player.phonograph.plus.R;

public final class NavigationMenuHandler implements Function1 {

    @Override
    public final Object invoke(Object event) {
        // mode is fixed at construction, so one instance always builds the same entry; values
        // other than 0 and 1 fall through to about.
        switch (this.mode) {
            case 0:
                ActionBuilder group = (ActionBuilder) event;
                group.getClass();

                // Theme uses ids[1]. Settings and about both use ids[3], so they share a group
                // id.
                group.setGroupId(ids[1]);
                group.setItemId(R.id.action_theme_toggle);
                group.setIcon(UiHelpers2.getTintedDrawable(fragmentA,
                    R.drawable.ic_theme_switch_white_24dp, themeColor, 6));
                group.setTitle(R.string.action_theme_switch);

                // This listener gets fragmentB before fragmentA, the reverse of the settings and
                // about listeners, with code 1.
                Function1 themeActionHandler = new MenuItemClickListener2(fragmentB, fragmentA, 1);
                group.setOnClick(new ClickAction(12, themeActionHandler));
                break;
            case 1:
                group = (ActionBuilder) event;
                group.getClass();
                group.setGroupId(ids[3]);
                group.setItemId(R.id.nav_settings);
                group.setIcon(UiHelpers2.getTintedDrawable(fragmentA, R.drawable.ic_settings_white_24dp, themeColor, 6));
                group.setTitle(R.string.action_settings);

                Function1 settingActionHandler = new MenuItemClickListener2(fragmentA, fragmentB, 0);
                group.setOnClick(new ClickAction(12, settingActionHandler));
                break;
            default:
                group = (ActionBuilder) event;
                group.getClass();
                group.setGroupId(ids[3]);
                group.setItemId(R.id.nav_about);
                group.setIcon(UiHelpers2.getTintedDrawable(fragmentA, R.drawable.ic_help_white_24dp, themeColor, 6));
                group.setTitle(R.string.action_about);

                Function1 helpActionHandler = new MenuItemClickListener2(fragmentA, fragmentB, 2);
                group.setOnClick(new ClickAction(12, helpActionHandler));
                break;
        }

        // The builder is configured only by side effect, so the result is always Unit.
        return Unit.INSTANCE;
    }

    public NavigationMenuHandler(int[] ids, FragmentActivity fragmentA, int themeColor,
                                   FragmentActivity fragmentB, int mode) {
        this.mode = mode;
        this.ids = ids;
        this.fragmentA = fragmentA;
        this.themeColor = themeColor;
        this.fragmentB = fragmentB;
    }

    /**
     * Only indices 1 and 3 are read, so the array needs at least four elements.
     */
    public final int[] ids;

    public final FragmentActivity fragmentA;

    public final int themeColor;

    public final FragmentActivity fragmentB;

    public final int mode;
}
