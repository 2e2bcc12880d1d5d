/*
 * Forwards a NestedScrollView's scroll-limit and scroll-progress events to a platform
 * ScrollFeedbackProvider created for that view when the adapter is constructed. Each listener
 * method passes its four arguments unchanged to the provider method of the same name.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackAdapter implements ScrollFeedbackListener {

    public final ScrollFeedbackProvider provider;

    public ScrollFeedbackAdapter(NestedScrollView scrollView) {
        provider = ScrollFeedbackProvider.createProvider(scrollView);
    }

    @Override
    public final void onScrollLimit(int deltaX, int deltaY, int deltaXConsumed, boolean fromTouch) {
        provider.onScrollLimit(deltaX, deltaY, deltaXConsumed, fromTouch);
    }

    @Override
    public final void onScrollProgress(int deltaX, int deltaY, int deltaXConsumed, int deltaYConsumed) {
        provider.onScrollProgress(deltaX, deltaY, deltaXConsumed, deltaYConsumed);
    }
}
