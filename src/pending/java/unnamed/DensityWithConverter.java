/*
 * Density that keeps density and font scale as plain values but converts between sp and pixels
 * through a FloatMapper rather than by multiplying by the font scale. Equality, hashing and
 * toString cover all three fields.
 */
package unnamed;

public final class DensityWithConverter implements Density
{
    public final float density;
    public final float fontScale;
    public final FloatMapper converter;

    public DensityWithConverter(float density, float fontScale, FloatMapper converter)
    {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = converter;
    }

    @Override
    public final float toDp(long sp)
    {
        // toSp packs its result under the 0x100000000L type tag. Only values carrying that same
        // tag are unpacked and run through the mapper's inverse; any other unit is reported
        // through Logger2.fail and yields 0.
        if (TextUnitValue.isSame(TextUnitBits.typeOf(sp), 4294967296L)) {
            return converter.inverseTransform(TextUnitBits.valueOf(sp));
        } else {
            Logger2.fail("Only Sp can convert to Px");
            return 0.0F;
        }
    }

    @Override
    public final float getDensity()
    {
        return density;
    }

    @Override
    public final boolean equals(Object other)
    {
        // Float.compare is used instead of ==, so NaN fields still equal themselves and 0.0 and
        // -0.0 are told apart.
        if (this != other) {
            if (other instanceof DensityWithConverter) {
                DensityWithConverter that = (DensityWithConverter) other;
                if(Float.compare(density, that.density) == 0
                     && Float.compare(fontScale, that.fontScale) == 0
                     && converter.equals(that.converter))
                    return true;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode()
    {
        // Combines the hashes with multiplier 31 and then adds the converter's hash, matching the
        // three fields that equals compares.
        int result = CompositionHelper.mixFloat(Float.hashCode(density) * 31, fontScale, 31);
        return result + converter.hashCode();
    }

    @Override
    public final float getFontScale()
    {
        return fontScale;
    }

    @Override
    public final String toString()
    {
        return "DensityWithConverter(density=" + density + ", fontScale=" + fontScale + ", converter=" + converter + ")";
    }

    @Override
    public final long toSp(float px) {
        return UiHelpers.packFloatIntoLong(0x100000000L, converter.transform(px));
    }
}
