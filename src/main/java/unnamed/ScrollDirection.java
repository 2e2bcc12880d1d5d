/*
 * Two scroll orderings: top-down or bottom-up.
 */
package unnamed;

public enum ScrollDirection {
   TOP_DOWN,
   BOTTOM_UP;
}
