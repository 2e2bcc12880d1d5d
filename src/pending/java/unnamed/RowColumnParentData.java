/*
 * Per-child row and column layout data (weight, fill flag, cross-axis alignment) with value
 * equality over all three.
 */
package unnamed;

public final class RowColumnParentData {
    public float weight = 0.0f;
    public boolean fill = true;
    public ComposableFunctions crossAxisAlignment = null;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RowColumnParentData)) {
            return false;
        }
        RowColumnParentData rowColumnParentData = (RowColumnParentData) obj;
        // Float.compare makes NaN weights equal and 0.0 and -0.0 unequal, consistent with
        // Float.hashCode.
        return Float.compare(this.weight, rowColumnParentData.weight) == 0 && this.fill == rowColumnParentData.fill && ArrayUtils.areEqual(this.crossAxisAlignment, rowColumnParentData.crossAxisAlignment);
    }

    @Override
    public final int hashCode() {
        // combine mixes in fill; the alignment hash, or 0 when null, is added and the sum
        // multiplied by 31.
        int combine = HashHelper.combine(Float.hashCode(this.weight) * 31, 31, this.fill);
        ComposableFunctions composableFunctions = this.crossAxisAlignment;
        return (combine + (composableFunctions == null ? 0 : composableFunctions.hashCode())) * 31;
    }

    @Override
    public final String toString() {
        // flowLayoutData is always printed as null.
        return "RowColumnParentData(weight=" + this.weight + ", fill=" + this.fill + ", crossAxisAlignment=" + this.crossAxisAlignment + ", flowLayoutData=" + ((Object) null) + ')';
    }
}
