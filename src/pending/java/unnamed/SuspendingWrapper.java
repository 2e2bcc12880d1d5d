package unnamed;

public final class SuspendingWrapper extends ContinuationImpl2 {
   public final DensityAwareController owner;
   public Object result;
   public int suspendState;

   public SuspendingWrapper(DensityAwareController controller, ContinuationImpl2 completion) {
      super(completion);
      this.owner = controller;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      DensityAwareController controller = this.owner;
      this.result = outcome;
      // Sets the sign bit of suspendState and keeps its lower 31 bits, then re-enters applyPending
      // with this continuation.
      this.suspendState |= Integer.MIN_VALUE;
      return controller.applyPending(this);
   }
}
