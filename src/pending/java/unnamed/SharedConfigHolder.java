/*
 * Builds one ConfigRegistry when the class first initializes, hands it to SwitchAction(18).h, then
 * publishes it as the shared static registry.
 */
package unnamed;

public abstract class SharedConfigHolder {
    public static final ConfigRegistry sharedRegistry;
    static {
        SwitchAction switchAction = new SwitchAction(18);
        ConfigRegistry registry = new ConfigRegistry();
        switchAction.h(registry);
        sharedRegistry = registry;
    }
}
