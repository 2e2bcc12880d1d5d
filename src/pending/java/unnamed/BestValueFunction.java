/*
 * Two-argument function that calls QueueSongHelper.findBestValue with the DrawCanvas, the stored
 * transforms and a Float. Mode 0 passes false as the flag and any other mode passes true; the
 * float result is returned boxed.
 */
package unnamed;

public final class BestValueFunction implements Function2 {

    public final int mode;
    public final FloatTransform[] transforms;

    public BestValueFunction(FloatTransform[] transforms, int mode) {
        this.mode = mode;
        this.transforms = transforms;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        float value;
        switch (mode) {
            case 0:
                value = QueueSongHelper.findBestValue((DrawCanvas) p1, false, this.transforms, (Float) p2);
                break;
            default:
                value = QueueSongHelper.findBestValue((DrawCanvas) p1, true, this.transforms, (Float) p2);
                break;
        }
        return value;
    }
}
