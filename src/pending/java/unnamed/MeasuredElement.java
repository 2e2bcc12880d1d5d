/*
 * Base for a layout element whose measured width and height come from a packed size limited by the
 * bounds stored in padding. The width sits in the high 32 bits and the height in the low 32 bits.
 * Both setters recompute width, height and offset only when their value actually changes.
 */
package unnamed;

public abstract class MeasuredElement {
    public int height;
    public long offset;
    public long packedSize;
    public long padding;
    public int width;

    public abstract void draw(long popupAnimation, float animationProgress, am1 drawBackground);

    public abstract int layoutItems(Measurable2 layoutItems);

    public MeasuredElement() {
        this.packedSize = 0L;
        this.padding = rn3.b;
        this.offset = 0L;
    }

    public int getPackedHeight() {
        // Packed value 0x0000006400000032 gives width 100 and height 50.
        return (int) (this.packedSize & 4294967295L);
    }

    public int getPackedWidth() {
        return (int) (this.packedSize >> 32);
    }

    public Object getContent() {
        return null;
    }

    // Clamps the packed size into the padding bounds and keeps half of the difference as offset.
    public final void recalculate() {
        this.width = CoroutineResults.clamp((int) (this.packedSize >> 32), wi0.j(this.padding), wi0.h(this.padding));
        this.height = CoroutineResults.clamp((int) (this.packedSize & 4294967295L), wi0.i(this.padding), wi0.g(this.padding));
        // Each half of the offset is half the gap between clamped and packed size: packed width
        // 100 clamped to 120 gives 10; height 50 clamped to 40 gives -5, masked into the low 32
        // bits; odd gaps truncate, so 21 gives 10.
        this.offset = (((long) ((this.width - ((int) (this.packedSize >> 32))) / 2)) << 32) | (4294967295L & ((this.height - ((int) (this.packedSize & 4294967295L))) / 2));
    }

    public final void setPackedSize(long packedSize) {
        // Setting an equal value skips recalculation.
        if (!LongUtils.areEqual(this.packedSize, packedSize)) {
            this.packedSize = packedSize;
            recalculate();
        }
    }

    public final void setPadding(long padding) {
        if (!wi0.b(this.padding, padding)) {
            this.padding = padding;
            recalculate();
        }
    }
}
