/*
 * No-argument action over a PaletteState, with two modes set by the constructor's int argument.
 * Mode 0 returns the state itself; any other mode resets the state in place and returns Unit.
 */
package unnamed;

public final class ResetStateAction extends Lambda implements NoArgAction {
    public final int mode;
    public final PaletteState state;
    public ResetStateAction (PaletteState paletteState, int n) {
            super(0);
            mode = n;
            state = paletteState;
        }
    @Override
    public final Object invoke() {
            int n = mode;
            PaletteState switchCondition = state;
            switch (n) {
                case 0: 
                    return switchCondition;
                default: {
                    // The reset sets activeState and the four layout states to false, first
                    // calling applyFlag(false). It returns color and scroll to their initial
                    // values, both scales to 1.0 and startTime to 0.
                    switchCondition.activeState.setValue(Boolean.FALSE);
                    switchCondition.applyFlag(false);
                    LayoutRefs layoutRefs = switchCondition.layoutRefs;
                    ((LazyValue)layoutRefs.firstState).setValue(Boolean.FALSE);
                    ((LazyValue)layoutRefs.secondState).setValue(Boolean.FALSE);
                    ((LazyValue)layoutRefs.thirdState).setValue(Boolean.FALSE);
                    ((LazyValue)layoutRefs.fourthState).setValue(Boolean.FALSE);
                    switchCondition.color = ColorValues.initial;
                    switchCondition.firstScale = 1.0F;
                    switchCondition.secondScale = 1.0F;
                    ProgressJob job = switchCondition.job;
                    // The job may be null; when present, its target is released and its count
                    // zeroed, and when absent this step is skipped.
                    if (job != null) {
                        CollectionUtils2.release(job.target,null);
                        job.count = 0;
                    }
                    switchCondition.scroll = ScrollDefaults.initial;
                    switchCondition.startTime = 0L;
                    return Unit.a;
                }
            }
        }
}
