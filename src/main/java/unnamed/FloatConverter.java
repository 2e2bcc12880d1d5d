/*
 * Declares two float-to-float mappings, convert and revert, for implementers to supply.
 */
package unnamed;

public interface FloatConverter {
    float convert(float value);

    float revert(float value);
}
