/*
 * Dispatcher whose limitParallelism returns this same instance for any requested limit.
 */
package unnamed;

public abstract class SingleParallelismDispatcher extends Dispatcher {

    @Override
    public final Dispatcher limitParallelism(int i) {
        UiHelpers.checkParallelism(1);
        return this;
    }

}
