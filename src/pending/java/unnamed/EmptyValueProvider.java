/*
 * Singleton that handles no touch, returning false every time, and has no state, so provideState
 * always throws IllegalStateException.
 */
package unnamed;

public final class EmptyValueProvider extends FocusUtils {
    public static final EmptyValueProvider INSTANCE;

    static {
        INSTANCE = new EmptyValueProvider();
    }

    @Override
    public final boolean handleTouch(InputAction action) {
        return false;
    }

    @Override
    public final Object provideState() {
        throw new IllegalStateException("");
    }
}
