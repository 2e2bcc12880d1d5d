/*
 * Gives layout code its maximum constraints as a long, layout direction and measure scope.
 */
package unnamed;

public interface LayoutScope {
    long getMaxConstraints();

    Callback getLayoutDirection();

    LayoutMeasureScope getMeasureScope();
}
