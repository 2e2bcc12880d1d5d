/*
 * Builds a single shared ViewModelFactoryHelper once, when the class initialises.
 */
package unnamed;

public abstract class DefaultFactoryHolder {
    public static final ViewModelFactoryHelper sharedFactory;

    static {
        sharedFactory = new ViewModelFactoryHelper(new DefaultValueProvider2(14));
    }
}
