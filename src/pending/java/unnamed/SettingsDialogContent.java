/*
 * Builds the color settings UI in three composable modes picked by the mode field. Mode 0 shows a
 * sheet whose dismissal calls the fragment's dismiss and whose content is a mode 2 instance. Mode
 * 1 renders the fragment's own Content. Mode 2, the default branch, shows a dialog with the colors
 * header as its title, a close icon and two actions. The two-argument constructor sets mode 1
 * whatever i is, while the three-argument one stores i.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import player.phonograph.plus.R;

public final class SettingsDialogContent implements Function2 {
    public final int mode;
    public final ColorModeFragment sheet;

    public SettingsDialogContent(ColorModeFragment sheet, int i) {
        mode = 1;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        EmptyComposableMarker empty = ComposableDefaults.EMPTY;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        switch(mode) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ColorModeFragment modeFragment = sheet;
                    // The dismiss callback is rebuilt when the fragment instance changes or when
                    // nothing is stored yet, so it targets the current fragment.
                    boolean changed = composer.changedInstance(modeFragment);
                    Object object = composer.rememberedValue();
                    if(changed || object == empty) {
                        object = new ActionCallback(0, modeFragment, ColorModeFragment.class, "dismiss", "dismiss()V", 0, 0, 14);
                        composer.updateRememberedValue(object);
                    }
                    // The sheet's content is a new instance in mode 2, so the sheet hosts the
                    // dialog built in the default branch.
                    MaterialDefaults.sheet(0.0f, 0L, null, (NoArgAction) ((BoundFunction)object), LambdaFactory.rememberLambda(389716166, new SettingsDialogContent(modeFragment, 2, (byte)0), composer), composer, 24576);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                // The flags passed in are not read here; FloatLerp.changedFlags(1) supplies them
                // instead.
                sheet.Content(FloatLerp.changedFlags(1), composer2);
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer3.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2 ? true : z)) {
                    Context context3 = (Context) composer3.consume(CompositionLocals.localContext);
                    Object object2 = composer3.rememberedValue();
                    ColorModeFragment modeFragment2 = sheet;
                    // The color state is created once, from the fragment's selected color at first
                    // composition. This slot is not keyed on anything, so later changes to
                    // selectedColor do not reset it.
                    if (object2 == empty) {
                        long color = UiHelpers4.packIntColor(modeFragment2.selectedColor);
                        object2 = UiHelpers3.createMutableState(new ColorValues(color));
                        composer3.updateRememberedValue(object2);
                    }
                    ObservableState colorState = (ObservableState) object2;
                    Object object3 = composer3.rememberedValue();
                    if (object3 == empty) {
                        // The scheme mode starts as Material and, like the color state, is kept
                        // across recompositions.
                        object3 = UiHelpers3.createMutableState(ColorSchemeMode.Material);
                        composer3.updateRememberedValue(object3);
                    }
                    ObservableState modeState = (ObservableState) object3;
                    String str = FloatLerp.stringResource(R.string.pref_header_colors, composer3);
                    IconPainter icon = PainterFactory.rememberPainter(UiHelpers2.getFilledCloseIcon(), composer3);
                    boolean changed2 = composer3.changedInstance(modeFragment2);
                    Object object4 = composer3.rememberedValue();
                    if (changed2 || object4 == empty) {
                        object4 = new ActionCallback(0, modeFragment2, ColorModeFragment.class, "dismiss", "dismiss()V", 0, 0, 15);
                        composer3.updateRememberedValue(object4);
                    }
                    BoundFunction onDismiss = (BoundFunction) object4;
                    Object object5 = composer3.rememberedValue();
                    if (object5 == empty) {
                        // The advanced action is remembered once and captures only the mode state.
                        object5 = new StateLambda(modeState, 16);
                        composer3.updateRememberedValue(object5);
                    }
                    NoArgAction action = (NoArgAction) object5;
                    // The advanced item has no icon, unlike the select item.
                    PreferenceItem typedPreferenceAction = new PreferenceItem(null, R.string.pref_category_advanced, action, 21);
                    IconGraphic selectIcon = IconSet.selectIcon();
                    boolean changed3 = composer3.changedInstance(modeFragment2) | composer3.changedInstance(context3);
                    Object object6 = composer3.rememberedValue();
                    // The select action captures the fragment, context and color state, and is
                    // rebuilt when the fragment or context instance changes. The color state needs
                    // no key because it is created only once.
                    if (changed3 || object6 == empty) {
                        CapturedAction applyAction = new CapturedAction(modeFragment2, context3, colorState, 12, false);
                        composer3.updateRememberedValue(applyAction);
                        object6 = applyAction;
                    }
                    // Advanced comes first and select second in the list handed to the dialog.
                    PreferenceItem[] items = new PreferenceItem[2];
                    items[0] = typedPreferenceAction;
                    NoArgAction selectAction = (NoArgAction) object6;
                    items[1] = new PreferenceItem(selectIcon, R.string.action_select, selectAction, 22);
                    List list = Arrays.asList(items);
                    NoArgAction dismissAction = (NoArgAction) onDismiss;
                    // The body lambda receives the context and both states, so the body and the
                    // actions share the same color and mode state.
                    ComposableBlock body = LambdaFactory.rememberLambda(990884583, new CapturedContent(context3, modeState, colorState, 5), composer3);
                    MaterialDefaults.dialog(ModifierBuilder.base, str, dismissAction, icon, list, null, body, composer3, 12587014, 96);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }

    public SettingsDialogContent(ColorModeFragment sheet, int i, byte b) {
        mode = i;
        this.sheet = sheet;
    }
}
