/*
 * Supplies composable content for SettingsActivity, as one of three lambdas picked by variant.
 * Variant 0 wraps the settings screen in the default theme. Variant 1 calls the activity's
 * renderContent again. Any other variant draws a padded, clickable icon whose click action is a
 * SettingsActionHandler bound to the activity.
 */
package unnamed;

import player.phonograph.ui.modules.setting.SettingsActivity;

public final class SettingsContent implements Function2 {

    public final int variant;

    public final SettingsActivity activity;

    /**
     * Always selects variant 1, the renderContent re-invocation.
     */
    public SettingsContent(SettingsActivity settingsActivity, int index) {
        this.variant = 1;
        this.activity = settingsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        SettingsActivity settingsActivity = this.activity;
        switch (variant) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                int stable = SettingsActivity.stableFlag;
                // Bit 0 of changed is passed as the first argument. The second is true unless the
                // low two bits equal 2. When shouldExecute returns false, the group is skipped.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    StateHolder state = StateHelper.createState(composer);
                    ThemeKt.DefaultThemed(BuildersKt.composableLambda(2079630576, new SettingsScreenContent(state, settingsActivity, 0), composer), composer, 6);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int stable2 = SettingsActivity.stableFlag;
                settingsActivity.renderContent(FloatLerp.updateChangedFlags(1), composer2);
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                int changed3 = (Integer) obj2;
                int stable3 = SettingsActivity.stableFlag;
                if (composer3.shouldExecute(changed3 & 1, (changed3 & 3) != 2)) {
                    TextLayoutParams icon = DescriptorUtils.defaultIcon();
                    // The click action is remembered in a composer slot. It is rebuilt only when
                    // the activity instance changed or the slot is still empty, so recomposition
                    // reuses the same handler.
                    boolean changedInstance = composer3.changedInstance(settingsActivity);
                    Object rememberedValue = composer3.nextSlot();
                    if (changedInstance || rememberedValue == ComposableDefaults.EMPTY) {
                        rememberedValue = new SettingsActionHandler(settingsActivity, 0);
                        composer3.updateValue(rememberedValue);
                    }
                    NoArgAction action = (NoArgAction) rememberedValue;
                    IconKt.drawIcon(icon, null, ModifierHelper.withPadding(UiHelpers4.withTag(ModifierBuilder.DEFAULT, false, null, action, 15), 16.0f), 0L, composer3, 48, 8);
                } else {
                    composer3.skipCurrentGroup();
                }
                return unit;
        }
    }

    /**
     * The trailing byte only gives this constructor a separate signature from the one that fixes
     * the variant.
     */
    public SettingsContent(SettingsActivity settingsActivity, int variant, byte marker) {
        this.variant = variant;
        this.activity = settingsActivity;
    }
}
