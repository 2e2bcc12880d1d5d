/*
 * A continuation that resumes RoomCoroutines.execute with its stored result.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class ResumeContinuation extends ContinuationImpl2 {
	public Serializable spilledValue;
	public Iterator iterator;
	public Object result;
	public int label;

	public ResumeContinuation(CoroutineContinuation continuation) {
		super(continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Setting the sign bit marks the call as a resume of the suspended state machine.
		this.label |= 0x80000000;
		return RoomCoroutines.execute(null, null, this);
	}
}
