/*
 * Function type that takes five arbitrary arguments and returns a result.
 */
package unnamed;

public interface FiveArgCallable extends Marker {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5);
}
