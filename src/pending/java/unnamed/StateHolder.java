/*
 * Holds a mutable elapsed state that starts at LongUtils(0), together with an io4 lock.
 */
package unnamed;

public final class StateHolder implements ul {
    public final LazyValue elapsed = UiHelpers3.createMutableState(new LongUtils(0L));
    public final io4 lock = new io4();
}
