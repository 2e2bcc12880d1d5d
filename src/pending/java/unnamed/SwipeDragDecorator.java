/*
 * Drags a RecyclerView item by drawing a snapshot bitmap over the list while translating the real
 * item view to the same spot. updateDragPosition turns touchX/touchY into dragX/dragY. It clamps
 * the position to bounds built from the list size, padding, swipeInsets, scroll orientation and
 * the first and last visible children accepted by positionFilter. It then moves the holder view
 * and requests a redraw. onDrawOver draws dragBitmap at that position with interpolated scale and
 * alpha. swipeInsets and the touch coordinates must be set before updateDragPosition runs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class SwipeDragDecorator extends DecorationBase {
    /**
     * Decides which adapter positions may limit the drag bounds.
     */
    public PositionPredicate positionFilter;
    public final Paint paint;
    public long startTime;
    public int dragX;
    public int dragY;
    public Bitmap dragBitmap;
    public ViewInsets swipeInsets;

    public int scrollOrientation;

    public int touchX;
    public int touchY;

    public int minX;
    public int minY;
    public int maxX;
    public int maxY;
    public int clampMode;
    /**
     * Extra margins around the item in the snapshot; they widen the bitmap and are cancelled out
     * again when it is drawn.
     */
    public final Rect bitmapBounds = new Rect();
    public boolean isDragging;

    /**
     * When true, bounds are not narrowed to the matching children.
     */
    public boolean isBoundsLocked;
    public float animProgress = 1.0f;

    public float startScaleX;
    public float startScaleY;
    public float alphaProgress = 1.0f;
    public float lastScaleX;
    public float lastScaleY;
    public float lastRotation;
    public float lastAlpha;

    /**
     * A new Paint is created per decorator, and onDrawOver changes its alpha for each frame.
     */
    public SwipeDragDecorator(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                              PositionPredicate positionFilter) {
        super(recyclerView, viewHolder);
        this.positionFilter = positionFilter;
        this.paint = new Paint();
    }

    /**
     * The bitmap is the view size plus the margins; for example, width 300 with left and right
     * margins of 8 gives 316.
     */
    public final Bitmap createDragBitmap(View view) {
        int top = view.getTop();
        int left = view.getLeft();
        int width = view.getWidth();
        int height = view.getHeight();
        Rect rect = this.bitmapBounds;
        int width2 = (rect.left + width) + rect.right;
        int height2 = (rect.top + height) + rect.bottom;
        // 1073741824 is MeasureSpec.EXACTLY, so the view is re-measured and laid out at its
        // current size and position before drawing.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), View.MeasureSpec.makeMeasureSpec(height, 1073741824));
        view.layout(left, top, left + width, top + height);
        Bitmap createBitmap = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        int save = canvas.save();
        // The clip and translation draw the view inside the margins, leaving them transparent.
        canvas.clipRect(rect.left, rect.top, width2 - rect.right, height2 - rect.bottom);
        canvas.translate(rect.left, rect.top);
        view.draw(canvas);
        canvas.restoreToCount(save);
        return createBitmap;
    }

    /**
     * Clears translation, sets visibility to 0 (VISIBLE) and drops the holder, so later
     * applyHolderTranslation calls do nothing.
     */
    public final void resetSwipedView() {
        RecyclerView.ViewHolder viewHolder = this.holder;
        if (viewHolder != null) {
            viewHolder.itemView.setTranslationX(0.0f);
            this.holder.itemView.setTranslationY(0.0f);
            this.holder.itemView.setVisibility(0);
        }
        this.holder = null;
    }

    /**
     * Returns true only when the clamped position changed; force redraws even when it did not.
     */
    public final boolean updateDragPosition(boolean force) {
        View firstMatch;
        int previousX = this.dragX;
        int previousY = this.dragY;
        RecyclerView recyclerView = this.recyclerView;
        View lastMatch = null;
        // With no children, every bound collapses to the top-left padding point, so the drag stays
        // pinned there.
        if (recyclerView.getChildCount() > 0) {
            // The default bounds keep the whole item, measured by the inset extents, inside the
            // list.
            this.maxX = recyclerView.getWidth() - this.swipeInsets.horizontal;
            this.maxY = recyclerView.getHeight() - this.swipeInsets.vertical;
            this.minX = 0;
            this.minY = 0;
            int scrollOrientation = this.scrollOrientation;
            // Orientation 0 lets the item travel across the full width, even past the left edge by
            // its own width, while Y stays within the vertical padding. Orientation 1 does the
            // same on the other axis.
            if (scrollOrientation == 0) {
                this.minX = 0 - this.swipeInsets.horizontal;
                this.maxX = recyclerView.getWidth();
                this.minY = this.minY + recyclerView.getPaddingTop();
                this.maxY -= recyclerView.getPaddingBottom();
            } else if (scrollOrientation == 1) {
                this.minY = 0 - this.swipeInsets.vertical;
                this.maxY = recyclerView.getHeight();
                this.minX += recyclerView.getPaddingLeft();
                this.maxX -= recyclerView.getPaddingRight();
            }
            // Ensures max is never below min, so the clamp stays valid when the list is smaller
            // than the item.
            this.maxX = Math.max(this.minX, this.maxX);
            this.maxY = Math.max(this.minY, this.maxY);
            if (!this.isBoundsLocked) {
                int firstPosition = CompositionKeyGenerator.findFirstVisiblePosition(recyclerView, true);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int lastPosition = -1;
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // lastPosition stays -1 unless the layout manager is a LinearLayoutManager
                    // with a last view, and then no narrowing happens.
                    View lastVisibleView = CompositionKeyGenerator.findViewByPosition(linearLayoutManager, linearLayoutManager.v() - 1, -1);
                    if (lastVisibleView != null) {
                        lastPosition = RecyclerView.LayoutManager.K(lastVisibleView);
                    }
                }
                PositionPredicate predicate = this.positionFilter;
                // Forward scan: the first child inside the visible range whose position the
                // predicate accepts.
                if (firstPosition != -1 && lastPosition != -1) {
                    int childCount = recyclerView.getChildCount();
                    int index = 0;
                    while (true) {
                        if (index >= childCount) {
                            firstMatch = null;
                            break;
                        }
                        View childAt = recyclerView.getChildAt(index);
                        RecyclerView.ViewHolder childViewHolder = recyclerView.Q(childAt);
                        if (childViewHolder != null) {
                            int position = childViewHolder.getLayoutPosition();
                            if (position >= firstPosition && position <= lastPosition && predicate.matches(position)) {
                                firstMatch = childAt;
                                break;
                            }
                        }
                        index++;
                    }
                } else {
                    firstMatch = null;
                }
                PositionPredicate predicate2 = this.positionFilter;
                if (firstPosition != -1 && lastPosition != -1) {
                    // Backward scan: the last such child.
                    for (int index = recyclerView.getChildCount() - 1; index >= 0; index--) {
                        View childAt2 = recyclerView.getChildAt(index);
                        RecyclerView.ViewHolder childViewHolder2 = recyclerView.Q(childAt2);
                        if (childViewHolder2 != null) {
                            int position = childViewHolder2.getLayoutPosition();
                            if (position >= firstPosition && position <= lastPosition && predicate2.matches(position)) {
                                lastMatch = childAt2;
                                break;
                            }
                        }
                    }
                }
                scrollOrientation = this.scrollOrientation;
                if (scrollOrientation == 0) {
                    if (firstMatch != null) {
                        // Math.min can only lower minX, so the first match can extend the bound
                        // but never shrink it.
                        this.minX = Math.min(this.minX, firstMatch.getLeft());
                    }
                    if (lastMatch != null) {
                        // maxX is capped so the item's right edge stops at the last match, but
                        // never below 0. For example, a match right edge of 500 and a horizontal
                        // inset of 120 give 380.
                        this.maxX = Math.min(this.maxX, Math.max(0, lastMatch.getRight() - this.swipeInsets.horizontal));
                    }
                } else if (scrollOrientation == 1) {
                    if (firstMatch != null) {
                        this.minY = Math.min(this.minY, firstMatch.getTop());
                    }
                    if (lastMatch != null) {
                        this.maxY = Math.min(this.maxY, Math.max(0, lastMatch.getBottom() - this.swipeInsets.vertical));
                    }
                }
            }
        } else {
            this.minX = recyclerView.getPaddingLeft();
            this.maxX = recyclerView.getPaddingLeft();
            this.minY = recyclerView.getPaddingTop();
            this.maxY = recyclerView.getPaddingTop();
        }
        // The drag position is the touch point minus the inset's left and top; for example, touchX
        // 200 and left 40 give 160 before clamping.
        int newX = this.touchX - this.swipeInsets.left;
        this.dragX = newX;
        this.dragY = this.touchY - this.swipeInsets.top;
        // Only clampMode 0 or 1 clamps; other values keep the raw position.
        int mode = this.clampMode;
        // keep the dragged item inside the computed bounds
        if (mode == 1 || mode == 0) {
            this.dragX = Math.min(Math.max(newX, this.minX), this.maxX);
            this.dragY = Math.min(Math.max(this.dragY, this.minY), this.maxY);
        }
        // Compared against the values read at the start of the call.
        boolean moved = previousX != this.dragX || previousY != this.dragY;
        if (moved || force) {
            // Arguments are passed in the order y, then x.
            applyHolderTranslation(this.dragY, this.dragX);
            WeakHashMap weakHashMap = ViewCompatCache.cache;
            recyclerView.postInvalidateOnAnimation();
        }
        return moved;
    }

    /**
     * Translation is the target minus the view's layout position; for example, target x 160 and
     * left 100 give 60. The item animator, if any, is called with the holder first.
     */
    public final void applyHolderTranslation(int y, float x) {
        RecyclerView.ViewHolder viewHolder = this.holder;
        if (viewHolder != null) {
            float dx = x - viewHolder.itemView.getLeft();
            float dy = y - this.holder.itemView.getTop();
            RecyclerView.ItemAnimator itemAnimator = this.recyclerView.getItemAnimator();
            if (itemAnimator != null) {
                itemAnimator.d(viewHolder);
            }
            viewHolder.itemView.setTranslationX(dx);
            viewHolder.itemView.setTranslationY(dy);
        }
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerState recyclerState) {
        // Nothing is drawn until a snapshot bitmap is set.
        if (this.dragBitmap == null) {
            return;
        }
        Math.min(System.currentTimeMillis() - this.startTime, 0L);
        float progress = this.animProgress;
        float startX = this.startScaleX;
        float scaleX = ProgressMath.interpolate(progress, startX, 1.0f, startX);
        float startY = this.startScaleY;
        float scaleY = ProgressMath.interpolate(progress, startY, 1.0f, startY);
        float alpha = ProgressMath.interpolate(this.alphaProgress, 1.0f, 1.0f, 1.0f);
        float rotation = 1.0f * 0.0f;
        // Drawing is skipped when any scale or the alpha is not positive, but the last* fields are
        // still updated.
        if (scaleX > 0.0f && scaleY > 0.0f && alpha > 0.0f) {
            Paint paint = this.paint;
            // Maps alpha 0..1 onto 0..255; for example, 0.5 gives 127.
            paint.setAlpha((int) (255.0f * alpha));
            int save = canvas.save();
            canvas.translate(this.dragX + this.swipeInsets.left, this.dragY + this.swipeInsets.top);
            canvas.scale(scaleX, scaleY);
            canvas.rotate(rotation);
            Rect rect = this.bitmapBounds;
            // At scale 1 this cancels the bitmap margin, so the item's own pixels start exactly at
            // dragX, dragY. Scaling pivots about dragX plus the left inset.
            canvas.translate(-(rect.left + this.swipeInsets.left), -(rect.top + this.swipeInsets.top));
            canvas.drawBitmap(this.dragBitmap, 0.0f, 0.0f, paint);
            canvas.restoreToCount(save);
        }
        // Records the values of the frame just computed, whether or not it was drawn.
        this.lastScaleX = scaleX;
        this.lastScaleY = scaleY;
        this.lastRotation = rotation;
        this.lastAlpha = alpha;
    }
}
