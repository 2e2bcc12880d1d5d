/*
 * Declares a seven-argument composable content callback that takes a Composer and an Integer.
 */
package unnamed;

public interface ComposableContentLambda extends Marker {
    public abstract Object invoke(Object p1, Boolean p2, Object p3, Object p4, Object p5, Composer p6, Integer p7);
}
