/*
 * Renders one of three settings slots as a composable lambda that takes a scope, a composer and
 * change flags. The kind chosen at construction picks the slot, and each slot reads the same
 * observable state. Kind 0 shows the keys of a settings snapshot. Kind 1 shows a list item whose
 * label depends on a Boolean state, and other kinds show a content section with a remembered reset
 * action. When composer.changed reports false, each branch skips to the group end instead, and all
 * branches return the unit value.
 */
package unnamed;

import player.phonograph.plus.R;
import player.phonograph.ui.modules.setting.SettingsActivity;

public final class SettingsComposable implements TriFunction {
    public final int kind;

    public final ObservableState state;

    public SettingsComposable(ObservableState observableState, int i) {
        this.kind = i;
        this.state = observableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = kind;
        UnitValue obj4 = UnitValue.INSTANCE;
        boolean z = false;
        ObservableState obj5 = state;
        switch (i) {
            case 0: {
                ContentScope contentScope = (ContentScope) obj;
                UiComposer composer = (UiComposer) obj2;
                int intValue = (Integer) obj3;
                contentScope.getClass();
                // The composer receives bit 0 of the flags and whether the masked bits 0 and 4
                // differ from 16. For example, flags 16 give (0, false) and flags 0 give (0,
                // true).
                if (composer.changed(intValue & 1, (intValue & 0x11) != 16)) {
                    // A null snapshot makes showKeySet receive null instead of a key set.
                    SettingsSnapshot snapshot = (SettingsSnapshot) obj5.getValue();
                    AppHelpersKt.showKeySet(snapshot != null ? snapshot.store.map.keySet() : null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return obj4;
            }
            case 1: {
                SlotScope slotScope = (SlotScope) obj;
                UiComposer composer = (UiComposer) obj2;
                int intValue = (Integer) obj3;
                slotScope.getClass();
                if (composer.changed(intValue & 1, (intValue & 0x11) != 16)) {
                    String text;
                    // The state must hold a non-null Boolean here, since the value is cast and
                    // unboxed. True selects the rebuild label and false the refresh label.
                    if (((Boolean) obj5.getValue()).booleanValue()) {
                        // Each branch's lookup sits in its own replaceable group with a distinct
                        // key, so the two label paths are recorded separately.
                        composer.startReplaceableGroup(-147981402);
                        text = StringResources.getString(R.string.action_rebuild_database, composer);
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(-147978778);
                        text = StringResources.getString(R.string.action_refresh_database, composer);
                        composer.endReplaceableGroup(false);
                    }
                    ListItemComposable.render(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return obj4;
            }
            default: {
                SlotScope slotScope = (SlotScope) obj;
                UiComposer composer = (UiComposer) obj2;
                int intValue = (Integer) obj3;
                int screenState = SettingsActivity.screenState;
                slotScope.getClass();
                if (composer.changed(intValue & 1, (intValue & 0x11) != 16 ? true : z)) {
                    // The ResetAction is created only while the remembered slot is still EMPTY and
                    // is then stored there, so later recompositions reuse the same instance.
                    Object remembered = composer.rememberedValue();
                    if (remembered == StateHolderDefaults.EMPTY) {
                        remembered = new ResetAction(obj5, 25);
                        composer.updateRememberedValue(remembered);
                    }
                    SectionComposables.ContentSection((NoArgAction) remembered, null, false, UiHelpers.sectionKey, composer, 24582, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return obj4;
            }
        }
    }
}
