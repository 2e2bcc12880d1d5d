/*
 * Interface for anything that can hand out a wk0 through getBehavior.
 */
package unnamed;

public interface BehaviorProvider {
    wk0 getBehavior();
}
