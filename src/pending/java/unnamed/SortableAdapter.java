/*
 * Base RecyclerView adapter for lists that can be reordered by dragging and checked. Subclasses
 * supply the content view, bind its data and build the dataset. initHelpers must run before any
 * other use, because it creates the drag helper and the dataset that the other methods read.
 * attachToRecyclerView wires that helper into a RecyclerView. Each bound row gets a drag-handle
 * touch listener and a click listener, which sit on the checkbox or on the whole row depending on
 * the subclass.
 */
package unnamed;

import android.content.res.Resources;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import player.phonograph.plus.R;

public abstract class SortableAdapter extends RecyclerView.Adapter
{
    public abstract View createContentView(ViewGroup parent);

    public abstract void bindItemContent(View item, DraggableItemViewHolder holder);

    public abstract SortableDataset createDataset();

    /**
     * Both fields stay null until initHelpers runs. Reading either one earlier through these
     * methods throws the uninitialized-property error.
     */
    public DragTouchHelper touchHelper;
    public SortableDataset dataset;

    public final void attachToRecyclerView(RecyclerView recyclerView)
    {
        DragTouchHelper touchHelper = this.touchHelper;
        if (touchHelper == null) {
            LateInit.throwUninitialized("touchHelper");
            throw null;
        }
        HelperTouchListener listener = touchHelper.touchListener;

        // Nothing is rewired when the helper is already attached to this same RecyclerView, so
        // calling this again is a no-op.
        if (touchHelper.recyclerView != recyclerView) {
            RecyclerView helperRecyclerView = touchHelper.recyclerView;
            // Before moving to a new list, the helper removes itself from the old one as a
            // decoration, as an item touch listener (including the intercepting slot) and as a
            // child-attach listener, so the old view stops routing events to it.
            if (helperRecyclerView != null) {
                ArrayList animations = touchHelper.animations;
                helperRecyclerView.removeItemDecoration(touchHelper);
                RecyclerView current = touchHelper.recyclerView;
                current.mOnItemTouchListeners.remove(listener);
                current = touchHelper.recyclerView;
                if (current.mInterceptingOnItemTouchListener == listener) {
                    current.mInterceptingOnItemTouchListener = null;
                }

                current = touchHelper.recyclerView;
                ArrayList attachListeners = current.mOnChildAttachStateListeners;
                if (attachListeners != null) {
                    attachListeners.remove(touchHelper);
                }

                for(int i = animations.size() - 1; i >= 0; --i) {
                    HolderAnimation animation = (HolderAnimation)animations.get(0);
                    SwitchableHolder callback = touchHelper.callback;
                    animation.animator.cancel();
                    RecyclerView.ViewHolder holder = animation.holder;
                    callback.getClass();
                    SwitchableHolder.clearItemView(holder);
                }

                // Pending animations, the overdraw child, the velocity tracker and the gesture
                // objects are dropped, so no drag state carries over to the new list.
                animations.clear();
                touchHelper.overdrawChild = null;
                VelocityTracker velocityTracker = touchHelper.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    touchHelper.velocityTracker = null;
                }

                DragGestureListener gestureListener = touchHelper.gestureListener;
                if (gestureListener != null) {
                    // The old gesture listener is turned off before it is dropped, in case the old
                    // detector still delivers events to it.
                    gestureListener.enabled = false;
                    touchHelper.gestureListener = null;
                }

                if (touchHelper.gestureDetector != null) {
                    touchHelper.gestureDetector = null;
                }
            }

            touchHelper.recyclerView = recyclerView;
            Resources res = recyclerView.getResources();
            // Swipe escape velocities come from dimension resources, and the touch slop comes from
            // the new list's ViewConfiguration, so thresholds follow that list's display.
            touchHelper.swipeEscapeVelocity = res.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
            touchHelper.maxSwipeEscapeVelocity = res.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
            touchHelper.touchSlop = ViewConfiguration.get(touchHelper.recyclerView.getContext()).getScaledTouchSlop();
            touchHelper.recyclerView.addItemDecoration(touchHelper, -1);
            helperRecyclerView = touchHelper.recyclerView;
            helperRecyclerView.mOnItemTouchListeners.add(listener);
            helperRecyclerView = touchHelper.recyclerView;
            // The child-attach listener list can be null on a RecyclerView, so it is created on
            // demand before the helper is added to it.
            if (helperRecyclerView.mOnChildAttachStateListeners == null) {
                helperRecyclerView.mOnChildAttachStateListeners = new ArrayList();
            }

            helperRecyclerView = touchHelper.recyclerView;
            helperRecyclerView.mOnChildAttachStateListeners.add(touchHelper);
            // A fresh gesture listener and detector are built for the new list's context,
            // replacing the ones cleared above.
            touchHelper.gestureListener = new DragGestureListener(touchHelper);
            touchHelper.gestureDetector = new GestureDetector(touchHelper.recyclerView.getContext(), touchHelper.gestureListener);
        }
    }

    public final SortableDataset getDataset()
    {
        SortableDataset dataset = this.dataset;
        if (dataset != null) {
            return dataset;
        } else {
            LateInit.throwUninitialized("dataset");
            throw null;
        }
    }

    public final void initHelpers()
    {
        // The drag helper's callback holds this adapter, and the dataset comes from the subclass
        // hook, so a subclass must be ready to build its dataset when this is called.
        this.touchHelper = new DragTouchHelper(new SwitchableHolder(0, this));
        this.dataset = this.createDataset();
    }

    @Override
    public final int getItemCount() {
        return getDataset().items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DraggableItemViewHolder draggableItemViewHolder = (DraggableItemViewHolder)holder;
        // Listeners are set again on every bind, because recycled holders would otherwise keep
        // listeners tied to an earlier row.
        draggableItemViewHolder.dragView.setOnTouchListener(new DragHandleTouchListener(this, draggableItemViewHolder));

        CheckBox cb = draggableItemViewHolder.checkBox;
        cb.setChecked(getDataset().itemAt(position).checked);

        // CheckboxOnlyAdapter subclasses take clicks only on the checkbox, using mode 0. All other
        // adapters take clicks on the whole row, using mode 1.
        if (this instanceof CheckboxOnlyAdapter) {
            cb.setOnClickListener(new ItemClickListener(this, draggableItemViewHolder, 0));
        } else {
            draggableItemViewHolder.itemView.setOnClickListener(new ItemClickListener(this, draggableItemViewHolder, 1));
        }

        this.bindItemContent(draggableItemViewHolder.contentView, draggableItemViewHolder);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        // The view is inflated with attachToRoot set to false, because the RecyclerView adds item
        // views to the parent itself.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sortable,
            parent,
            false);
        View contentView = this.createContentView(parent);
        // The subclass content view goes into the content_view frame of the shared layout, and the
        // holder keeps both the root and the content view.
        FrameLayout contentContainer = rootView.findViewById(R.id.content_view);
        contentContainer.addView(contentView);
        return new DraggableItemViewHolder(rootView, contentView);
    }
}
