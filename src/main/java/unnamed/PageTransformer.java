package unnamed;

import android.view.View;

/**
 * Transforms a page view for its current scroll position.
 */
public interface PageTransformer {
    /**
     * @param page     page view being transformed
     * @param position scroll position of the page
     */
    void transformPage(View page, float position);
}
