/*
 * Binder whose bind calls holder.set with 8 and null, writing no item data.
 */
package unnamed;

public final class EmptyBinder extends ItemBinder {
    @Override
    public final void bind(BindingHolder holder) {
        holder.set(8, null);
    }
}
