/*
 * Draw modifier node that wraps an animator. It draws its content only when the animator has no
 * disappearing items, disposes the animator on detach, and compares and hashes by the animator
 * alone.
 */
package unnamed;

import java.util.ArrayList;

public final class DisplayingDisappearingItemsNode extends BoundFragment implements DrawModifierNode {
   public LayoutRefs animator;

   @Override
   public final void onReset() {
      // Only checks that animator is set; getClass throws a NullPointerException when it is null.
      this.animator.getClass();
   }

   @Override
   public final void onDetach() {
      LayoutRefs renderer = this.animator;
      renderer.dispose();
      // pending is cleared after dispose, so later reads of it see null.
      renderer.pending = null;
   }

   @Override
   public final void onDisappear(DelegatingDrawScope scope) {
      ArrayList items = (ArrayList) this.animator.items;
      if (items.size() > 0) {
         // Disappearing items cannot exist here; this path never returns normally.
         ComposerInsertion.requireEmpty(items.get(0));
         throw null;
      }
      scope.drawContent();
   }

   @Override public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DisplayingDisappearingItemsNode)) {
         return false;
      } else {
         DisplayingDisappearingItemsNode rhs = (DisplayingDisappearingItemsNode) other;
         return ObjectUtils.equal(this.animator, rhs.animator);
      }
   }

   @Override public final int hashCode() {
      return this.animator.hashCode();
   }

   @Override public final String toString() {
      return "DisplayingDisappearingItemsNode(animator=" + this.animator + ")";
   }

}
