/*
 * Handles a back press by switching on an integer kind and casting the stored target to the type
 * that kind expects, so kind and target must agree or the press fails with ClassCastException.
 * Kinds 0 to 6 each drive one screen element, such as a file explorer, a banner list, the main
 * drawer or a playback session. Any other kind hands the callback itself to a UnaryFunction
 * target. The one-argument constructor fixes kind 3 and passes false to the base constructor,
 * while the general one passes true. Only kind 3 skips the base handling of gesture start,
 * progress and cancel.
 */
package unnamed;

import android.content.Context;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import player.phonograph.ui.modules.main.MainActivity;

public final class DispatchingBackCallback extends BackCallback {
    /**
     * Fixed at construction, it picks both the handleOnBackPressed branch and the cast applied to
     * target.
     */
    public final int kind;
    public final Object target;

    private final void ignoreBackStart(BackGestureEvent backEvent) {
    }

    private final void ignoreBackProgress(BackGestureEvent backEvent) {
    }

    private final void resetBackState() {
    }

    // Kind 3: starts disabled and ignores the gesture callbacks
    public DispatchingBackCallback(BackHandlerEntry entry) {
        super(false);
        this.kind = 3;
        this.target = entry;
    }

    /**
     * The cast of target happens only when back is pressed, so a target that does not match kind
     * is not caught here.
     */
    public DispatchingBackCallback(int kind, Object target) {
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((FileExplorerFragment) target).navigateUp(false);
                return;
            case 1:
                ((TintableView) target).collapseToNormal();
                return;
            case 2: {
                SlidingPanelActivity activity = (SlidingPanelActivity) target;
                // Launches the activity's coroutine task in a scope obtained from the activity
                // lifecycle, and the press returns without waiting for it.
                CoroutineLauncher.launch(FocusUtils.getOrCreateScope(activity.getLifecycle()), null, new CoroutineTask(activity, null, 1), 3);
                return;
            }
            case 3:
                ((BackHandlerEntry) target).onBack.invoke();
                return;
            case 4: {
                BannerOwner owner = (BannerOwner) target;
                BannerOwner.BannerHost host = owner.getBannerHost();
                Context context = owner.requireContext();
                LinearLayoutManager layoutManager = owner.layoutManager;
                // A layout manager that was never set ends in an exception instead of a collapse
                // with no position.
                if (layoutManager == null) {
                    ArrayUtils.throwUninitializedProperty("layoutManager");
                    throw null;
                }
                int position = layoutManager.S0();
                // While the host settings are locked the press does nothing. Otherwise the list
                // collapses and the scroll position is cached under the current index before that
                // index is reset to -1. Putting before resetting is what keys the cache to the
                // index being left. Then the items return to the default queue and the banner text
                // is refreshed.
                if (!(Boolean) host.settings.locked.getValue()) {
                    StateFlowImpl collapsed = host.collapsed;
                    Boolean value = Boolean.TRUE;
                    collapsed.getClass();
                    collapsed.updateState(null, value);
                    host.positionCache.put(host.currentIndex, position);
                    host.currentIndex = -1;
                    StateFlowImpl items = host.items;
                    items.getClass();
                    items.updateState(null, PlayingQueue.DEFAULT);
                    host.updateBannerText(context, true);
                }
                return;
            }
            case 5: {
                ContainerHolder binding = ((MainActivity) target).viewBinding;
                if (binding == null) {
                    ArrayUtils.throwUninitializedProperty("viewBinding");
                    throw null;
                }
                ((DrawerLayout) binding.drawerLayout).d(false);
                return;
            }
            case 6: {
                PlaybackSession session = (PlaybackSession) target;
                ToolbarStyler styler = session.getToolbarStyler();
                if (styler != null) {
                    styler.dismiss();
                }
                // The session is reset, then this callback removes itself, and only then is the
                // session marked inactive.
                session.reset();
                this.remove();
                session.active = false;
                return;
            }
            default:
                ((UnaryFunction) target).invoke(this);
                return;
        }
    }

    @Override
    public void handleOnBackStarted(BackGestureEvent backEvent) {
        // Kind 3 swallows the gesture start, and every other kind defers to the base class; the
        // progressed and cancelled overrides below follow the same rule.
        switch (this.kind) {
            case 3:
                break;
            default:
                super.handleOnBackStarted(backEvent);
                break;
        }
    }

    @Override
    public void handleOnBackProgressed(BackGestureEvent backEvent) {
        switch (this.kind) {
            case 3:
                break;
            default:
                super.handleOnBackProgressed(backEvent);
                break;
        }
    }

    @Override
    public void handleOnBackCancelled() {
        switch (this.kind) {
            case 3:
                break;
            default:
                super.handleOnBackCancelled();
                break;
        }
    }
}
