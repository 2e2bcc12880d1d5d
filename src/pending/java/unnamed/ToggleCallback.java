package unnamed;

public final class ToggleCallback implements ActionCallback {
   public final int index;
   public final MetadataEditorBase owner;

   public ToggleCallback(MetadataEditorBase o, int index) {
      this.index = index;
      this.owner = o;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      AbstractEditor owner = this.owner;
      // Index 0 activates the edit state. Any other index enters edit mode.
      switch (this.index) {
         case 0:
            owner.editState.setActive(true);
            return unit;
         default:
            owner.enterEditMode();
            return unit;
      }
   }
}
