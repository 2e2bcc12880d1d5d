/*
 * Binds a list item, and for view type 0 treats the model as an album laid out with grid margins:
 * every item gets the minimum start and end margin, the first item gets extra start margin and the
 * last item gets extra end margin. Palette colors always go to the base class, and for type 0 they
 * also become the card background.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import java.util.List;

import player.phonograph.model.Album;
import player.phonograph.plus.R;

public final class AlbumViewHolder extends ViewHolderBase {

    public final int viewType;

    public AlbumViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
    }

    @Override
    public void bind(
            Object model,
            int index,
            List dataset,
            ListItemDataSource ds,
            PlaybackSession pbSession
    ) {
        switch (this.viewType) {
            case 0:
                Album album = (Album) model;
                super.bind(album, index, dataset, ds, pbSession);
                View view = this.itemView;
                int marginMin = view.getResources().getDimensionPixelSize(R.dimen.grid_item_margin_min);
                int marginExtra = this.itemView.getResources().getDimensionPixelSize(R.dimen.grid_item_margin_extra);
                // Both margins are set to the minimum before any extra is added, so margins left
                // on these layout params by an earlier bind are replaced rather than added to.
                // Example: min 4 and extra 8 give the first item start 12 and end 4.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.itemView.getLayoutParams();
                layoutParams.setMarginStart(marginMin);
                layoutParams.setMarginEnd(marginMin);

                // the first and the last item get extra outer margin
                if (index == 0) {
                    layoutParams.setMarginStart(layoutParams.getMarginStart() + marginExtra);
                } else if (index == dataset.size() - 1) {
                    layoutParams.setMarginEnd(layoutParams.getMarginEnd() + marginExtra);
                }
                return;
            default:
                super.bind(model, index, dataset, ds, pbSession);
        }
    }

    @Override
    public void setPaletteColors(int colorInt) {
        switch (this.viewType) {
            case 0:
                super.setPaletteColors(colorInt);
                ((CardView) this.itemView).setCardBackgroundColor(colorInt);
                return;
            default:
                super.setPaletteColors(colorInt);
        }
    }
}
