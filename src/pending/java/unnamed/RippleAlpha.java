/*
 * An immutable set of four ripple alpha values with field-by-field equality, hashing and a
 * readable text form.
 */
package unnamed;

public final class RippleAlpha {
   public final float draggedAlpha;
   public final float focusedAlpha;
   public final float hoveredAlpha;
   public final float pressedAlpha;

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // The same instance is equal without comparing any fields.
      if (this == other) {
         result = true;
      } else if (!(other instanceof RippleAlpha)) {
         result = false;
      } else if (this.draggedAlpha != ((RippleAlpha) other).draggedAlpha) {
         result = false;
      } else if (this.focusedAlpha != ((RippleAlpha) other).focusedAlpha) {
         result = false;
      } else if (this.hoveredAlpha != ((RippleAlpha) other).hoveredAlpha) {
         result = false;
      } else if (this.pressedAlpha != ((RippleAlpha) other).pressedAlpha) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Folds dragged, focused and hovered through mixFloat with 31 in that order, then adds
      // pressed's hash.
      int hash = HashCodes.mixFloat(HashCodes.mixFloat(Float.hashCode(this.draggedAlpha) * 31, this.focusedAlpha, 31), this.hoveredAlpha, 31);
      return Float.hashCode(this.pressedAlpha) + hash;
   }

   @Override
   public final String toString() {
      // Example: 0.16, 0.24, 0.08 and 0.1 print RippleAlpha(draggedAlpha=0.16, focusedAlpha=0.24,
      // hoveredAlpha=0.08, pressedAlpha=0.1).
      StringBuilder builder = new StringBuilder("RippleAlpha(draggedAlpha=");
      builder.append(this.draggedAlpha);
      builder.append(", focusedAlpha=");
      builder.append(this.focusedAlpha);
      builder.append(", hoveredAlpha=");
      builder.append(this.hoveredAlpha);
      builder.append(", pressedAlpha=");
      builder.append(this.pressedAlpha);
      builder.append(')');
      return builder.toString();
   }

   /**
    * Values are stored as given, and no range is enforced.
    */
   public RippleAlpha(float draggedAlpha, float focusedAlpha, float hoveredAlpha, float pressedAlpha) {
      this.draggedAlpha = draggedAlpha;
      this.focusedAlpha = focusedAlpha;
      this.hoveredAlpha = hoveredAlpha;
      this.pressedAlpha = pressedAlpha;
   }
}
