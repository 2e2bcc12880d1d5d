/*
 * Singleton whose tag is WindowRectProvider's simple class name, read once when the class loads.
 */
package unnamed;

public final class Tags2 {
    public static final Tags2 instance = new Tags2();
    public static final String tag = WindowRectProvider.class.getSimpleName();
}
