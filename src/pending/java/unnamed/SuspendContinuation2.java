/*
 * Continuation for a suspending call to block. invokeSuspend stores the result, sets the top bit
 * of label, and calls block.invoke again with this object.
 */
package unnamed;

import android.content.res.Resources;

public final class SuspendContinuation2 extends ContinuationImpl2 {
 public SuspendBlock spilledBlock;
 public Resources resources;
 public String text;
 public Object result;
 public int label;
 public final SuspendBlock block;
 @Override
 public final Object invokeSuspend(Object result) {
     this.result = result;
     // The OR sets only bit 31 (0x80000000) and keeps the lower bits of label.
     this.label |= 0x80000000;
     return this.block.invoke(null, this);
 }

 public SuspendContinuation2(SuspendBlock block, ContinuationImpl2 completion) {
     super(completion);
     this.block = block;
 }
}
