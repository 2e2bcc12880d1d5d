/*
 * Fills in the ActionBuilder passed to invoke with one menu item, chosen by mode: mode 0 builds a
 * shuffle-all entry and any other mode builds a scan-media entry. Both take the group id from ids
 * and tint the icon with iconTint through fragmentA. Each wraps its click lambda in a ClickAction
 * with code 12. The shuffle entry hands clickTarget and both activities to shuffleAll. The scan
 * entry calls clickTarget first and then shows a ComposeSectionView dialog through fragmentB's
 * fragment manager.
 */
package unnamed;

import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import player.phonograph.plus.R;

public final class MenuItemBinder implements Function1 {

    public final FragmentActivity fragmentA;
    public final FragmentActivity fragmentB;
    public final int iconTint;
    /**
     * Must hold at least three entries, because both modes read index 2 as the group id.
     */
    public final int[] ids;
    public final Function0 clickTarget;

    public final int mode;

    public MenuItemBinder(int[] ids, FragmentActivity fragmentA, int iconTint, Function0 clickTarget, FragmentActivity fragmentB, int selector) {
        this.mode = selector;
        this.ids = ids;
        this.fragmentA = fragmentA;
        this.iconTint = iconTint;
        this.clickTarget = clickTarget;
        this.fragmentB = fragmentB;
    }


    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ActionBuilder actionBuilder = (ActionBuilder) obj;
                // Calling getClass() fails at once with a NullPointerException when a null builder
                // is passed, before any setter runs.
                actionBuilder.getClass();
                actionBuilder.setGroupId(this.ids[2]);
                actionBuilder.setItemId(R.id.action_shuffle_all);

                final Function0 clickTarget2 = this.clickTarget;

                actionBuilder.setIcon(UiHelpers2.getTintedDrawable(this.fragmentA, R.drawable.ic_shuffle_white_24dp, this.iconTint, 6));
                actionBuilder.setTitle(R.string.action_shuffle_all);

                // The click result is whatever shuffleAll returns, and the clicked MenuItem itself
                // is ignored.
                final Function1<MenuItem, Boolean> actionDispatcher = item -> ItemMenusKt.shuffleAll(clickTarget2, fragmentA, fragmentB); // ActionDispatcher2 case 16

                ClickAction click = new ClickAction(12, actionDispatcher);

                actionBuilder.setOnClick(click);
                return Unit.INSTANCE;

            default:
                ActionBuilder receiver = (ActionBuilder) obj;
                // Same null check as in mode 0.
                receiver.getClass();

                receiver.setGroupId(this.ids[2]);

                receiver.setItemId(R.id.action_scan);

                final Function0 itemProvider = this.clickTarget;

                receiver.setIcon(UiHelpers2.getTintedDrawable(this.fragmentA, R.drawable.ic_scan_white_24dp, this.iconTint, 6));

                receiver.setTitle(R.string.action_scan_media);

                final FragmentActivity sectionActivity = this.fragmentB;
                // clickTarget runs before the dialog is shown with a null tag. The lambda then
                // returns TRUE, so the click always counts as handled.
                final Function1<MenuItem, Boolean> dispatcher = item -> { itemProvider.invoke(); new ComposeSectionView().show(sectionActivity.getSupportFragmentManager(), null); return Boolean.TRUE; }; // DispatchingLambda case 5

                ClickAction scanClick = new ClickAction(12, dispatcher);

                receiver.setOnClick(scanClick);
                return Unit.INSTANCE;
        }
    }
}
