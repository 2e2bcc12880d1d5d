package unnamed;

import player.phonograph.plus.R;

/**
 * Fills an ActionBuilder for one menu entry. Mode 0 builds "shuffle all", and any other value
 * builds "scan media".
 */
public final class MenuItemBinder implements am1 {

    public final androidx.fragment.app.v fragmentA;
    public final androidx.fragment.app.v fragmentB;
    public final int iconTint;
    public final int[] ids;
    public final ItemProvider clickTarget;

    public final int mode;

    public MenuItemBinder(int[] ids, androidx.fragment.app.v fragmentA, int iconTint, ItemProvider clickTarget, androidx.fragment.app.v fragmentB, int selector) {
        this.mode = selector;
        this.ids = ids;
        this.fragmentA = fragmentA;
        this.iconTint = iconTint;
        this.clickTarget = clickTarget;
        this.fragmentB = fragmentB;
    }


    @Override
    public final Object h(Object obj) {
        switch (this.mode) {
            case 0:
                ActionBuilder actionBuilder = (ActionBuilder) obj;
                actionBuilder.getClass();
                // Both entries use ids[2], so ids needs at least three elements.
                actionBuilder.e(this.ids[2]);
                actionBuilder.g(R.id.action_shuffle_all);

                final ItemProvider clickTarget2 = this.clickTarget;

                // The icon is resolved through fragmentA and tinted with iconTint.
                actionBuilder.f(UiHelpers2.getTintedDrawable(this.fragmentA, R.drawable.ic_shuffle_white_24dp, this.iconTint, 6));
                actionBuilder.k(R.string.action_shuffle_all);

                // The shuffle handler receives both fragments, while the scan handler receives
                // only fragmentB.
                final ActionDispatcher2 actionDispatcher = new ActionDispatcher2(clickTarget2, this.fragmentA, this.fragmentB, 16);

                // Both entries wrap their handler in a ClickAction of kind 12.
                ClickAction click = new ClickAction(12, actionDispatcher);

                actionBuilder.h(click);
                return lh5.a;

            default:
                ActionBuilder receiver = (ActionBuilder) obj;
                receiver.getClass();

                receiver.e(this.ids[2]);

                receiver.g(R.id.action_scan);

                final ItemProvider itemProvider = this.clickTarget;

                receiver.f(UiHelpers2.getTintedDrawable(this.fragmentA, R.drawable.ic_scan_white_24dp, this.iconTint, 6));

                receiver.k(R.string.action_scan_media);

                final DispatchingLambda dispatcher = new DispatchingLambda(5, itemProvider, this.fragmentB);

                ClickAction scanClick = new ClickAction(12, dispatcher);

                receiver.h(scanClick);
                return lh5.a;
        }
    }
}
