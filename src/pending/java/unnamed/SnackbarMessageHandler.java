/*
 * Handler callback that shows and hides snackbars. Message 0 attaches a record's view to its
 * parent, sets up swipe dismissal and the anchor offset, and starts the enter animation once the
 * view is laid out. Message 1 dismisses the snackbar with a fade or slide animation, or at once.
 * Both messages carry the SnackbarRecord in obj. Any other what returns false, which leaves the
 * message to the Handler.
 */
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.BaseTransientBottomBar$Behavior;

import java.util.List;
import java.util.WeakHashMap;

public final class SnackbarMessageHandler implements Handler.Callback {

    @Override public final boolean handleMessage(Message message) {
        int what = message.what;
        if (what == 0) {
            SnackbarRecord snackbarRecord = (SnackbarRecord) message.obj;
            SnackbarView contentView = snackbarRecord.view;
            ViewGroup parent = snackbarRecord.parent;
            // A view that already has a parent skips setup and goes straight to the layout check.
            if (contentView.getParent() == null) {
                ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                // Only behavior-capable layout params get the swipe-to-dismiss behavior,
                // configured with the record's swipe direction and a listener bound to the record.
                if (layoutParams instanceof BehaviorLayoutParams) {
                    BehaviorLayoutParams layoutParams2 = (BehaviorLayoutParams) layoutParams;
                    BaseTransientBottomBar$Behavior bsbb = new BaseTransientBottomBar$Behavior();
                    SwipeDismissHelper swipeDismissHelper = bsbb.m;
                    swipeDismissHelper.getClass();
                    swipeDismissHelper.swipeDirection = snackbarRecord.swipeDismissDirection;
                    bsbb.f = new SwipeDismissListener(snackbarRecord);
                    layoutParams2.setBehavior(bsbb);
                    if (snackbarRecord.getAnchorView() == null) {
                        layoutParams2.edgeGravity = 80;
                    }
                }
                contentView.adding = true;
                parent.addView(contentView);
                contentView.adding = false;
                int anchorViewLocation = 0;
                if (snackbarRecord.getAnchorView() != null) {
                    int[] anchorViewLocations = new int[2];
                    snackbarRecord.getAnchorView().getLocationOnScreen(anchorViewLocations);
                    int anchorViewTop = anchorViewLocations[1];
                    int[] appRootViewLocations = new int[2];
                    parent.getLocationOnScreen(appRootViewLocations);
                    // The offset is the on-screen distance from the anchor's top to the parent's
                    // bottom. A parent at y=100 with height 1000 and an anchor top at 900 gives
                    // 100 + 1000 - 900 = 200. Without an anchor it stays 0.
                    anchorViewLocation = (appRootViewLocations[1] + parent.getHeight()) - anchorViewTop;
                }
                snackbarRecord.anchorOffset = anchorViewLocation;
                snackbarRecord.show();
                contentView.setVisibility(View.INVISIBLE);
            }
            WeakHashMap weakHashMap = ViewCompatCache.entries;
            // If layout has not happened yet, needsLayout is set and animateIn is left for later;
            // either way the message counts as handled.
            if (contentView.isLaidOut()) {
                snackbarRecord.animateIn();
                return true;
            }
            snackbarRecord.needsLayout = true;
            return true;
        } else if (what != 1) {
            return false;
        } else {
            SnackbarRecord snackbarRecord2 = (SnackbarRecord) message.obj;
            // arg1 is passed unchanged to the animator listener that finishes the dismissal.
            int messageArg = message.arg1;
            SnackbarView view = snackbarRecord2.view;
            AccessibilityManager enabledAccessibilityServices = snackbarRecord2.accessibilityManager;
            if (enabledAccessibilityServices != null) {
                List<AccessibilityServiceInfo> enabledAccessibilityServiceList = enabledAccessibilityServices.getEnabledAccessibilityServiceList(1);
                // A null service list, or any enabled service of the requested feedback type,
                // makes the snackbar dismiss at once with no animation.
                if (enabledAccessibilityServiceList == null || !enabledAccessibilityServiceList.isEmpty()) {
                    snackbarRecord2.dispatchDismiss();
                    return true;
                }
            }
            // A view that is not visible is dismissed directly after this block.
            if (view.getVisibility() == View.VISIBLE) {
                // Animation mode 1 fades from 1 to 0; any other mode slides.
                if (view.getAnimationMode() == 1) {
                    ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
                    fadeOutAnimator.setInterpolator(snackbarRecord2.fadeInterpolator);
                    fadeOutAnimator.addUpdateListener(new SnackbarUpdateListener(snackbarRecord2, 0, (byte) 0));
                    fadeOutAnimator.setDuration(snackbarRecord2.fadeDuration);
                    fadeOutAnimator.addListener(new SnackbarAnimatorListener(snackbarRecord2, messageArg, 0));
                    fadeOutAnimator.start();
                    return true;
                }
                ValueAnimator slideOutAnimator = new ValueAnimator();
                SnackbarView contentView2 = snackbarRecord2.view;
                int height = contentView2.getHeight();
                ViewGroup.LayoutParams layoutParams3 = contentView2.getLayoutParams();
                // The slide runs from 0 to the view height, plus the bottom margin when the params
                // have margins. A height of 120 and a margin of 16 give 0 to 136.
                slideOutAnimator.setIntValues(0, layoutParams3 instanceof ViewGroup.MarginLayoutParams ? height + ((ViewGroup.MarginLayoutParams) layoutParams3).bottomMargin : height);
                slideOutAnimator.setInterpolator(snackbarRecord2.slideInterpolator);
                slideOutAnimator.setDuration(snackbarRecord2.slideDuration);
                slideOutAnimator.addListener(new SnackbarAnimatorListener(snackbarRecord2, messageArg, 2));
                slideOutAnimator.addUpdateListener(new SnackbarUpdateListener(snackbarRecord2, 3, (byte) 0));
                slideOutAnimator.start();
                return true;
            }
            snackbarRecord2.dispatchDismiss();
            return true;
        }
    }
}
