/*
 * Base type for a named color space with an id and a packed model value. Subclasses supply
 * component ranges, color packing, luminance and conversion. Equality, hashing and the string form
 * are defined here from the name, id and model.
 */
package unnamed;

public abstract class ColorSpace2 {
    public final String name;
    public final long model;
    public final int id;

    public ColorSpace2(int id, long model, String name) {
        this.name = name;
        this.model = model;
        this.id = id;
        // The fields are assigned before validation. An empty name is rejected through
        // throwIllegalArgument, and a null name already fails at length() with a
        // NullPointerException.
        if (name.length() == 0) {
            SwitchedDispatcher.throwIllegalArgument("The name of a color space cannot be null and must contain at least 1 character");
        }
        // Accepted ids run from -1 through 63 inclusive, so -2 and 64 are both rejected.
        if (id < -1 || id > 63) {
            SwitchedDispatcher.throwIllegalArgument("The id must be between -1 and 63");
        }
    }

    public abstract float getMinValue(int component);

    public abstract float getMaxValue(int component);

    public boolean isWideGamut() {
        return false;
    }

    public abstract long toColor(float r, float g, float b);

    public abstract float getLuminance(float red, float green, float blue);

    public abstract long convert(float red, float green, float blue, float transfer, ColorSpace2 colorSpace);

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so instances of different subclasses are never equal,
        // even when their fields match.
        if (o == null || getClass() != o.getClass()) return false;

        ColorSpace2 that = (ColorSpace2) o;

        if (id != that.id) return false;
        if (!name.equals(that.name)) return false;
        // Models are compared through isSameModel rather than ==.
        return CompositionKeyGenerator.isSameModel(model, that.model);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode() * 31;
        result = MaterialPalette.hashCombineLong(model, result, 31);
        result = result + id;
        return result;
    }

    @Override
    public final String toString() {
        String modelString = CompositionKeyGenerator.formatModel(model);
        return name + " (id=" + id + ", model=" + modelString + ")";
    }
}
