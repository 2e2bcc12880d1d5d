package unnamed;

/**
 * Implemented by types that hand out a StateProvider; beside that, the interface holds one shared
 * cache.
 */
public interface ProviderHolder {
    /**
     * One shared cache created at class load, wrapping a provider built with 10.
     */
    public static final ValueCache provider
            = new ValueCache(new DefaultValueProvider2(10));

    StateProvider getProvider();
}
