/*
 * Function2 that, when invoked with a composer, calls one of three composables chosen by switchId
 * and passes it the stored content and ints. The first constructor always selects case 0. In both
 * constructors the field bits receives the mask argument and the field flags receives the bits
 * argument.
 */
package unnamed;

public final class ComposeLambda3 implements Function2 {
   public final Object content;
   public final int bits;
   public final int flags;
   public final int switchId;

   public ComposeLambda3(int mask, int bits, NoArgAction content) {
      this.switchId = 0;
      this.content = content;
      this.bits = mask;
      this.flags = bits;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Any id other than 0 or 1 takes the default case, which needs content to be an EntryContent
      // rather than a NoArgAction.
      switch (this.switchId) {
         case 0:
            ((Integer) changed).intValue();
            ActionComposables.actionItem(this.bits, (NoArgAction) this.content, (Composer) composer, FloatLerp.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 1:
            ((Integer) changed).intValue();
            RangeComposables.rangeItem(this.bits, this.flags, (NoArgAction) this.content, (Composer) composer, FloatLerp.updateChangedFlags(1));
            return Unit.INSTANCE;
         default:
            ((Integer) changed).intValue();
            ListComposables.listEntry(this.bits, this.flags, (EntryContent) this.content, (Composer) composer, FloatLerp.updateChangedFlags(385));
            return Unit.INSTANCE;
      }
   }

   public ComposeLambda3(int mask, int bits, int extra, int id, Object content) {
      this.switchId = id;
      this.bits = mask;
      this.flags = bits;
      this.content = content;
   }
}
