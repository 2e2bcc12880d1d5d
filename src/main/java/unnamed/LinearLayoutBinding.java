/*
 * Binding holder that stores only the root LinearLayout, which getRoot returns; the icon and text
 * views passed in are not kept.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import player.phonograph.ui.views.IconImageView;

public final class LinearLayoutBinding implements HasRootView {
    public final LinearLayout rootView;

    public LinearLayoutBinding(LinearLayout rootView, IconImageView icon, TextView title, TextView warning) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
