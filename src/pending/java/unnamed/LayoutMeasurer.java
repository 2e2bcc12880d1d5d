/*
 * Node element that measures one child under packed long constraints and returns the outcome.
 */
package unnamed;

public interface LayoutMeasurer extends NodeElement {
    MeasureOutcome measure(MeasuringScope measuringScope, MeasurableChild measurable, long constraints);
}
