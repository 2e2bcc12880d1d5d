package unnamed;

import player.phonograph.ui.modules.auxiliary.StarterActivity;

public final class StarterContinuation extends ContinuationImpl2 {

  public Object result;
  public int label;
  public final StarterActivity activity;

  public StarterContinuation(StarterActivity activity, ContinuationImpl2 completion) {
    super(completion);
    this.activity = activity;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    int stableFlags = StarterActivity.stableFlags;
    return this.activity.processIntent(null, this);
  }
}
