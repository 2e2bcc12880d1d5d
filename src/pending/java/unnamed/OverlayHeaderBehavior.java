/*
 * Places a scrolling child against the AppBarLayout it depends on. m measures a MATCH_PARENT or
 * WRAP_CONTENT child to the parent's height plus the header's scroll range. A standard behavior
 * subtracts the header's height; a SearchBar scrolling behavior keeps it and shifts the child up
 * by that height instead. x lays the child out below the header's bottom, raised by
 * getOverlapOffset, and records verticalOffset. Without a header, x hands layout to parent.r.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar$ScrollingViewBehavior;

import java.util.WeakHashMap;

/**
 * Lays out a scrolling child below the AppBarLayout it depends on.
 */
public abstract class OverlayHeaderBehavior extends ViewOffsetBehavior {

    /**
     * Distance from the header's bottom to the child's placed top, set on each x call. It is 0
     * when there is no header.
     */
    public int verticalOffset = 0;
    /**
     * Scratch rects reused on every pass: childBounds is the space offered to the child, and
     * outBounds is the gravity-placed result.
     */
    public final Rect childBounds = new Rect();
    public final Rect outBounds = new Rect();
    /**
     * Upper limit of the overlap applied in x. A value of 0 turns overlap off.
     */
    public int maxOverlap;

    public OverlayHeaderBehavior() {}

    @Override
    public final boolean m(
            CoordinatorLayout parent, View child, int parentWidthMeasureSpec,
            int widthUsed, int parentHeightMeasureSpec
    ) {
        int childLpHeight = child.getLayoutParams().height;
        // A child with a fixed height gets false, which leaves its measurement to the parent.
        if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT || childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            AppBarLayout header = AppBarLayout.ScrollingViewBehavior.z(parent.k(child));
            // With no header among the child's dependencies, false is returned so the parent
            // measures the child itself.
            if (header == null) return false;
            int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
            // When the spec carries a size and the header fits system windows, insets.d and
            // insets.a are added back. A zero size falls back to the parent's current height.
            if (availableHeight > 0) {
                WeakHashMap w = ViewCompatCache.cache;
                if (header.getFitsSystemWindows()) {
                    WindowInsetsCompat insets = parent.getLastWindowInsets();
                    if (insets != null) {
                        availableHeight += insets.d() + insets.a();
                    }
                }
            } else {
                availableHeight = parent.getHeight();
            }
            int totalScrollRange = header.getTotalScrollRange();
            // Example: a parent of 1000, a scroll range of 200 and a header of 300 give 900 for a
            // standard behavior. The SearchBar variant gets 1200 and is translated up by 300.
            availableHeight += totalScrollRange;
            int measuredHeight = header.getMeasuredHeight();
            if (this instanceof SearchBar$ScrollingViewBehavior) {
                child.setTranslationY(-measuredHeight);
            }
            else {
                child.setTranslationY(0);
                availableHeight -= measuredHeight; // header
            }

            // MATCH_PARENT demands exactly the computed height, while WRAP_CONTENT only caps it.
            int height = childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
                    ? View.MeasureSpec.EXACTLY
                    : View.MeasureSpec.AT_MOST;
            parent.s(
                    child, parentWidthMeasureSpec, widthUsed,
                    View.MeasureSpec.makeMeasureSpec(availableHeight, height)
            );
            return true;
        }
        return false;
    }

    @Override
    public final void x(CoordinatorLayout parent, View child, int layoutDirection) {
        AppBarLayout header = AppBarLayout.ScrollingViewBehavior.z(parent.k(child));
        if (header != null) {
            CoordinatorLayoutParams lp =
                    (CoordinatorLayoutParams) child.getLayoutParams();
            // The bounds start at the header's bottom, and the bottom edge is moved down by the
            // same amount. The rect therefore keeps the parent's full padded height.
            int l = parent.getPaddingLeft() + lp.leftMargin;
            int t = header.getBottom() + lp.topMargin;
            int r = parent.getWidth() - parent.getPaddingRight() - lp.rightMargin;
            int b = parent.getHeight() + header.getBottom() - parent.getPaddingBottom() - lp.bottomMargin;
            this.childBounds.set(l, t, r, b);
            WindowInsetsCompat parentInsets = parent.getLastWindowInsets();
            if (parentInsets != null) {
                WeakHashMap w = ViewCompatCache.cache;
                boolean fitsSystemWindows = parent.getFitsSystemWindows();
                boolean childFitsSystemWindows
                        = child.getFitsSystemWindows();
                // The horizontal insets are subtracted only when the parent applies insets and the
                // child does not.
                if (fitsSystemWindows && !childFitsSystemWindows) {
                    this.childBounds.left += parentInsets.b();
                    this.childBounds.right -= parentInsets.c();
                }
            }

            int absGravity = lp.gravity;
            // A child with no gravity gets a fixed default, so Gravity.apply always receives a
            // concrete value.
            if (absGravity == Gravity.NO_GRAVITY) {
                absGravity = 8388659;
            }

            Gravity.apply(
                    absGravity, child.getMeasuredWidth(), child.getMeasuredHeight(), this.childBounds,
                    this.outBounds, layoutDirection
            );
            // The top and bottom move up by the same overlap, which keeps the child's height
            // unchanged.
            int overlap = this.getOverlapOffset(header);
            child.layout(
                    outBounds.left, outBounds.top - overlap, outBounds.right,
                    outBounds.bottom - overlap
            );
            // Measured from the placed top before the overlap shift, so verticalOffset does not
            // include the overlap.
            this.verticalOffset = outBounds.top - header.getBottom();
        }
        else {
            parent.r(child, layoutDirection);
            this.verticalOffset = 0;
        }
    }

    /**
     * Returns a value clamped to 0..maxOverlap. The ratio is offset / (totalScrollRange -
     * downPreScrollRange) + 1. Example: a range of 200 with no pre-scroll and an offset of -50
     * gives a ratio of 0.75, so a maxOverlap of 40 yields 30. A header that is not an
     * AppBarLayout, or a zero range, leaves the ratio at 0.
     */
    public final int getOverlapOffset(View header) {
        if (this.maxOverlap == 0) {
            return 0;
        }
        float overlapRatioForOffset = 0.0F;
        if (header instanceof AppBarLayout appBarLayout) {
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            int downPreScrollRange = appBarLayout.getDownNestedPreScrollRange();
            CoordinatorBehavior behavior = ((CoordinatorLayoutParams) appBarLayout.getLayoutParams()).behavior;
            int offset;
            if (behavior instanceof AppBarLayout.BaseBehavior) {
                // Behaviors other than BaseBehavior count as offset 0.
                offset = ((AppBarLayout.BaseBehavior) behavior).y();
            }
            else {
                offset = 0;
            }
            if (downPreScrollRange == 0 || totalScrollRange + offset > downPreScrollRange) {
                int expandedMaxScroll = totalScrollRange - downPreScrollRange;
                if (expandedMaxScroll != 0) {
                    overlapRatioForOffset = (float) offset / (float) expandedMaxScroll + 1.0F;
                }
            }
        }

        int y = (int) (overlapRatioForOffset * (float) this.maxOverlap);
        return MiscUtilKt.clampInt(y, 0, this.maxOverlap);
    }

    /**
     * The argument is ignored, and super always receives 0.
     */
    public OverlayHeaderBehavior(int i) {
        super(0);
    }
}
