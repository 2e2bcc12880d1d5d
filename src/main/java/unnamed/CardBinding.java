/*
 * Holds the views of a card layout as fields, with the CardView itself returned from getRoot as
 * the layout's root.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

public final class CardBinding implements HasRootView {
    public final CardView rootView;
    public final LinearLayout iconContainer;
    public final LinearLayout playlistNameContainer;
    public final LinearLayout songTimeContainer;
    /**
     * Kept as passed to the constructor; getRoot does not depend on it.
     */
    public final int variant;

    public CardBinding(CardView rootView, LinearLayout iconContainer, LinearLayout playlistNameContainer, LinearLayout songTimeContainer, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.iconContainer = iconContainer;
        this.playlistNameContainer = playlistNameContainer;
        this.songTimeContainer = songTimeContainer;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
