/*
 * One-element int array shared as a static constant; final fixes the array reference but not its
 * element.
 */
package unnamed;

public abstract class ThemeAttrs2 {
    public static final int[] attrs = {2130903493};
}
