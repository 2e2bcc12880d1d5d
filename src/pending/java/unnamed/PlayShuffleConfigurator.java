/*
 * Configures an action builder as one of two toolbar actions. Kind 0 makes a play action and any
 * other kind makes a shuffle action. Both branches set an icon tinted through UiHelpers2 using the
 * context from contextHolder, and both use style 2. Both attach a ClickAction whose ClickHandler
 * gets the fragment, receiver1 and the same index (0 for play, 1 for shuffle), so the index passed
 * to both must match.
 */
package unnamed;

import android.content.Context;

import player.phonograph.plus.R;

public final class PlayShuffleConfigurator implements am1 {
    public final int kind;
    public final ContextHolder contextHolder;
    public final BaseFragment receiver0;
    public final ContextHolder receiver1;

    public PlayShuffleConfigurator(ContextHolder contextHolder, BaseFragment baseFragment, ContextHolder contextHolder2, int switchingField) {
        this.kind = switchingField;
        this.contextHolder = contextHolder;
        this.receiver0 = baseFragment;
        this.receiver1 = contextHolder2;
    }

    @Override
    public final Object h(Object obj) {
        lh5 unit = lh5.a;
        ContextHolder contextHolder = this.receiver1;
        BaseFragment fragment = this.receiver0;
        // contextHolder only supplies the Context for the icon; receiver1 is the holder passed to
        // the click handler.
        ContextHolder contextHolder2 = this.contextHolder;
        switch (this.kind) {
            case 0:
                ActionBuilder actionBuilder = (ActionBuilder) obj;
                // Null check: throws before the builder is changed if obj is null.
                actionBuilder.getClass();
                actionBuilder.setIcon(UiHelpers2.getPrimaryTextDrawable((Context) contextHolder2.context, R.drawable.ic_play_arrow_white_24dp));
                actionBuilder.setStyle(2);
                // The index 0 is passed to both the ClickAction and the ClickHandler.
                actionBuilder.setAction(new ClickAction(0, new ClickHandler(fragment, contextHolder, 0)));
                return unit;
            default:
                ActionBuilder actionBuilder2 = (ActionBuilder) obj;
                actionBuilder2.getClass();
                actionBuilder2.setIcon(UiHelpers2.getPrimaryTextDrawable((Context) contextHolder2.context, R.drawable.ic_shuffle_white_24dp));
                actionBuilder2.setStyle(2);
                // The index 1 is passed to both, matching the shuffle icon.
                actionBuilder2.setAction(new ClickAction(1, new ClickHandler(fragment, contextHolder, 1)));
                return unit;
        }
    }
}
