/*
 * Holds a factory, a coroutine scope, a private lock object and a volatile cached PlayerBridge
 * that starts null.
 */
package unnamed;

public final class SingletonHolder {
   public final Function1 store;
   public final CoroutineScope scope;
   public final Object lock;
   public volatile PlayerBridge cachedInstance;

   public SingletonHolder(Function1 store, CoroutineScope scope) {
      super();
      this.store = store;
      this.scope = scope;
      this.lock = new Object();
   }
}
