package unnamed;

public abstract class ProviderHolder {
    /**
     * One shared cache created at class load, wrapping a provider built with 10.
     */
    public static final ValueCache provider
            = new ValueCache(new DefaultValueProvider2(10));
}
