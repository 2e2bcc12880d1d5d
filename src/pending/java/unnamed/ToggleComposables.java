/*
 * Composable functions for a switch-style toggle row and a content spacer, written against a
 * composer with restartable groups. ToggleRow collects per-parameter change flags in a bitmask and
 * fills defaults. It keeps a remembered BooleanState whose request follows the toggle value, and
 * animates only while that state is active or requested. Both functions end by storing a lambda
 * that calls them again with the resolved arguments when their scope restarts.
 */
package unnamed;

public abstract class ToggleComposables {
    /**
     * Shared switch style used whenever ToggleRow fills its defaults.
     */
    public static final SwitchStyle defaultSwitchStyle = new SwitchStyle(0, ThemeMode.Inherit, true, true);

    public static final void ToggleRow(
            boolean z,
            ActionCallback actionCallback,
            Modifier2 modifier,
            long j,
            ShapeValue shape,
            SwitchStyle switchStyle,
            BorderStroke borderStroke,
            Composer2 composer,
            int i, int i2) {
        Modifier2 resolvedModifier;
        ShapeValue shape2;
        SwitchStyle resolvedSwitch;
        composer.startRestartGroup(1275450738);
        // 4 marks z as changed and 2 as unchanged; the caller's flags in i are kept.
        int changed = (composer.changed(z) ? 4 : 2) | i;
        int modifierDefault = i2 & 4;
        // Bit 4 of i2 means no modifier was passed, so the default is used and 384 marks its slot
        // as needing no comparison.
        if (modifierDefault != 0) {
            changed |= 384;
            resolvedModifier = modifier;
        } else if ((i & 384) == 0) {
            resolvedModifier = modifier;
            changed |= composer.changed(resolvedModifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        int i3 = changed | 207872;
        // shouldExecute decides between running the body and skipping the whole group, testing the
        // collected flags against a fixed mask.
        if (composer.shouldExecute(i3 & 1, (599187 & i3) != 599186)) {
            composer.startDefaults();
            // When the caller's low bit is set and the composer is not skipping, the defaults
            // block is skipped and the passed shape and switch style are kept.
            if ((i & 1) != 0 && !composer.getSkipping()) {
                composer.skipCurrentGroup();
                shape2 = shape;
                resolvedSwitch = switchStyle;
            } else {
                resolvedModifier = modifierDefault != 0 ? Dimensions.DEFAULT : resolvedModifier;
                // Packs two 0.0f bit patterns into the high and low 32 bits; both are 0, so j
                // becomes 0L and replaces the caller's value whenever defaults are filled.
                j = (((long) Float.floatToRawIntBits(0.0F)) << 32) | (4294967295L & ((long) Float.floatToRawIntBits(0.0F)));
                shape2 = ScopeProvider.resolveShape(composer);
                resolvedSwitch = defaultSwitchStyle;
            }
            composer.endDefaults();
            Object rememberedState = composer.rememberedValue();
            EmptyMarker empty = Composers.EMPTY;
            // EMPTY marks a slot with nothing remembered yet, so the state is built once and
            // reused on later compositions.
            if (rememberedState == empty) {
                rememberedState = new BooleanState(Boolean.FALSE);
                composer.updateRememberedValue(rememberedState);
            }
            BooleanState booleanState = (BooleanState) rememberedState;
            booleanState.request.setValue(Boolean.valueOf(z));
            // With neither flag on, an empty replaceable group is emitted and no animation state
            // is created.
            if (!((Boolean) booleanState.active.getValue()) && !((Boolean) booleanState.request.getValue())) {
                composer.startReplaceableGroup(-621500880);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-622294666);
                Object playRequestStateRemember = composer.rememberedValue();
                if (playRequestStateRemember == empty) {
                    long initial = ColorValue.EMPTY;
                    playRequestStateRemember = UiHelpers3.createMutableState(new ColorValue(initial));
                    composer.updateRememberedValue(playRequestStateRemember);
                }
                PlayRequestState playRequestState = (PlayRequestState) playRequestStateRemember;
                Density density = (Density) composer.consume(CompositionLocals.LocalDensity);
                Object stateSetterRemember = composer.rememberedValue();
                if (stateSetterRemember == empty) {
                    // Built once around the remembered play-request state, then reused.
                    stateSetterRemember = new StateSetter(playRequestState, 1);
                    composer.updateRememberedValue(stateSetterRemember);
                }
                SuspendFunction stateSetter = (SuspendFunction) stateSetterRemember;
                AnimationRunner.animate(
                        new AnimationParams(j, density, stateSetter),
                        actionCallback,
                        resolvedSwitch,
                        CoroutineBuildersKt.rememberComposableLambda(1788768427, new ToggleLambda(booleanState, playRequestState, shape2, resolvedModifier, borderStroke), composer),
                        composer,
                        3504,
                        0);
                composer.endReplaceableGroup(false);
            }
        } else {
            composer.skipCurrentGroup();
            shape2 = shape;
            resolvedSwitch = switchStyle;
        }
        // Null means no restart scope was produced; otherwise the lambda calls ToggleRow again
        // with the resolved values, including the defaulted j.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new SettingsApplier(z, actionCallback, resolvedModifier, j, shape2, resolvedSwitch, borderStroke, i, i2);
        }
    }

    /**
     * In the executing branch the passed modifier and arrangement are replaced by defaults and z
     * is set to true, and those values are what the restart lambda stores.
     */
    public static final void ContentSpacer(
            ActionCallback actionCallback,
            Modifier2 modifier,
            boolean z,
            Arrangement arrangement,
            BorderStroke borderStroke,
            Composer2 composer,
            int i) {
        Modifier2 resolvedModifier;
        Arrangement arrangement2;

        int i2;
        composer.startRestartGroup(670540513);

        // When the low three bits of i are clear, the callback's change state is found with
        // changedInstance, which compares by instance.
        if ((i & 6) == 0) {
            i2 = (composer.changedInstance(actionCallback) ? 4 : 2) | i;
        } else {
            i2 = i;
        }

        // 28080 adds fixed flags for the remaining parameters before the skip test.
        int i3 = i2 | 28080;

        if (composer.shouldExecute(i3 & 1, (74899 & i3) != 74898)) {
            PaddingArrangement defaultPadding = ContentPaddings.DEFAULT;
            Dimensions defaultModifier = Dimensions.DEFAULT;

            // i3 & 524286 clears bit 0 and forwards bits 1 to 18 as the callee's flags.
            UiHelpersKt.ComposeScaffoldContent(
                    actionCallback,
                    defaultModifier,
                    defaultPadding,
                    borderStroke,
                    composer,
                    i3 & 524286
            );

            resolvedModifier = defaultModifier;
            arrangement2 = defaultPadding;
            z = true;
        } else {
            composer.skipCurrentGroup();
            resolvedModifier = modifier;
            arrangement2 = arrangement;
        }

        ScopeUpdate endDefaults =
                composer.endRestartGroup();

        // The original i is stored instead of i3, so a restart rebuilds the flags from scratch.
        if (endDefaults != null) {
            endDefaults.block =
                    new WidgetUpdateLambda(
                            actionCallback,
                            resolvedModifier,
                            z,
                            arrangement2,
                            borderStroke,
                            i
                    );
        }
    }
}
