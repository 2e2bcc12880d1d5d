/*
 * Continuation frame for a suspended call to MediaStoreSongs.id. On resume, invokeSuspend stores
 * the result, sets the sign bit of label, and calls id again with a null context, id 0 and this
 * frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AlbumsLoadContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final MediaStoreSongs loader;

   public AlbumsLoadContinuation(MediaStoreSongs loader, ContinuationImpl completion) {
      super(completion);
      this.loader = loader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.loader.id(null, 0L, this);
   }
}
