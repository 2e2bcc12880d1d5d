/*
 * Value object holding a fade flag, a scale and a delay. It builds an EffectSource around a given
 * loader, with equality and hashing over the same three values.
 */
package unnamed;

public final class EffectFactory implements AnchorType {
    public final boolean fadeIn;
    public final float scale;
    public final long delayMs;

    public EffectFactory(boolean fadeIn, float scale, long delayMs) {
        this.fadeIn = fadeIn;
        this.scale = scale;
        this.delayMs = delayMs;
    }

    @Override
    public final Source create(CacheLoader loader) {
        // The color source wraps this factory with the int 1. EffectSource then receives the
        // loader, fadeIn, scale and that source.
        DelegatingColorSource effect = new DelegatingColorSource(1, this);
        return new EffectSource(loader, fadeIn, scale, effect);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof EffectFactory) {
            EffectFactory other = (EffectFactory) obj;
            if (fadeIn == other.fadeIn && FloatWrapper.floatsEqual(scale, other.scale)) {
                return ColorValues.valuesEqual(delayMs, other.delayMs);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes fadeIn and scale with the multipliers 31 and 961 (31 squared), then adds the long
        // hash of delayMs, so the hash covers the same three fields that equals compares.
        int hash = CompositionHelper.mixHash(Boolean.hashCode(fadeIn) * 31, scale, 961);
        int defaultValue = ColorValues.defaultValue;
        return Long.hashCode(delayMs) + hash;
    }
}
