/*
 * A function type taking six untyped arguments and returning an untyped result.
 */
package unnamed;

public interface Function6 extends Marker {
    Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth);
}
