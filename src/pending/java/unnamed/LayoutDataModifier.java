/*
 * Sets a fraction on a layout data object. It reuses the object it receives when that is already a
 * LayoutData and otherwise makes a new one. Equality and hashing both rest only on the percentage,
 * so two modifiers with the same value are interchangeable.
 */
package unnamed;

public final class LayoutDataModifier implements ParentDataProvider {
    public final float percentage;

    public LayoutDataModifier(float f) {
        this.percentage = f;
    }

    @Override
    public final Object applyLayoutData(DensityScope density, Object obj) {
        LayoutData data;
        if (obj instanceof LayoutData) {
            data = (LayoutData) obj;
        } else {
            data = null;
        }
        // The 1.0 default on a new object is overwritten at once by the percentage, so the
        // returned fraction is always this.percentage.
        if (data == null) {
            data = new LayoutData();
            data.fraction = 1.0f;
        }
        data.fraction = this.percentage;
        return data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayoutDataModifier)) {
            return false;
        }
        LayoutDataModifier layoutDataModifier = (LayoutDataModifier) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0. This matches
        // Float.hashCode, keeping equals and hashCode consistent.
        return Float.compare(this.percentage, layoutDataModifier.percentage) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.percentage);
    }

    @Override
    public final String toString() {
        return "LayoutDataModifier(percentage=" + this.percentage + ")";
    }
}
