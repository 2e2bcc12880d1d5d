/*
 * Immutable rendering options; the no-argument constructor turns all three flags on, caps items at
 * four and selects RESPECT_PERFORMANCE.
 */
package unnamed;

public final class RenderSettings {

    public final boolean enableA;
    public final boolean enableB;
    public final boolean enableC;
    public final int maxItems;
    public final PerformanceMode performanceMode;

    public RenderSettings() {
        this.enableA = true;
        this.enableB = true;
        this.enableC = true;
        this.maxItems = 4;
        this.performanceMode = PerformanceMode.RESPECT_PERFORMANCE;
    }
}
