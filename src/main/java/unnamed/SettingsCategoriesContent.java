/*
 * Compose content lambda whose invoke renders one of three pieces of settings UI, chosen by kind.
 * Kind 0 emits seven category rows through PreferenceItems.IconLabel, each with its own remembered
 * SettingsNavigationAction built from the shared callback and a code from 1 to 7. Kind 1 hands the
 * callback to PreferenceItems.ScreenContainer, and any other kind emits a reset icon whose action
 * uses code 10. The arguments arrive untyped as a Composer and Integer changed flags, as Function2
 * requires. The remembered actions rely on the composer being called in the same order on every
 * recomposition.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ClearKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import player.phonograph.plus.R;

/**
 * Instances differ only by kind and callback, so one class serves all three renderers.
 */
public final class SettingsCategoriesContent implements Function2 {

    public final int kind;

    public final Function1 callback;

    public SettingsCategoriesContent(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Function1 callback;
        int kind = this.kind;
        // getEmpty() is the sentinel that rememberedValue returns when nothing has been stored in
        // the current slot yet, so comparing against it detects the first composition.
        Object marker = Composer.Companion.getEmpty();
        Unit unitInstance = Unit.INSTANCE;
        callback = this.callback;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) arg1;
                int intArg = (Integer) arg2;
                // The low two bits of the changed flags equal 2 when the caller reports no change.
                // Only then, and only if the composer allows skipping, is the body skipped; any
                // other combination re-emits all rows.
                if ((intArg & 3) != 2 || !composer.getSkipping()) {
                    boolean changed = composer.changed(callback);
                    Object action = composer.rememberedValue();
                    // A new action is built only when the callback differs from the one recorded
                    // here or nothing is stored yet, so an unchanged callback keeps the same
                    // action instance across recompositions. Remembered values are positional, so
                    // the seven remember steps must stay in this order, or each row would read
                    // another row's slot.
                    if (changed || action == marker) {
                        action = new SettingsNavigationAction(1, callback);
                        composer.updateRememberedValue(action);
                    }

                    PreferenceItems.IconLabel(R.string.pref_category_appearance, R.drawable.ic_palette_white_24dp,
                            (Function0) action, composer, 0);
                    changed = composer.changed(callback);
                    action = composer.rememberedValue();
                    if (changed || action == marker) {
                        action = new SettingsNavigationAction(2, callback);
                        composer.updateRememberedValue(action);
                    }

                    PreferenceItems.IconLabel(R.string.pref_category_content, R.drawable.ic_library_music_white_24dp,
                            (Function0) action, composer, 0);
                    changed = composer.changed(callback);
                    action = composer.rememberedValue();
                    if (changed || action == marker) {
                        action = new SettingsNavigationAction(3, callback);
                        composer.updateRememberedValue(action);
                    }

                    PreferenceItems.IconLabel(R.string.pref_category_behaviour, R.drawable.ic_play_arrow_white_24dp,
                            (Function0) action, composer, 0);
                    changed = composer.changed(callback);
                    action = composer.rememberedValue();
                    if (changed || action == marker) {
                        action = new SettingsNavigationAction(4, callback);
                        composer.updateRememberedValue(action);
                    }

                    PreferenceItems.IconLabel(R.string.pref_category_notification, R.drawable.ic_notifications_white_24dp,
                            (Function0) action, composer, 0);
                    changed = composer.changed(callback);
                    action = composer.rememberedValue();
                    if (changed || action == marker) {
                        action = new SettingsNavigationAction(5, callback);
                        composer.updateRememberedValue(action);
                    }

                    PreferenceItems.IconLabel(R.string.label_lyrics, R.drawable.ic_music_note_white_24dp,
                            (Function0) action, composer, 0);
                    changed = composer.changed(callback);
                    action = composer.rememberedValue();
                    if (changed || action == marker) {
                        action = new SettingsNavigationAction(6, callback);
                        composer.updateRememberedValue(action);
                    }

                    PreferenceItems.IconLabel(R.string.pref_category_advanced, R.drawable.ic_developer_mode_white_24dp,
                            (Function0) action, composer, 0);
                    changed = composer.changed(callback);
                    action = composer.rememberedValue();
                    if (changed || action == marker) {
                        action = new SettingsNavigationAction(7, callback);
                        composer.updateRememberedValue(action);
                    }

                    PreferenceItems.IconLabel(R.string.pref_category_updates, R.drawable.ic_upgrade_white_24dp,
                            (Function0) action, composer, 0);
                } else {
                    // Skipping consumes the group, which keeps the composer's slot table aligned
                    // with the previous composition.
                    composer.skipToGroupEnd();
                }

                return unitInstance;
            }
            // Kind 1 ignores the changed flags; the getClass call only makes a null arg2 throw.
            case 1: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // The value 1 is run through updateChangedFlags and passed as ScreenContainer's
                // changed flags, with the callback as its content.
                PreferenceItems.ScreenContainer(callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unitInstance;
            }
            // Every kind other than 0 and 1 lands here, including negative values.
            default: {
                Composer composer = (Composer) arg1;
                int intArg = (Integer) arg2;
                if ((intArg & 3) != 2 || !composer.getSkipping()) {
                    // The library's Filled.Clear icon (24 by 24), built on first use and cached.
                    ImageVector clearIcon = ClearKt.getClear(Icons.Filled.INSTANCE);

                    // The label is resolved through the composer, so it follows the current
                    // configuration's strings.
                    String label = StringResources_androidKt.stringResource(R.string.action_reset, composer, 0);
                    Modifier modifier = PreferenceItems.withPadding(Modifier.Companion, 8f);
                    boolean changed = composer.changed(callback);
                    Object action = composer.rememberedValue();
                    if (changed || action == marker) {
                        // Code 10 sets this action apart from the category actions 1 to 7, which
                        // are built with the same callback.
                        action = new SettingsNavigationAction(10, callback);
                        composer.updateRememberedValue(action);
                    }

                    // The remembered action is attached through withTag on the padded modifier,
                    // while the icon itself gets the Clear vector and the localized reset label.
                    PreferenceItems.Icon(clearIcon, label,
                            PreferenceItems.withTag(modifier, false, null, (Function0) action, 15), 0L, composer, 0, 8);
                } else {
                    composer.skipToGroupEnd();
                }

                return unitInstance;
            }
        }
    }

    /**
     * The byte parameter only separates this overload from the other constructor.
     */
    public SettingsCategoriesContent(Function1 callback, int kind, byte dummy) {
        this.kind = kind;
        this.callback = callback;
    }
}
