/*
 * Collects flow values for a sliding-panel player screen and picks its action by the kind fixed at
 * construction. Kind 0 builds and swaps in a now-playing fragment for the emitted style. Kind 1
 * records whether the emitted list is empty. Kind 2 animates between two emitted integers while
 * the panel is expanded. Kind 3 passes a flag to the panel-height update, and any other kind
 * applies a hide, expand or toggle command; every branch acts on the owner activity and returns
 * Unit.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.animation.PathInterpolator;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

import player.phonograph.plus.R;

public final class PlayerEventHandler implements FlowCollector<Object> {
    /**
     * Each kind casts the emitted object to a different type, so a handler collecting a flow of
     * another type fails with ClassCastException.
     */
    public final int kind;
    public final SlidingPanelActivity owner;

    public PlayerEventHandler(SlidingPanelActivity slidingPanelActivity, int kind) {
        this.kind = kind;
        this.owner = slidingPanelActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                NowPlayingScreenStyle screenStyle = (NowPlayingScreenStyle) obj;
                SlidingPanelActivity activity = this.owner;
                final TintableView baseFragmentNew;
                // The mapping table yields 1 or 2 for the known base styles; any other result
                // throws NoWhenBranchMatchedException.
                switch (NowPlayingStyleMappings.$EnumSwitchMapping$0[screenStyle.baseStyle.ordinal()]) {
                    case 1:
                        baseFragmentNew = new NowPlayingFragmentOne();
                        break;
                    case 2:
                        baseFragmentNew = new NowPlayingFragmentTwo();
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                Bundle arguments = new Bundle();
                // The style travels in the fragment arguments, which Android restores when it
                // recreates the fragment.
                arguments.putParcelable("player_style", screenStyle);
                baseFragmentNew.setArguments(arguments);
                FragmentManager fragManager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = fragManager.beginTransaction();
                transaction.replace(R.id.player_fragment_container, baseFragmentNew, "NowPlayingPlayerFragment");
                // Commits even after the activity state was saved, so a late style change does not
                // throw, though such a change can be lost on restore.
                transaction.commitAllowingStateLoss();
                // Runs the replace at once so the fragment is attached before it is stored in
                // playerFragment.
                fragManager.executePendingTransactions();
                activity.playerFragment = baseFragmentNew;
                return Unit.INSTANCE;
            case 1:
                SlidingPanelActivity activity2 = this.owner;
                // An empty list sets queueEmpty to true and a non-empty one sets it to false.
                activity2.getPlayerState().queueEmpty.setValue(Boolean.valueOf(((List) obj).isEmpty()));
                return Unit.INSTANCE;
            case 2:
                Pair pair = (Pair) obj;
                int intValue = ((Number) pair.getFirst()).intValue();
                int intValue2 = ((Number) pair.getSecond()).intValue();
                SlidingPanelActivity activity3 = this.owner;
                // Only an expanded panel is animated; otherwise the pair is ignored and no
                // animator is started.
                if (activity3.getSlidingPanel().getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    // The running animation is stopped before a new one replaces it in the
                    // animator field.
                    activity3.stopAnimator();
                    ValueAnimator duration = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(600L);
                    // Control points (0.4, 0) and (1, 1) form an ease-in curve that starts slow
                    // and reaches full speed at the end.
                    duration.setInterpolator(new PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f));
                    duration.addUpdateListener(new PanelAnimationListener(duration, activity3, intValue, intValue2));
                    duration.start();
                    activity3.animator = duration;
                }
                return Unit.INSTANCE;
            case 3:
                this.owner.updatePanelHeight((Boolean) obj);
                return Unit.INSTANCE;
            default:
                PanelCommand panelCommand = (PanelCommand) obj;
                SlidingPanelActivity activity4 = this.owner;
                if (Intrinsics.areEqual(panelCommand, PanelCommand.HIDE)) {
                    PanelHelper.hidePanel(activity4.getSlidingPanel());
                } else if (Intrinsics.areEqual(panelCommand, PanelCommand.EXPAND)) {
                    SlidingUpPanelLayout layout = activity4.getSlidingPanel();
                    // Expanding a panel that is already expanded is skipped rather than set again.
                    if (layout.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED) {
                        layout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    }
                } else {
                    // A command that is none of HIDE, EXPAND or TOGGLE, including null, throws
                    // NoWhenBranchMatchedException.
                    if (!Intrinsics.areEqual(panelCommand, PanelCommand.TOGGLE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    SlidingUpPanelLayout layout = activity4.getSlidingPanel();
                    SlidingUpPanelLayout.PanelState panelState = layout.getPanelState();
                    // Toggling only swaps expanded and collapsed; a panel in any other state, such
                    // as hidden, is left as is.
                    if (panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                        layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    } else if (layout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                        layout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
