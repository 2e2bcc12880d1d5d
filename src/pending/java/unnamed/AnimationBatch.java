/*
 * Runs a group of ViewAnimatorWrapper animations as one unit. A shared duration, interpolator and
 * listener adapter are applied to each animation just before it starts. The started flag makes
 * start2 and cancel no-ops when repeated, and cancel lets start2 run again.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class AnimationBatch {

    public DragCallbacks listener;

    public boolean started;

    /**
     * -1 means no shared duration is set; start2 applies only values of 0 or more, so each
     * animator keeps its own.
     */
    public long duration = -1;

    public final AnimationListenerAdapter listenerAdapter = new AnimationListenerAdapter(this);

    public final ArrayList animators = new ArrayList();

    public Interpolator interpolator;

    /**
     * Runs only after start2, and cancels every wrapper in order. The list is kept, so a later
     * start2 starts the same animators again.
     */
    public final void cancel() {
        if (this.started) {
            ArrayList arrayList = this.animators;
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object obj = arrayList.get(i);
                i++;
                ((ViewAnimatorWrapper) obj).cancelAnimation();
            }
            this.started = false;
        }
    }

    public final void start2() {
        if (!this.started) {
            ArrayList arrayList = this.animators;
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object obj = arrayList.get(i);
                i++;
                ViewAnimatorWrapper viewAnimatorWrapper = (ViewAnimatorWrapper) obj;
                long duration = this.duration;
                if (duration >= 0) {
                    viewAnimatorWrapper.setDuration2(duration);
                }
                // The interpolator is set on the view's ViewPropertyAnimator directly. Wrappers
                // whose weakly held view is gone are skipped.
                Interpolator interpolator = this.interpolator;
                if (interpolator != null) {
                    View view = (View) viewAnimatorWrapper.view.get();
                    if (view != null) {
                        view.animate().setInterpolator(interpolator);
                    }
                }
                // The shared adapter is attached only when a listener is set, so with no listener
                // the wrappers' own listeners stay untouched.
                if (this.listener != null) {
                    viewAnimatorWrapper.setListener2(this.listenerAdapter);
                }
                View view2 = (View) viewAnimatorWrapper.view.get();
                if (view2 != null) {
                    view2.animate().start();
                }
            }
            this.started = true;
        }
    }
}
