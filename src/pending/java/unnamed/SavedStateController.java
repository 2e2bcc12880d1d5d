/*
 * Lifecycle contract for a controller that is initialised with a Context and ViewRemover, saves
 * and restores Parcelable state, tests item and view-state info, binds, dispatches and resets.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

public interface SavedStateController {
  void init(Context context, ViewRemover viewRemover);

  Parcelable save();

  boolean accepts(ItemInfo info);

  boolean canHandle(ItemInfo info);

  void bind(BindingInfo info);

  void restore(Parcelable parcel);

  void dispatch(ViewRemover dispatcher, boolean back);

  int getId();

  boolean isReady();

  boolean matches(ViewStateInfo viewState);

  void reset();
}
