/*
 * Toggles the checked flag of the dataset item bound to a view holder when its view is clicked.
 * Mode 0 changes only the data; any other mode also flips the CheckBox with id checkbox inside the
 * clicked view so the widget matches. The item is looked up by the holder's binding adapter
 * position at click time.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import player.phonograph.plus.R;

public final class CheckBoxClickListener implements View.OnClickListener {

    public final SortableAdapter owner;

    public final DraggableItemViewHolder holder;

    public final int mode;

    public CheckBoxClickListener( final SortableAdapter owner, final DraggableItemViewHolder holder, final int mode ) {
        this.mode = mode;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick( final View it ) {
        switch ( this.mode ) {
            case 0:
                ( this.owner.getDataset().itemAt( this.holder.getBindingAdapterPosition() ) ).checked ^= true;
                return;
            default:
                {
                    ( this.owner.getDataset().itemAt( this.holder.getBindingAdapterPosition() ) ).checked ^= true;
                    final View checkBox = it.findViewById( R.id.checkbox );
                    final CompoundButton cb = ( (CheckBox) checkBox );
                    cb.setChecked( ! cb.isChecked() );
                }
        }
    }

}
