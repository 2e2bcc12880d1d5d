/*
 * Captures the arguments of one render call so it can be run later as a two-argument function that
 * receives the composer. invoke passes the stored values unchanged, except the change flags, which
 * get bit 1 set and go through updateChangedFlags.
 */
package unnamed;

public final class ComposableCallAdapter
        implements Function2 {

    public final boolean enabled;

    public final int changed;

    public final NoArgAction onClick;

    public final Modifier2 modifier;

    public final int defaults;

    public final long value;

    public ComposableCallAdapter(
            long j9,
            Modifier2 modifier2,
            boolean z,
            NoArgAction function0,
            int i9,
            int i10
    ) {
        this.value = j9;
        this.modifier = modifier2;
        this.enabled = z;
        this.onClick = function0;
        this.changed = i9;
        this.defaults = i10;
    }

    @Override
    public final Object invoke(
            Object obj,
            Object obj3
    ) {
        // The second argument must be an Integer, and its value is unboxed but not used.
        Composer composer = (Composer) obj;
        ((Integer) obj3).intValue();
        long j9 = this.value;
        int i9 = this.changed;
        ComposableFunctions.render(j9, this.modifier, this.enabled, this.onClick, composer, FloatLerp.updateChangedFlags(i9 | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
