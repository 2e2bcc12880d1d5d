/*
 * On attach, asks the factory for a provider built from the holder's key and scope, the attached
 * target and a new callback on the holder, then stores it in the holder, replacing any earlier
 * one.
 */
package unnamed;

public final class ProviderBinder implements AttachListener {
   public final ProviderHolder holder;
   public final ProviderFactory factory;

   @Override
   public final void attach(MiniPlayerHolder target) {
      ProviderHolder holder = this.holder;
      String key = holder.key();
      ProviderScope scope = holder.getScope();
      ProviderCallback callback = new ProviderCallback(holder);
      holder.provider = this.factory.create(key, target, scope, callback);
   }

   public ProviderBinder(ProviderHolder holder, ProviderFactory factory) {
      this.holder = holder;
      this.factory = factory;
   }
}
