/*
 * Resumes a suspended delay: invokeSuspend stores the result, sets the top bit of label while
 * keeping its lower bits, and calls Delays.delay(0L, null, this).
 */
package unnamed;

public final class DelayContinuation extends ResumableContinuation {

	public Object result;
	public CacheState continuation;
	public int label;

	public DelayContinuation(CallerContinuation caller) {
		super(caller);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return Delays.delay(0L, null, this);
	}
}
