/*
 * Two modifier operations: align by a vertical alignment, and scale by a factor.
 */
package unnamed;

public interface ModifierTransform {
    Modifier2 applyModifier(Modifier2 modifier, VerticalAlignment verticalAlignment);

    Modifier2 scaleBy(Modifier2 modifier, float scale);
}
