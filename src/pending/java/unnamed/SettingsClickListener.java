/*
 * Dialog click handler whose behavior is chosen by the mode given at construction.
 */
package unnamed;

import android.content.DialogInterface;

import player.phonograph.ui.modules.setting.SettingsActivity;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
   public final int mode;

   public SettingsClickListener(int mode) {
      super();
      this.mode = mode;
   }

   private final void handleClick(DialogInterface dialog, int which) {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.mode) {
         // Mode 0 leaves the dialog open. Every other mode dismisses it, and mode 3 does extra
         // work first.
         case 0:
            break;
         case 1:
            dialog.dismiss();
            break;
         case 2:
            dialog.dismiss();
            break;
         case 3:
            AppBarRef appBar1 = ComposerSlotKeys.instance;
            // instance is null until the dependency container has started. Once it is set,
            // ApplicationSetup is resolved from the root scope and a runnable is posted to its
            // handler before the dialog is dismissed. Otherwise throwIllegalState is called with
            // the not-started message and no dismiss happens.
            if (appBar1 != null) {
               ApplicationSetup app = (ApplicationSetup) ComposerInsertion.resolve(
                  ApplicationSetup.class,
                  (DependencyScope) ((DependencyRegistry) appBar1.callbacks).rootScope,
                  null
               );
               app.handler.post(new ApplicationSetupRunnable(app, 1));
               dialog.dismiss();
            } else {
               SwitchedDispatcher.throwIllegalState("KoinApplication has not been started");
            }
            break;
         case 4:
            dialog.dismiss();
            break;
         case 5:
            dialog.dismiss();
            break;
         case 6:
            int acc = SettingsActivity.stableFlags;
            dialog.dismiss();
            break;
         case 7:
            dialog.dismiss();
            break;
         default:
            dialog.dismiss();
      }
   }
}
