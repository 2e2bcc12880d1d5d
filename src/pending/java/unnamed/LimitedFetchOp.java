/*
 * A change operation that runs the ChangeListExecutor in argument slot 0. It can first shift the
 * applier by an optional offset read from slot 1. It passes a ContextHolder callback only when an
 * item source is present.
 */
package unnamed;

public final class LimitedFetchOp extends ChangeOperation {
   /**
    * Declares zero int arguments and two object arguments, matching the two argAt reads.
    */
   public static final LimitedFetchOp INSTANCE = new LimitedFetchOp(0, 2, 1);

   @Override
   public final void execute(OperationArgs args, NodeApplier applier, SlotEditor slots, RememberTracker tracker, ItemSource source) {
      IntHolder offsetHolder = (IntHolder) args.argAt(1);
      int offset;
      if (offsetHolder != null) {
         offset = offsetHolder.element;
      } else {
         offset = 0;
      }

      ChangeListExecutor executor = (ChangeListExecutor) args.argAt(0);
       // A missing or non-positive offset leaves the applier unwrapped. For example, offset 3
       // wraps it in OffsetNodeApplier with 3.
       if (offset > 0) {
           applier = new OffsetNodeApplier(applier, offset);
       }

       ContextHolder callback;
       if (source != null) {
           callback = new ContextHolder(5, source, slots);
       } else {
           callback = null;
       }

      executor.execute(applier, slots, tracker, callback);
   }

   public LimitedFetchOp(int intCount, int objectCount, int flags) {
      super(intCount, objectCount, flags);
   }
}
