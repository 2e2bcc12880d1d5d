/*
 * Passes handwriting gesture calls on to the delegate held by HandwritingBase when one is set.
 * With no delegate, performHandwritingGesture does nothing, so the consumer is never called, and
 * previewHandwritingGesture returns false. The constructor hands both the delegate and the
 * connection callback to HandwritingBase.
 */
package unnamed;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

public final class HandwritingDelegate extends HandwritingBase {
   @Override
   public void performHandwritingGesture(HandwritingGesture gesture, Executor executor, IntConsumer consumer) {
      if (this.delegate != null) {
         this.delegate.performHandwritingGesture(gesture, executor, consumer);
      }
   }

   @Override
   public boolean previewHandwritingGesture(PreviewableHandwritingGesture gesture, CancellationSignal signal) {
      if (this.delegate != null) {
         return this.delegate.previewHandwritingGesture(gesture, signal);
      } else {
         return false;
      }
   }

   public HandwritingDelegate(HandwritingReceiver delegate, ConnectionCallback callback) {
      super(delegate, callback);
   }
}
