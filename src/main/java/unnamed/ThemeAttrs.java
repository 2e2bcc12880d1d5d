/*
 * Holds a single shared array constant of three integer values.
 */
package unnamed;

public abstract class ThemeAttrs {
    public static final int[] ATTRS = new int[]{2130903455, 2130904444, 2130904445};
}
