/*
 * An accessibility delegate whose behaviour depends on the variant passed at construction. Variant
 * 0 only changes node info: after the base delegate fills it in, a view hidden from accessibility
 * loses its parent link. Any variant other than 0 makes the node info of a NestedScrollView
 * describe a ScrollView, with scroll actions that fit its current position. Variant 1 also reports
 * the scroll position in events and performs page scrolls for actions the base class did not
 * handle.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.WeakHashMap;

public final class NestedScrollAccessibilityDelegate extends AccessibilityDelegateBase {
    public final int variant;

    public NestedScrollAccessibilityDelegate (int i) {
        this.variant = i;
    }

    public void onInitializeAccessibilityEvent (View view, AccessibilityEvent accessibilityEvent) {
        switch (this.variant) {
            case 1:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                accessibilityEvent.setClassName(ScrollView.class.getName());
                // The event is marked scrollable only when getScrollRange() is above 0, meaning
                // the content extends past the viewport.
                accessibilityEvent.setScrollable(nestedScrollView.getScrollRange() > 0);
                accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
                accessibilityEvent.setMaxScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setMaxScrollY(nestedScrollView.getScrollRange());
                return;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }

    public final void onInitializeAccessibilityNodeInfo (View view, NodeInfoCompat accessibilityNodeInfoCompat) {
        int i = this.variant;
        View.AccessibilityDelegate accessibilityDelegate = this.delegate;
        switch (i) {
            case 0:
                AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeInfoCompat.info;
                // The base delegate fills the node first, so the parent clearing below overrides
                // what it set.
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                int[] iArr = DrawerLayout.G;
                WeakHashMap weakHashMap = ViewCompatCache.tags;
                // a child hidden from accessibility (NO_HIDE_DESCENDANTS or NO) is detached from its parent
                if (view.getImportantForAccessibility() == 4 || view.getImportantForAccessibility() == 2) {
                    // Both the compat parent id and the platform parent are cleared, so neither
                    // one still links the node.
                    accessibilityNodeInfoCompat.parentVirtualId = -1;
                    accessibilityNodeInfo.setParent(null);
                }
                return;
            default:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.info);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                accessibilityNodeInfoCompat.setClassName(ScrollView.class.getName());
                // No scroll state or actions are added while the view is disabled or has nothing
                // to scroll.
                if (nestedScrollView.isEnabled()) {
                    int scrollRange = nestedScrollView.getScrollRange();
                    if (scrollRange > 0) {
                        accessibilityNodeInfoCompat.setScrollable(true);
                        // Backward actions are added only when scrolled away from the top, and
                        // forward actions only when short of the end. For example, with range 500,
                        // scrollY 0 offers only down and forward, while scrollY 500 offers only up
                        // and backward.
                        if (nestedScrollView.getScrollY() > 0) {
                            accessibilityNodeInfoCompat.addAction(AccessibilityActions.scrollUp);
                            accessibilityNodeInfoCompat.addAction(AccessibilityActions.scrollBackward);
                        }
                        if (nestedScrollView.getScrollY() < scrollRange) {
                            accessibilityNodeInfoCompat.addAction(AccessibilityActions.scrollDown);
                            accessibilityNodeInfoCompat.addAction(AccessibilityActions.scrollForward);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public boolean performAccessibilityAction (View view, int i, Bundle bundle) {
        int i2;
        int i3;
        switch (variant) {
            case 1: {
                // The base class gets the first chance, and a page scroll is tried only when it
                // declines.
                boolean performAccessibilityAction = super.performAccessibilityAction(view, i, bundle);
                if (performAccessibilityAction) {
                    return true;
                }
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                if (nestedScrollView.isEnabled()) {
                    int height = nestedScrollView.getHeight();
                    Rect rect = new Rect();
                    // When the view has no transform, its on-screen visible height replaces the
                    // full height, so a clipped view scrolls by what is actually shown.
                    if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
                        height = rect.height();
                    }
                    // 4096 is the scroll-forward action and 8192 is scroll-backward. Forward and
                    // scroll-down share the block after this if, while backward and scroll-up are
                    // handled inside it.
                    if (i != 4096) {
                        if (i == 8192 || i == android.R.id.accessibilityActionScrollUp) {
                            i3 = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                            // One page is the viewport height minus vertical padding, and the
                            // target is clamped at 0. For example, height 800 with padding 20 and
                            // 20 moves from scrollY 1000 to 240.
                            i2 = Math.max(nestedScrollView.getScrollY() - i3, 0);
                            // The method returns false when the target equals the current
                            // position, as happens at either end.
                            if (i2 != nestedScrollView.getScrollY()) {
                                nestedScrollView.u(0 - nestedScrollView.getScrollX(), i2 - nestedScrollView.getScrollY(), true);
                                return true;
                            }
                            return false;
                        }
                        if (i != android.R.id.accessibilityActionScrollDown) {
                            return false;
                        }
                    }
                    i3 = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                    // Forward scrolling is clamped to the scroll range. For example, a page of 760
                    // from scrollY 1000 with range 1500 stops at 1500.
                    i2 = Math.min(nestedScrollView.getScrollY() + i3, nestedScrollView.getScrollRange());
                    if (i2 != nestedScrollView.getScrollY()) {
                        nestedScrollView.u(0 - nestedScrollView.getScrollX(), i2 - nestedScrollView.getScrollY(), true);
                        return true;
                    }
                    return false;
                }
                return false;
            }
            default:
                return super.performAccessibilityAction(view, i, bundle);
        }
    }
}
