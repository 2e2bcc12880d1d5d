/*
 * Holds the resume state for QueueSongHelper.shufflePlaylist. On resume it stores the result, sets
 * label's sign bit and calls shufflePlaylist again with itself.
 */
package unnamed;

public final class SuspendContinuation6 extends ContinuationImpl2 {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return QueueSongHelper.shufflePlaylist(this, null, null);
    }

    public SuspendContinuation6(CoroutineContinuation completion) {
        super(completion);
    }
}
