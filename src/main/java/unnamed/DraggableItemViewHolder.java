/*
 * RecyclerView holder for a row with a checkbox and a drag handle, both looked up by id in root
 * once when the holder is built.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import player.phonograph.plus.R;

public final class DraggableItemViewHolder extends RecyclerView.ViewHolder {
    public DraggableItemViewHolder(View root, View itemView) {
        super(root);
        // This field hides the superclass itemView, which still holds root, so code that reads
        // itemView through this type gets the passed view instead.
        this.itemView = itemView;
        this.checkBox = (CheckBox) root.findViewById(R.id.checkbox);
        this.dragView = root.findViewById(R.id.drag_view);
    }

    public final View itemView;
    public final CheckBox checkBox;
    public final View dragView;
}
