/*
 * Concrete view holder that hands its item view unchanged to RecyclerItemViewHolder.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder extends RecyclerItemViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
