/*
 * Builds one shared ScrollConfig at class initialization, with mostly zero, false and null
 * settings.
 */
package unnamed;

public abstract class DefaultConfig {
    public static final ScrollConfig DEFAULT;

    static {
        ConfigValue plugin = new ConfigValue(0);
        DensityScale density = uj3.createDensity();
        StateHolder interactionState = z12.wrap(CoroutineSingletons2.INSTANCE);
        // The arguments are positional and must follow the ScrollConfig constructor order. The two
        // SwitchAction values, 20 and 21, are separate instances.
        DEFAULT = new ScrollConfig(
                null,
                0,
                false,
                0.0f,
                plugin,
                0.0f,
                false,
                interactionState,
                density,
                0,
                new SwitchAction(20),
                new SwitchAction(21),
                0,
                PlayingQueue.EMPTY,
                0,
                0,
                0,
                Orientation.Vertical,
                0,
                0);
    }
}
