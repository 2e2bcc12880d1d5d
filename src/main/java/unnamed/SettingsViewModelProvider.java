/*
 * Supplies one of three ViewModel inputs from a SettingsActivity, chosen by mode. Mode 0 gives the
 * default provider factory, mode 1 the ViewModelStore, and any other value the default creation
 * extras. Each value is read from the activity again on every invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import player.phonograph.ui.modules.setting.SettingsActivity;

public final class SettingsViewModelProvider implements Function0 {
    public final int mode;
    public final SettingsActivity settingsActivity;

    public SettingsViewModelProvider(SettingsActivity target, int selector) {
        this.mode = selector;
        this.settingsActivity = target;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return this.settingsActivity.getDefaultViewModelProviderFactory();

            case 1:
                return this.settingsActivity.getViewModelStore();

            default:
                return this.settingsActivity.getDefaultViewModelCreationExtras();
        }
    }
}
