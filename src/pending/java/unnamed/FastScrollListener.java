/*
 * Routes RecyclerView scroll events to one of three targets chosen by kind. Kind 0 drives a
 * FastScroller's offset animation, kind 1 recomputes scrollbar visibility and thumb geometry in a
 * ScrollbarState, and any other kind defers work through a ScrollHelper. Only kind 2 reacts to
 * scroll-state changes. The target must match the kind, because each branch casts it to that type.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.simplecityapps.recyclerview_fastscroll.views.FastScroller;

import java.util.WeakHashMap;

public final class FastScrollListener extends ScrollCallback {
   public final int kind;
   public final Object target;

   @Override
   public final void onScrolled(RecyclerView rv, int dx, int dy) {
      switch (this.kind) {
      case 0: {
         FastScroller scroller = (FastScroller) this.target;
         View view = scroller.a;
         if (!view.isInEditMode()) {
            // While q is true the animation is not rebuilt; q is set true just before the
            // animation starts.
            if (!scroller.q) {
               Animator animator = scroller.p;
               if (animator != null) {
                  animator.cancel();
               }

               // Animates offsetX to 0 over 150 ms, cancelling any earlier animator first so only
               // one runs.
               scroller.p = ObjectAnimator.ofInt(scroller, "offsetX", new int[]{0});
               scroller.p.setInterpolator(new CurveInterpolator(2));
               scroller.p.setDuration(150L);
               scroller.p.addListener(new AnimationEndListener(5, scroller));
               scroller.q = true;
               scroller.p.start();
            }

            if (scroller.s) {
               scroller.b();
            } else if (view != null) {
               view.removeCallbacks(scroller.t);
            }
         }
         break;
      }
      case 1: {
         ScrollbarState state = (ScrollbarState) this.target;
         int horizontalOffset = rv.computeHorizontalScrollOffset();
         int verticalOffset = rv.computeVerticalScrollOffset();
         int minVisibleSize = state.minVisibleSize;
         int verticalRange = state.recyclerView.computeVerticalScrollRange();
         int viewHeight = state.viewHeight;
         // A bar shows only when the content range exceeds the view size and the view is at least
         // minVisibleSize, so the divisions below always divide by a range larger than the view.
         state.verticalVisible = verticalRange - viewHeight > 0 && viewHeight >= minVisibleSize;
         int horizontalRange = state.recyclerView.computeHorizontalScrollRange();
         int viewWidth = state.viewWidth;
         boolean horizontalVisible = false;
         if (horizontalRange - viewWidth > 0 && viewWidth >= minVisibleSize) {
            horizontalVisible = true;
         }

         state.horizontalVisible = horizontalVisible;
         boolean verticalVisible = state.verticalVisible;
         if (verticalVisible || horizontalVisible) {
            if (verticalVisible) {
               float height = viewHeight;
               // Example: height 1000, range 4000 and offset 500 give position (500 + 500) * 1000
               // / 4000 = 250 and length min(1000, 1000000 / 4000) = 250.
               state.verticalThumbPosition = (int) ((height / 2.0F + verticalOffset) * height / verticalRange);
               state.verticalThumbLength = Math.min(viewHeight, viewHeight * viewHeight / verticalRange);
            }

            if (state.horizontalVisible) {
               float width = viewWidth;
               state.horizontalThumbPosition = (int) ((width / 2.0F + horizontalOffset) * width / horizontalRange);
               state.horizontalThumbLength = Math.min(viewWidth, viewWidth * viewWidth / horizontalRange);
            }

            int scrollState = state.scrollState;
            // States 0 and 1 move to 1; any other state is left as it is.
            if (scrollState == 0 || scrollState == 1) {
               state.setScrollState(1);
            }
         } else {
            // With neither bar visible, the state drops to 0 unless it is already 0.
            if (state.scrollState != 0) {
               state.setScrollState(0);
            }
         }
         break;
      }
      default: {
         ScrollHelper helper = (ScrollHelper) this.target;
         // While a scroll is pending, only the latest deltas are kept.
         if (helper.pendingScroll) {
            helper.pendingDx = dx;
            helper.pendingDy = dy;
         } else if (helper.canScroll()) {
            View view = helper.view;
            WeakHashMap animatorMap = ViewCompat.viewPropertyAnimatorMap;
            // Posts scrollRunnable to run 500 ms later on the animation timeline.
            view.postOnAnimationDelayed(helper.scrollRunnable, 500L);
         }
         break;
      }
      }
   }

   @Override
   public void onScrollStateChanged(int newState) {
      switch (this.kind) {
      case 2: {
         ScrollHelper helper = (ScrollHelper) this.target;
         // Only newState 1 makes the helper visible; other states are ignored.
         if (newState == 1) {
            helper.setVisible(true);
         }
         return;
      }
      default:
         return;
      }
   }

   public FastScrollListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }
}
