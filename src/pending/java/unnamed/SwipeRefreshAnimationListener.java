package unnamed;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Mode 0 finishes the show or refresh animation. Any other mode chains a scale-down when the
 * animation ends. Start and repeat do nothing in either mode.
 */
public final class SwipeRefreshAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final SwipeRefreshLayout refreshLayout;

    public SwipeRefreshAnimationListener(SwipeRefreshLayout layout, int mode) {
        this.mode = mode;
        this.refreshLayout = layout;
    }

    private final void onSwipeStart(Animation animation) {}

    private final void onSwipeEnd(Animation animation) {}

    private final void onRefreshAnimationEnd(Animation animation) {}

    private final void onResetAnimationEnd(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        int mode = this.mode;
        SwipeRefreshLayout refreshLayout = this.refreshLayout;
        switch (mode) {
            case 0:
                if (refreshLayout.g) {
                    refreshLayout.D.setAlpha(255);
                    refreshLayout.D.start();
                    if (refreshLayout.I) {
                        RefreshCallback listener = refreshLayout.f;
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    }
                    refreshLayout.r = refreshLayout.x.getTop();
                } else {
                    refreshLayout.l();
                }
                return;
            default:
                {
                    (refreshLayout.F = new ScaleDownAnimation(refreshLayout, 1)).setDuration(150L);
                    ProgressCircleView circle = refreshLayout.x;
                    circle.animationListener = null;
                    circle.clearAnimation();
                    refreshLayout.x.startAnimation(refreshLayout.F);
                    return;
                }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        int mode = this.mode;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int mode = this.mode;
    }
}
