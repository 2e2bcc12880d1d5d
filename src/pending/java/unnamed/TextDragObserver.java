/*
 * Turns drag gestures into text-selection calls on a SelectionRegistry. Each callback first
 * fetches the current layout from coordinatesSupplier and acts only while that layout is attached.
 * isSelectionActive checks the id from idSupplier. lastPosition holds the last accepted position
 * and is sent as the previous position on the next update.
 */
package unnamed;

public final class TextDragObserver implements DragObserver {
    public final Producer idSupplier;
    public final SelectionRegistry registry;
    public final Producer coordinatesSupplier;
    /**
     * Changes on start, and on updates only when the registry accepts them, so a rejected move is
     * measured from the last accepted point.
     */
    public long lastPosition;

    public TextDragObserver(IdProvider idSupplier, SelectionRegistry registry, Producer coordinatesSupplier) {
        this.idSupplier = idSupplier;
        this.registry = registry;
        this.coordinatesSupplier = coordinatesSupplier;
        lastPosition = 0L;
    }

    @Override
    public final void onDragDone() {
        registry.finishSelection();
    }

    /**
     * A null layout returns true without updating, so the gesture is kept. A detached layout or
     * inactive selection returns false. Updates use the default selection mode.
     */
    @Override
    public final boolean onExtend(long position) {
        AttachedLayout layout = (AttachedLayout) coordinatesSupplier.invoke();
        if (layout != null) {
            if (!layout.isAttached() || !isSelectionActive()) {
                return false;
            }
            long previous = this.lastPosition;
            SelectionMode mode = SelectionModes.DEFAULT_MODE;
            if (registry.updateSelection(layout, position, previous, mode, false)) {
                this.lastPosition = position;
            }
        }
        return true;
    }

    /**
     * The selection is started before isSelectionActive is checked, so a false result can follow a
     * started selection.
     */
    @Override
    public final boolean onStart(long position, SelectionMode mode, int clickCount) {
        AttachedLayout layout = (AttachedLayout) coordinatesSupplier.invoke();
        if (layout != null && layout.isAttached()) {
            registry.startSelection(layout, position, mode, false);
            this.lastPosition = position;
            return isSelectionActive();
        }
        return false;
    }

    /**
     * Works like onExtend but passes the caller's mode to the registry.
     */
    @Override
    public final boolean onDrag(long position, SelectionMode mode) {
        AttachedLayout layout = (AttachedLayout) coordinatesSupplier.invoke();
        if (layout != null) {
            if (!layout.isAttached() || !isSelectionActive()) {
                return false;
            }
            long previous = this.lastPosition;
            if (registry.updateSelection(layout, position, previous, mode, false)) {
                this.lastPosition = position;
            }
        }
        return true;
    }

    /**
     * Unlike onExtend, a null layout returns false here, and the activity check happens after the
     * update.
     */
    @Override
    public final boolean onExtendDrag(long position) {
        AttachedLayout layout = (AttachedLayout) coordinatesSupplier.invoke();
        if (layout != null && layout.isAttached()) {
            long previous = this.lastPosition;
            SelectionMode mode = SelectionModes.DEFAULT_MODE;
            if (registry.updateSelection(layout, position, previous, mode, false)) {
                this.lastPosition = position;
            }
            return isSelectionActive();
        }
        return false;
    }

    /**
     * Without an idSupplier every selection counts as active. Otherwise the supplied Number is
     * read as a long id.
     */
    public final boolean isSelectionActive() {
        Producer idSupplier = this.idSupplier;
        if (idSupplier == null) {
            return true;
        }
        long id = ((Number) idSupplier.invoke()).longValue();
        return SelectionChecks.isSelectable(registry, id);
    }
}
