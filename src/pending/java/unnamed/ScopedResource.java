/*
 * Exposes a coroutine context as a scope that can be closed, so try-with-resources cancels the
 * context on exit.
 */
package unnamed;

public final class ScopedResource implements AutoCloseable, CoroutineScope {
   public final CoroutineContext delegate;

   @Override
   public final void close() {
      CoroutineContexts.cancel(this.delegate, null);
   }

   @Override
   public final CoroutineContext getDelegate() {
      return this.delegate;
   }

   public ScopedResource(CoroutineContext delegate) {
      this.delegate = delegate;
   }
}
