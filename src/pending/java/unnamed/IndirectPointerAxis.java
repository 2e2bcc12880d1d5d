/*
 * Immutable int wrapper for a primary directional motion axis; two instances are equal exactly
 * when their values match, and the hash and text form follow the value alone.
 */
package unnamed;

public final class IndirectPointerAxis {
   public final int value;

   public IndirectPointerAxis(int value) {
      super();
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof IndirectPointerAxis axis && this.value == axis.value) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.value);
   }

   @Override
   public final String toString() {
      return MaterialPalette.concatStringIntString(
         "IndirectPointerEventPrimaryDirectionalMotionAxis(value=", this.value, ")"
      );
   }
}
