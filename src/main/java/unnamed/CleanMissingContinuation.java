/*
 * Holds the suspended state of one FavoriteTracksRepository.cleanMissing call; on resume it stores
 * the result and calls cleanMissing again, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of FavoriteTracksRepository.cleanMissing.
public final class CleanMissingContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final FavoriteTracksRepository owner;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of the label while keeping its lower bits.
      this.label |= Integer.MIN_VALUE;
      return this.owner.cleanMissing(null, this);
   }

   public CleanMissingContinuation(FavoriteTracksRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }
}
