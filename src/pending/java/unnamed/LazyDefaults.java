/*
 * Static defaults: a LazyConfig built on a TaskDispatcher(26), and one shared ServiceStub.
 */
package unnamed;

public abstract class LazyDefaults {
    public static final LazyConfig defaultConfig;
    public static final ServiceStub emptyService;

    static {
        TaskDispatcher dispatcher = new TaskDispatcher(26);
        defaultConfig = new LazyConfig(dispatcher);
        emptyService = new ServiceStub();
    }
}
