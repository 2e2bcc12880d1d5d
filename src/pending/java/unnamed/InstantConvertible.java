/*
 * Lets an object convert itself into a TimePoint through a single method.
 */
package unnamed;

public interface InstantConvertible {
    TimePoint toInstant();
}
