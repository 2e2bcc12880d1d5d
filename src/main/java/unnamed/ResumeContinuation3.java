/*
 * State holder for a suspending AlbumRepository.id call: invokeSuspend stores the resumed result,
 * sets the top bit of label, then calls id again with null, 0 and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation3 extends ContinuationImpl {
   public int label;
   public Object result;
   public final AlbumRepository this$0;

   public ResumeContinuation3(AlbumRepository repository, ContinuationImpl completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.id(null, 0L, this);
   }
}
