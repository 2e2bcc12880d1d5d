/*
 * Holds resume state for a suspending MultiRoleHolder call. On resume it stores the outcome, sets
 * the label's sign bit, and re-enters runSuspending with itself as the continuation.
 */
package unnamed;

public final class SuspendSessionContinuation extends ContinuationImpl2 {
   public final MultiRoleHolder owner;
   public Object result;
   public PreparedQuery lastItem;
   public FlowCollector2 scanState;
   public int counter;
   public int label;

   public SuspendSessionContinuation(MultiRoleHolder holder, CoroutineContinuation completion) {
      super(completion);
      this.owner = holder;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return this.owner.runSuspending(null, this);
   }
}
