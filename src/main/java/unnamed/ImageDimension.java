/*
 * Names the two image axes, Width and Height, as enum constants.
 */
package unnamed;

public enum ImageDimension {
    Width,
    Height,
    ;
}
