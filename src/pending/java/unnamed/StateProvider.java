/*
 * A single-method interface for objects that can hand out their current State.
 */
package unnamed;

public interface StateProvider {
    State getState();
}
