package unnamed;

import java.util.ArrayList;

/**
 * Record of one pointer event whose thirteen fields are all final, with value equality across all
 * of them. Several long fields go through LongPair for comparison, and id goes through
 * ArtworkUtil. equals, hashCode and toString each cover every field, so any field added later must
 * be added to all three to keep equal events hashing alike.
 */
public final class PointerInputEventData {
    public PointerInputEventData(long id, long uptime, long positionOnScreen, long position, boolean down, float pressure, int type, boolean activeHover, ArrayList historical, long scrollDelta, float scaleGestureFactor, long panGestureOffset, long originalEventPosition) {
        this.id = id;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        this.activeHover = activeHover;
        // The list is kept by reference, so later changes to it alter this event's equals and
        // hashCode results.
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.scaleGestureFactor = scaleGestureFactor;
        this.panGestureOffset = panGestureOffset;
        this.originalEventPosition = originalEventPosition;
    }

    @Override
    public boolean equals(Object o) {
        if(this != o) {
            if(o instanceof PointerInputEventData) {
                // Floats are compared with Float.compare, so two NaN pressures count as equal
                // while 0.0 and -0.0 do not. historical is compared element by element through
                // ArrayList.equals.
                return ArtworkUtil.idEquals(this.id, ((PointerInputEventData)o).id) && this.uptime == ((PointerInputEventData)o).uptime && LongPair.equal(this.positionOnScreen, ((PointerInputEventData)o).positionOnScreen) && LongPair.equal(this.position, ((PointerInputEventData)o).position) && this.down == ((PointerInputEventData)o).down && Float.compare(this.pressure, ((PointerInputEventData)o).pressure) == 0 && this.type == ((PointerInputEventData)o).type && this.activeHover == ((PointerInputEventData)o).activeHover && this.historical.equals(((PointerInputEventData)o).historical) && LongPair.equal(this.scrollDelta, ((PointerInputEventData)o).scrollDelta) && Float.compare(this.scaleGestureFactor, ((PointerInputEventData)o).scaleGestureFactor) == 0 && LongPair.equal(this.panGestureOffset, ((PointerInputEventData)o).panGestureOffset) && LongPair.equal(this.originalEventPosition, ((PointerInputEventData)o).originalEventPosition) ? true : false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the id hash and folds in each field in constructor order, passing 31 as the
        // multiplier to every mix helper. historical's hash is added directly, and
        // originalEventPosition's hash is added last, outside the chain.
        int idHash = Long.hashCode(this.id);
        return Long.hashCode(this.originalEventPosition) + MaterialPalette.mixLong(this.panGestureOffset, CompositionHelper.mixFloat(MaterialPalette.mixLong(this.scrollDelta, (this.historical.hashCode() + HashHelper.mixBoolean(MaterialPalette.mixInt(this.type, CompositionHelper.mixFloat(HashHelper.mixBoolean(MaterialPalette.mixLong(this.position, MaterialPalette.mixLong(this.positionOnScreen, MaterialPalette.mixLong(this.uptime, idHash * 0x1F, 0x1F), 0x1F), 0x1F), 0x1F, this.down), this.pressure, 0x1F), 0x1F), 0x1F, this.activeHover)) * 0x1F, 0x1F), this.scaleGestureFactor, 0x1F), 0x1F);
    }

    @Override
    public String toString() {
        // The packed long fields are printed through LongPair.format rather than as raw numbers,
        // and type is printed through PointerType.describe.
        return "PointerInputEventData(id=" + ArtworkUtil.idToString(this.id) + ", uptime=" + this.uptime + ", positionOnScreen=" + LongPair.format(this.positionOnScreen) + ", position=" + LongPair.format(this.position) + ", down=" + this.down + ", pressure=" + this.pressure + ", type=" + PointerType.describe(this.type) + ", activeHover=" + this.activeHover + ", historical=" + this.historical + ", scrollDelta=" + LongPair.format(this.scrollDelta) + ", scaleGestureFactor=" + this.scaleGestureFactor + ", panGestureOffset=" + LongPair.format(this.panGestureOffset) + ", originalEventPosition=" + LongPair.format(this.originalEventPosition) + ")";
    }

    public final ArrayList historical;
    public final long id;
    public final long originalEventPosition;
    public final long panGestureOffset;
    public final long position;
    public final long positionOnScreen;
    public final long scrollDelta;
    public final float scaleGestureFactor;
    public final float pressure;
    public final long uptime;
    public final boolean activeHover;
    public final boolean down;
    public final int type;
}
