/*
 * Lets a view under a SwipeDismissBehavior be swiped sideways. Capturing a view records its
 * starting left edge and the active pointer. While dragging, horizontal movement is clamped to one
 * child width on the side or sides that the direction value allows, vertical movement is pinned,
 * and alpha fades with distance. On release, the fling direction or a half-width offset decides
 * whether the view heads one width away or back to its start. Drag state changes pause or restore
 * a sheet timeout.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissDragCallback extends DragCallbackBase {
    /**
     * Left edge at capture time. Clamping, fading and release all measure from this value.
     */
    public int originalLeft;
    public final SwipeDismissBehavior behavior;
    /**
     * -1 means no pointer is active. onViewCaptured sets this field and onViewReleased resets it
     * to -1.
     */
    public int activePointerId;

    public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
        activePointerId = -1;
    }

    /**
     * getLayoutDirection() == 1 is View's right-to-left value. Direction 0 allows one width toward
     * the end side, direction 1 toward the start side, and any other value both sides. Example:
     * originalLeft 0, width 300, left-to-right, direction 0 gives min 0 and max 300, so left -50
     * clamps to 0 and left 400 clamps to 300.
     */
    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        WeakHashMap cache = ViewCompatCache.cache;
        int rtl;
        if (child.getLayoutDirection() == 1) {
            rtl = 1;
        } else {
            rtl = 0;
        }
        int direction = behavior.i;
        int min;
        int max;
        if (direction == 0) {
            min = originalLeft;
            if (rtl != 0) {
                min -= child.getWidth();
                max = originalLeft;
            } else {
                max = child.getWidth() + min;
            }
        } else {
            min = originalLeft;
            if (direction == 1) {
                if (rtl != 0) {
                    max = child.getWidth() + min;
                } else {
                    min -= child.getWidth();
                    max = originalLeft;
                }
            } else {
                min -= child.getWidth();
                max = originalLeft + child.getWidth();
            }
        }
        return Math.min(Math.max(min, left), max);
    }

    /**
     * Returns the child's current top, so a drag never moves the view vertically.
     */
    @Override
    public final int clampViewPositionVertical(View child, int top) {
        return child.getTop();
    }

    /**
     * The horizontal range is one child width, the same span that clamping allows on each side.
     */
    @Override
    public final int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    /**
     * Stores the pointer and the left edge that later steps measure from, then asks the parent not
     * to intercept touches. behavior.h is true only while that request runs.
     */
    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        originalLeft = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            SwipeDismissBehavior behavior = this.behavior;
            behavior.h = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.h = false;
        }
    }

    /**
     * Does nothing when behavior.f is null. Otherwise state 0 restores the sheet callback's
     * timeout through CallbackHolder, states 1 and 2 pause it, and any other state leaves it
     * unchanged.
     */
    @Override
    public final void onViewDragStateChanged(int state) {
        SheetInsetsListener listener = behavior.f;
        if (listener != null) {
            TimeoutCallback callback = listener.sheet.callback;
            if (state != 0) {
                if (state == 1 || state == 2) {
                    CallbackHolder.getInstance().pauseTimeout(callback);
                    return;
                }
            } else {
                CallbackHolder.getInstance().restoreTimeout(callback);
            }
        }
    }

    /**
     * Alpha stays 1 up to startAlphaSwipeDistance from originalLeft, is 0 at or beyond
     * endAlphaSwipeDistance, and falls linearly in between. Example: width 200 with factors 0.1
     * and 0.6 gives distances 20 and 120; a 70 px drag gives 1 - 50/100 = 0.5.
     */
    @Override
    public final void onViewPositionChanged(View child, int left, int top) {
        float width = child.getWidth();
        SwipeDismissBehavior behavior = this.behavior;
        float startAlphaSwipeDistance = width * behavior.j;
        float endAlphaSwipeDistance = child.getWidth() * behavior.k;
        float distance = Math.abs(left - originalLeft);
        if (distance <= startAlphaSwipeDistance) {
            child.setAlpha(1.0F);
            return;
        }
        if (distance >= endAlphaSwipeDistance) {
            child.setAlpha(0.0F);
            return;
        }
        child.setAlpha(Math.min(Math.max(0.0F, 1.0F - (distance - startAlphaSwipeDistance)
                / (endAlphaSwipeDistance - startAlphaSwipeDistance)), 1.0F));
    }

    /**
     * With a nonzero velocity, direction 2 always dismisses. Direction 0 dismisses flings toward
     * the end side (positive velocity left-to-right, negative right-to-left), and direction 1
     * dismisses flings toward the start side. Any other direction never dismisses on a fling. With
     * zero velocity, the view dismisses once it has moved at least half its width, rounded.
     * Example: width 301 gives a threshold of round(150.5) = 151.
     */
    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        activePointerId = -1;
        int childWidth = child.getWidth();
        boolean dismiss = false;
        SwipeDismissBehavior behavior = this.behavior;
        int targetLeft;
        if (xvel != 0.0F) {
            WeakHashMap cache = ViewCompatCache.cache;
            int rtl;
            if (child.getLayoutDirection() == 1) {
                rtl = 1;
            } else {
                rtl = 0;
            }
            int direction = behavior.i;
            if (direction == 2) {
                dismiss = true;
            } else if (direction == 0) {
                if (rtl != 0) {
                    if (xvel < 0.0F) {
                        dismiss = true;
                    }
                } else if (xvel > 0.0F) {
                    dismiss = true;
                }
            } else if (direction == 1) {
                if (rtl != 0) {
                    if (xvel > 0.0F) {
                        dismiss = true;
                    }
                } else if (xvel < 0.0F) {
                    dismiss = true;
                }
            }
        } else {
            int offset = child.getLeft() - originalLeft;
            int threshold = Math.round(child.getWidth() * 0.5F);
            if (Math.abs(offset) >= threshold) {
                dismiss = true;
            }
        }

        // A dismissal targets one width to the right of originalLeft, unless the fling was
        // leftward or the view sits left of its start; in those cases it targets one width to the
        // left. A non-dismissal targets originalLeft.
        if (dismiss) {
            if (!(xvel < 0.0F) && child.getLeft() >= originalLeft) {
                targetLeft = originalLeft + childWidth;
            } else {
                targetLeft = originalLeft - childWidth;
            }
        } else {
            targetLeft = originalLeft;
        }

        // When behavior.e.q accepts targetLeft and the current top, a DismissRunnable carrying the
        // dismiss flag is posted to the next animation frame. Otherwise a dismissal calls
        // hideAndCollapse on behavior.f at once, and a non-dismissal does nothing more.
        if (behavior.e.q(targetLeft, child.getTop())) {
            DismissRunnable runnable = new DismissRunnable(behavior, child, dismiss);
            WeakHashMap cache = ViewCompatCache.cache;
            child.postOnAnimation(runnable);
            return;
        }
        if (dismiss) {
            SheetInsetsListener listener = behavior.f;
            if (listener != null) {
                listener.hideAndCollapse(child);
            }
        }
    }

    /**
     * A view can be captured only when no pointer is active or the same pointer returns, and
     * behavior.w must also accept the child.
     */
    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        int activePointerId = this.activePointerId;
        return (activePointerId == -1 || activePointerId == pointerId) && behavior.w(child);
    }
}
