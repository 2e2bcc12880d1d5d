/*
 * Immutable value describing a shadow: radius, spread, a packed offset, a color or brush, alpha
 * and blend mode. It provides value equality, hashing and a readable toString.
 */
package unnamed;

public final class Shadow {
    public final float radius;
    public final float spread;
    public final long offset;
    public final float alpha;
    public final PaintBrush brush;
    public final long color;
    public final int blendMode;

    public Shadow(float radius, float spread, long offset, long color, PaintBrush brush, float alpha, int blendMode) {
        this.radius = radius;
        this.spread = spread;
        this.offset = offset;
        // Alpha is clamped into 0..1, so 1.5 is stored as 1.0 and -0.2 as 0.0.
        this.alpha = RangeUtils.coerceIn(alpha, 0.0F, 1.0F);
        this.blendMode = blendMode;
        // A solid-color brush is folded into color and the brush is dropped. As a result, a shadow
        // built from a SolidColorBrush equals one built from the same plain color with no brush.
        if (brush instanceof SolidColorBrush) {
            this.color = ((SolidColorBrush) brush).color;
            this.brush = null;
            return;
        }
        this.color = color;
        this.brush = brush;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Shadow)) {
            return false;
        }
        Shadow shadow = (Shadow) obj;
        // Radius and spread are compared through FloatWrapper.equal, alpha with ==, and color
        // through ColorValues.equal.
        return FloatWrapper.equal(this.radius, shadow.radius) && FloatWrapper.equal(this.spread, shadow.spread) && this.offset == shadow.offset && this.alpha == shadow.alpha && this.blendMode == shadow.blendMode && ColorValues.equal(this.color, shadow.color) && z12.k(this.brush, shadow.brush);
    }

    public final int hashCode() {
        // Fields are combined with multiplier 31 in the order radius, spread, offset, alpha, blend
        // mode and color. The brush's hash, or 0 when there is no brush, is added last.
        int hash = ComposerInsertion.hashCombineFloat(Float.hashCode(this.radius) * 31, this.spread, 31);
        int hash2 = ComposerInsertion.hashCombineFloat(MaterialPalette.hashCombineLong(this.offset, hash, 31), this.alpha, 31);
        int hash3 = MaterialPalette.hashCombineInt(this.blendMode, hash2, 31);
        int seed = ColorValues.hashSeed;
        int hash4 = MaterialPalette.hashCombineLong(this.color, hash3, 31);
        PaintBrush brush = this.brush;
        return hash4 + (brush != null ? brush.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder builder = ComposerInsertion.builderOf("Shadow(radius=", FloatWrapper.format(this.radius), ", spread=", FloatWrapper.format(this.spread), ", offset=");
        builder.append((Object) PackedFloats.format(this.offset));
        builder.append(", alpha=");
        builder.append(this.alpha);
        builder.append(", blendMode=");
        ComposerInsertion.appendAll(builder, c00.G(this.blendMode), ", color=", ColorValues.format(this.color), ", brush=");
        builder.append(this.brush);
        builder.append(')');
        return builder.toString();
    }
}
