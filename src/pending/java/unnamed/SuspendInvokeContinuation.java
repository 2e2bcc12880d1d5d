/*
 * Resume state for a suspended SuspendBlock.invoke: invokeSuspend stores the result, sets the sign
 * bit of label and re-enters owner.invoke(null, this).
 */
package unnamed;

public final class SuspendInvokeContinuation extends ContinuationImpl2 {

	public Object result;
	public int label;
	public final SuspendBlock owner;

	public SuspendInvokeContinuation(SuspendBlock owner, ContinuationImpl2 continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		this.result = $result;
		this.label |= Integer.MIN_VALUE;
		return this.owner.invoke(null, this);
	}
}
