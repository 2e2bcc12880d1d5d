/*
 * Saves the result and resume label of QueueEditor.moveItem while it is suspended.
 */
package unnamed;

public final class MoveItemContinuation extends ContinuationImpl2 {
    public final QueueEditor reorderState;
    public Object result;
    public int label;

    public MoveItemContinuation(QueueEditor queueEditor, ContinuationImpl2 continuation) {
        super(continuation);
        this.reorderState = queueEditor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The top bit marks a resume, and the placeholder null and zero arguments make way for the
        // saved state.
        return this.reorderState.moveItem(null, 0, 0, this);
    }
}
