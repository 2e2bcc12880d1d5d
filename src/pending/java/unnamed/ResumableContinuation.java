/*
 * Continuation that re-enters its owner: invokeSuspend saves the result, sets the top bit of label
 * while keeping the lower bits, then calls owner.resume with itself.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationImpl2 {
   public final Resumer owner;
   public Object result;
   public int label;
   public ContextHolder context;
   public ContinuationHolder continuation;

   public ResumableContinuation(Resumer owner, ContinuationImpl2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResumableContinuation cv = this;
      cv.result = result;
      cv.label |= Integer.MIN_VALUE;
      return cv.owner.resume(null, cv);
   }
}
