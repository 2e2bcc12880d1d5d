/*
 * Resumes QueueSongHelper.canShufflePlaylist after a suspension: invokeSuspend saves the result,
 * sets the top bit of label and re-enters that method with this continuation.
 */
package unnamed;

public final class ResultContinuation6 extends ContinuationImpl2 {

    public Object result;
    public int label;

    public ResultContinuation6(CoroutineContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return QueueSongHelper.canShufflePlaylist(this, null, null);
    }
}
