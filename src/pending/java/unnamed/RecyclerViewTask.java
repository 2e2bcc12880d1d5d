/*
 * A Runnable bound to one RecyclerView, where mode 0 and any other mode do different work. Mode 0
 * checks the view's flags and, depending on them, requests a layout, sets A, or calls s(). The
 * other mode starts every pending animation in the view's item animator. It fades out removals
 * first, then runs or schedules moves and changes, then additions. Each pending list is copied
 * into the animator's batch lists and cleared. The mode ends by clearing r0.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class RecyclerViewTask implements Runnable {

    public final int mode;
    public final RecyclerView recyclerView;

    public RecyclerViewTask(RecyclerView recyclerView, int i) {
        this.mode = i;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        int i = this.mode;
        RecyclerView recyclerView = this.recyclerView;
        switch (i) {
            case 0:
                // The work runs only while y is set and no layout has been requested; otherwise
                // the task returns at once. It then requests a layout when w is clear, sets A when
                // B is set, and calls s() in every other case.
                if (recyclerView.y && !recyclerView.isLayoutRequested()) {
                    if (!recyclerView.w) {
                        recyclerView.requestLayout();
                        return;
                    } else if (recyclerView.B) {
                        recyclerView.A = true;
                        return;
                    } else {
                        recyclerView.s();
                        return;
                    }
                }
                return;
            default:
                androidx.recyclerview.widget.d itemAnimator = recyclerView.Q;
                if (itemAnimator != null) {
                    // The item animator must be a PendingItemAnimator or this cast throws. Its d
                    // is used both as the fade length and as the delay for later phases.
                    PendingItemAnimator animator = (PendingItemAnimator) itemAnimator;
                    long duration = animator.d;
                    ArrayList arrayList = animator.pendingRemovals;
                    boolean isEmpty = arrayList.isEmpty();
                    ArrayList arrayList2 = animator.pendingMoves;
                    boolean isEmpty2 = arrayList2.isEmpty();
                    ArrayList arrayList3 = animator.pendingChanges;
                    boolean isEmpty3 = arrayList3.isEmpty();
                    ArrayList arrayList4 = animator.pendingAdditions;
                    boolean isEmpty4 = arrayList4.isEmpty();
                    if (!isEmpty || !isEmpty2 || !isEmpty4 || !isEmpty3) {
                        // Removals run first; moves and changes wait for them, additions wait for all.
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            androidx.recyclerview.widget.g next = (androidx.recyclerview.widget.g) it.next();
                            View view = next.itemView;
                            ViewPropertyAnimator animate = view.animate();
                            // Each removed holder is recorded in removeAnimations before its fade
                            // to alpha 0 starts, and the listener gets the animator, holder, view
                            // animation and view.
                            animator.removeAnimations.add(next);
                            animate.setDuration(duration).alpha(0.0f).setListener(new ItemAnimatorListener(animator, next, animate, view)).start();
                        }
                        arrayList.clear();
                        if (!isEmpty2) {
                            // The batch is copied and added to movesList before the pending list
                            // is cleared, so the runnable works on its own list and new pending
                            // moves don't change it. Changes and additions follow the same
                            // pattern.
                            ArrayList arrayList5 = new ArrayList();
                            arrayList5.addAll(arrayList2);
                            animator.movesList.add(arrayList5);
                            arrayList2.clear();
                            ItemAnimationRunnable n = new ItemAnimationRunnable(animator, arrayList5, 0);
                            if (!isEmpty) {
                                View view2 = ((PendingMove) arrayList5.get(0)).holder.itemView;
                                WeakHashMap weakHashMap = ViewCompatCache.views;
                                // The delay is posted on the first move's item view, which exists
                                // because the list was checked as non-empty.
                                view2.postOnAnimationDelayed(n, duration);
                            } else {
                                n.run();
                            }
                        }
                        if (!isEmpty3) {
                            ArrayList arrayList6 = new ArrayList();
                            arrayList6.addAll(arrayList3);
                            animator.changesList.add(arrayList6);
                            arrayList3.clear();
                            ItemAnimationRunnable n2 = new ItemAnimationRunnable(animator, arrayList6, 1);
                            if (!isEmpty) {
                                View view3 = ((PendingChange) arrayList6.get(0)).oldHolder.itemView;
                                WeakHashMap weakHashMap2 = ViewCompatCache.views;
                                view3.postOnAnimationDelayed(n2, duration);
                            } else {
                                n2.run();
                            }
                        }
                        if (!isEmpty4) {
                            ArrayList arrayList7 = new ArrayList();
                            arrayList7.addAll(arrayList4);
                            animator.additionsList.add(arrayList7);
                            arrayList4.clear();
                            ItemAnimationRunnable n3 = new ItemAnimationRunnable(animator, arrayList7, 2);
                            // Additions run at once only when no removals, moves or changes were
                            // pending.
                            if (isEmpty && isEmpty2 && isEmpty3) {
                                n3.run();
                            } else {
                                // The delay is d when removals were pending, plus the larger of e
                                // (moves pending) and f (changes pending). For example, with
                                // d=120, e=250 and f=0, and removals and moves pending, additions
                                // start after 120 + 250 = 370.
                                long j = isEmpty ? 0L : duration;
                                long j3 = Math.max(!isEmpty2 ? animator.e : 0L, !isEmpty3 ? animator.f : 0L) + j;
                                View view4 = ((androidx.recyclerview.widget.g) arrayList7.get(0)).itemView;
                                WeakHashMap weakHashMap3 = ViewCompatCache.views;
                                view4.postOnAnimationDelayed(n3, j3);
                            }
                        }
                    }
                }
                // r0 is cleared in this mode whether or not an item animator existed.
                recyclerView.r0 = false;
                return;
        }
    }
}
