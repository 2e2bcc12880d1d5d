/*
 * Measures text layout off the main thread. run takes a nested mutable snapshot of the current
 * one, builds a measurement from the stored inputs, and measures and publishes it inside that
 * snapshot. The previous snapshot is restored before leaving. The nested snapshot is disposed on
 * both the success and the failure path, and changes are announced only after success. One trace
 * section wraps the run, and every exit path ends it exactly once.
 */
package unnamed;

import android.os.Trace;

import java.util.List;

public final class BackgroundMeasureTask implements Runnable {
   public final LayoutInput layoutInput;
   public final Callback density;
   public final List spans;
   public final MeasureCallback callback;
   public final MeasureScope fontFamilyResolver;
   public final DirectionSource layoutDirection;
   public final boolean prefetch;

   public BackgroundMeasureTask(
      LayoutInput layoutInput,
      Callback density,
      List spans,
      MeasureCallback callback,
      MeasureScope fontFamilyResolver,
      DirectionSource layoutDirection,
      boolean prefetch
   ) {
      super();
      this.layoutInput = layoutInput;
      this.density = density;
      this.spans = spans;
      this.callback = callback;
      this.fontFamilyResolver = fontFamilyResolver;
      this.layoutDirection = layoutDirection;
      this.prefetch = prefetch;
   }

   // Measures inside a nested mutable snapshot, then applies and disposes it.
   @Override
   public final void run() {
      Trace.beginSection("BackgroundTextMeasurement");
      MutableSnapshot snapshot;
      try {
         Snapshot current = SnapshotKt.currentSnapshot();
         MutableSnapshot mutableSnapshot = current instanceof MutableSnapshot ? (MutableSnapshot) current : null;
         // A read-only or absent current snapshot cannot be nested mutably, so the task fails
         // before entering anything.
         if (mutableSnapshot == null || (snapshot = mutableSnapshot.takeNestedMutableSnapshot(null, null)) == null) {
            throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
         }
      } catch (Throwable error) {
         Trace.endSection();
         throw error;
      }

      try {
         Snapshot previous = snapshot.enterSnapshot();
         try {
            LayoutInput resolvedInput = Dispatchers2.resolveLayoutInput(this.layoutInput, this.density);
            List spans = this.spans;
            // A null span list is replaced by the shared empty list, so the measurement never
            // receives null.
            List spanList = spans == null ? EmptyLists.INSTANCE : spans;
            AppBarRef measurement = new AppBarRef(
               this.callback,
               this.fontFamilyResolver,
               this.layoutDirection,
               resolvedInput,
               spanList,
               this.prefetch
            );
            measurement.measure();
            measurement.publish();
         } catch (Throwable error) {
            // The previous snapshot is restored before rethrowing, so the outer failure handler
            // disposes the nested snapshot from outside it.
            Snapshot.restore(previous);
            throw error;
         }

         Snapshot.restore(previous);
      } catch (Throwable error) {
         try {
            snapshot.dispose();
         } finally {
            Trace.endSection();
         }
         throw error;
      }

      try {
         // Changes are announced only after a successful measure and publish, and before the
         // snapshot is disposed.
         snapshot.writeObserver().notifyChanges();
         snapshot.dispose();
      } finally {
         Trace.endSection();
      }
   }
}
