/*
 * Reads the platform scroll friction once at class load, and remembers a fling decay spec in
 * composition, rebuilt whenever the density changes.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class ScrollDefaults {
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    public static final FlingDecaySpec rememberFlingSpec(ComposerHandle $composer) {
        DensityProvider density = (DensityProvider)$composer.consume(CompositionLocals.LOCAL_DENSITY);
        // changed is called on every pass so the composer keeps tracking the density; a new spec
        // is built when the density differs or no value was remembered yet.
        boolean densityChanged = $composer.changed(density.getDensity());
        Object remembered = $composer.rememberedValue();
        if (densityChanged || remembered == ComposableDefaults.EMPTY) {
            SplineFlingDecay decay = new SplineFlingDecay(density);
            remembered = new FlingDecaySpec(decay);
            $composer.updateRememberedValue(remembered);
        }

        return (FlingDecaySpec) remembered;
    }

}
