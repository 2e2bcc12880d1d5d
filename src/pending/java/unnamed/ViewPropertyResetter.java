/*
 * Drag callback whose target step clears the view's animator listener and resets translation,
 * alpha, rotation and scale to their defaults, keeping Z at the stored translationZ; start and end
 * do nothing.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewPropertyResetter implements DragCallbacks {
    /**
     * Elevation restored on each target view; it is 0 until assigned.
     */
    public float translationZ;

    @Override
    public void onDragStart() {}

    @Override
    public void onDragTarget(View view) {
        ViewCompatCache.animatorOf(view).setListener(null);
        float elevation = translationZ;
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setTranslationZ(elevation);
        view.setAlpha(1f);
        view.setRotation(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        // A RecyclerView parent is asked to redraw on the next animation frame so it repaints with
        // the reset view.
        if (view.getParent() instanceof RecyclerView) {
            ((RecyclerView) view.getParent()).postInvalidateOnAnimation();
        }
    }

    @Override
    public void onDragEnd() {

    }
}
