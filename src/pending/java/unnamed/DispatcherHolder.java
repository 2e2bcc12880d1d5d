/*
 * Holds one shared BoundedDispatcher built from an ExecutorConfig with argument 9.
 */
package unnamed;

public abstract class DispatcherHolder
{
    public static final BoundedDispatcher dispatcher = new BoundedDispatcher(new ExecutorConfig(9));
}
