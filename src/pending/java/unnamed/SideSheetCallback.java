/*
 * Supplies side-specific geometry for a SideSheetBehavior. Every method switches on edge: 0 works
 * with the left side of the child, parent and margins, and any other value works with the right
 * side. Offsets come from the behavior's fields, getFraction maps a position onto the span between
 * the expanded and hidden offsets, and the velocity checks decide whether a fling or release heads
 * toward hiding.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetCallback extends CoordinatorLayoutResults {
    public final int edge;
    public final SideSheetBehavior behavior;

    public SideSheetCallback(SideSheetBehavior behavior, int i) {
        this.edge = i;
        this.behavior = behavior;
    }

    @Override // CoordinatorLayoutResults
    public final boolean isPastMidpoint(View child) {
        switch (edge) {
            case 0:
                // The child counts as past when its right side lies left of half the
                // hidden-minus-expanded span; hidden 300 and expanded -100 give a threshold of
                // 200.
                return child.getRight() < (getHiddenOffset() - getExpandedOffset()) / 2;
            default:
                // The threshold is the mean of the hidden offset and behavior.q; 600 and 1000 give
                // 800, and a left side beyond that counts as past.
                return child.getLeft() > (getHiddenOffset() + behavior.q) / 2;

        }
    }

    @Override
    public final void applyMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int position, int margin) {
        // Only positions at or below behavior.q change a margin. Edge 0 copies the margin as
        // given, while other edges set rightMargin to behavior.q minus position, so 1080 and 1000
        // give 80. Larger positions leave both margins as they were.
        switch (edge) {
            case 0:
                if (position <= behavior.q) {
                    marginLayoutParams.leftMargin = margin;
                    return;
                }
                break;
            default:
                int i2 = behavior.q;
                if (position <= i2) {
                    marginLayoutParams.rightMargin = i2 - position;
                    return;
                }
                break;
        }
    }

    @Override
    public final int getCollapsedOffset() {
        switch (edge) {
            case 0:
                return behavior.s;
            default:
                return behavior.q;

        }
    }

    @Override
    public final int getExpandedOffset() {
        switch (edge) {
            case 0:
                return (-behavior.p) - behavior.s;
            default:
                return behavior.q;

        }
    }

    @Override
    public final float getFraction(int i) {
        switch (edge) {
            case 0:
                float expandedOffset = getExpandedOffset();
                // Expanded -100, hidden 300 and position 100 give 200/400 = 0.5. Equal offsets
                // divide by zero, which in float arithmetic yields infinity or NaN instead of
                // throwing.
                return (i - expandedOffset) / (getHiddenOffset() - expandedOffset);
            default:
                float outerEdge = behavior.q;
                // Measured from behavior.q toward the hidden offset; q 1000, hidden 600 and
                // position 800 give 0.5.
                return (outerEdge - i) / (outerEdge - getHiddenOffset());

        }
    }

    @Override
    public final int getHiddenOffset() {
        switch (edge) {
            case 0:
                // Clamped, so a negative sum of behavior.r and behavior.s gives 0.
                return Math.max(0, behavior.r + behavior.s);
            default:
                // q 1000, p 300 and s 20 give 680; anything below zero becomes 0.
                return Math.max(0, (behavior.q - behavior.p) - behavior.s);

        }
    }

    @Override
    public final int getHiddenOffsetInner() {
        switch (edge) {
            case 0:
                return -behavior.p;
            default:
                return getHiddenOffset();

        }
    }

    @Override
    public final int getInnerEdge(View child) {
        switch (edge) {
            case 0:
                return child.getRight() + behavior.s;
            default:
                return child.getLeft() - behavior.s;

        }
    }

    @Override
    public final int getMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (edge) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;

        }
    }

    @Override
    public final int getMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (edge) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;

        }
    }

    @Override
    public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        switch (edge) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();

        }
    }

    @Override
    public final int getSwipeDirection() {
        int i;
        switch (edge) {
            case 0:
                i = 1;
                return i;
            default:
                break;
        }
        i = 0;
        return i;
    }

    @Override
    public final boolean isFlingDominant(float xVelocity, float yVelocity) {
        // Both edges apply the same test: horizontal speed must beat vertical speed and exceed 500
        // in magnitude.
        switch (edge) {
            case 0:
                return Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500.0f;
            default:
                break;
        }
        return Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500.0f;
    }

    @Override
    public final boolean isFlingTowardsHidden(float f) {
        // Edge 0 treats positive velocity as true and other edges negative; zero is false for
        // both.
        switch (edge) {
            case 0:
                return f > 0.0f;
            default:
                return f < 0.0f;

        }
    }

    @Override
    public final boolean shouldHideOnRelease(View child, float xVelocity) {
        switch (edge) {
            case 0:
                // Projects the child's edge by behavior.o times the velocity and checks whether
                // the magnitude exceeds 0.5; left 0, o 0.1 and velocity 10 give 1.0, which does.
                return Math.abs(((float) child.getLeft()) + (behavior.o * xVelocity)) > 0.5f;
            default:
                return Math.abs(((float) child.getRight()) + (behavior.o * xVelocity)) > 0.5f;

        }
    }

    @Override
    public final void setMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        switch (edge) {
            case 0:
                marginLayoutParams.leftMargin = i;
                return;
            default:
                marginLayoutParams.rightMargin = i;
                return;
        }
    }
}
