/*
 * Maps a number through a TransferRange. With caseId 0 the input is clamped to min and max and
 * then passed through inputTransfer; any other caseId applies outputTransfer first and clamps its
 * result. For example, with min 0 and max 1, case 0 turns 1.5 into inputTransfer(1.0).
 */
package unnamed;

public final class DoubleScaleFunction extends q72 implements am1 {
    public final int caseId;
    public final TransferRange range;

    public DoubleScaleFunction(TransferRange range, int i) {
        super(1);
        this.caseId = i;
        this.range = range;
    }

    @Override
    public final Object h(Object obj) {
        int i = this.caseId;
        TransferRange range = this.range;
        switch (i) {
            case 0:
                // clamp the input first, then transfer it
                double value = ((Number) obj).doubleValue();
                return range.inputTransfer.apply(CoroutineResults.clamp(value, range.min, range.max));
            default:
                // transfer first, then clamp the result
                double value2 = ((Number) obj).doubleValue();
                return CoroutineResults.clamp(range.outputTransfer.apply(value2), range.min, range.max);
        }
    }
}
