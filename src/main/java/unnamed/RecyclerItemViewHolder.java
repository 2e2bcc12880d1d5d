/*
 * Abstract RecyclerView view holder that only passes the item view to its superclass.
 */
package unnamed;

import android.view.View;

public abstract class RecyclerItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public RecyclerItemViewHolder(View itemView) {
        super(itemView);
    }
}
