/*
 * Copies a view's accessibility class name, as a String, into the class name of a ViewStructure
 * through one shared stateless instance.
 */
package unnamed;

import android.view.View;
import android.view.ViewStructure;

public final class AccessibilityHelper {
   public static final AccessibilityHelper INSTANCE = new AccessibilityHelper();

   public final void populateStructure(ViewStructure structure, View view) {
      CharSequence className = view.getAccessibilityClassName();
      structure.setClassName(className.toString());
   }
}
