/*
 * Contract reporting, per Context, visibility and availability of something identified by a string
 * key.
 */
package unnamed;

import android.content.Context;

public interface AvailabilityChecker {

  boolean isVisible(Context context);
  String getKey();
  boolean isAvailable(Context context);

}
