/*
 * Continuation for a suspended StarterActivity.processIntent call: resuming it stores the result
 * and calls processIntent again with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import player.phonograph.ui.modules.auxiliary.StarterActivity;

public final class StarterContinuation extends ContinuationImpl {

  public Object result;
  public int label;
  public final StarterActivity activity;

  public StarterContinuation(StarterActivity activity, ContinuationImpl completion) {
    super(completion);
    this.activity = activity;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit of label follows the Kotlin convention that flags this continuation as
    // being resumed rather than freshly created.
    this.label |= Integer.MIN_VALUE;
    int stableFlags = StarterActivity.stableFlags;
    return this.activity.processIntent(null, this);
  }
}
