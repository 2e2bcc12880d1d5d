/*
 * A zero-argument callback that switches a metadata editor into editing. Index 0 sets the
 * edit-mode value to true directly, and any other index calls enterEditMode. Both paths return
 * Unit, as Kotlin's Function0 contract expects.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleCallback implements Function0 {
   public final int index;
   public final MetadataEditorBase owner;

   public ToggleCallback(MetadataEditorBase o, int index) {
      this.index = index;
      this.owner = o;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      MetadataEditorBase owner = this.owner;
      switch (this.index) {
         case 0:
            owner.getEditMode().setValue(true);
            return unit;
         default:
            owner.enterEditMode();
            return unit;
      }
   }
}
