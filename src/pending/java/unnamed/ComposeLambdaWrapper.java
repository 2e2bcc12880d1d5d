/*
 * Holds several composable bodies in one class, and mode picks which one d renders for a given
 * receiver scope, composer and integer of flags. Mode 0 shows a save label and themed save
 * content. Mode 1 lays out a filling, centered box with an exit icon at its top end and passes
 * state into the icon's modifier. Modes 2 and 3 add an alert dialog's OK confirm button and Cancel
 * dismiss button. Any other mode shows a more-options button. Every branch returns the same unit
 * value, and state is the one action that all branches hand on.
 */
package unnamed;

import player.phonograph.plus.R;

public final class ComposeLambdaWrapper implements pm1 {
    public final int mode;
    public final NoArgAction state;

    public ComposeLambdaWrapper(int mode, NoArgAction state) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object d(Object receiver, Object composerArg, Object changedArg) {
        int mode = this.mode;
        EmptyComposableMarker empty = ComposableDefaults.EMPTY;
        int unchanged = 2;
        lh5 unit = lh5.a;
        NoArgAction state = this.state;
        boolean yes = true;
        boolean no = false;
        switch (mode) {
            case 0:
                {
                    ButtonRowScope scope = (ButtonRowScope) receiver;
                    jn1 composer = (jn1) composerArg;
                    int intValue = (Integer) changedArg;
                    scope.getClass();
                    // If neither bit of 6 is set, one of two composer checks on the scope, chosen
                    // by bit 8, decides whether 4 or 2 is ORed in. For example, flags 0 with a
                    // true check become 4.
                    if ((intValue & 6) == 0) {
                        intValue |= ((intValue & 8) == 0 ? composer.f(scope) : composer.h(scope)) ? 4 : unchanged;
                    }
                    // The second argument is false only when bits 0x13 equal exactly 18. For
                    // example, flags 18 or 26 give false, while 20 gives true.
                    if (composer.N(intValue & 1, (intValue & 0x13) == 18 ? false : yes)) {
                        Integer text = R.string.action_save;
                        // Only bits 0xe are forwarded to the children, ORed with 0x30 for the
                        // themed content call.
                        int flags = intValue & 0xe;
                        DialogButtonContent.SubtitleText(scope, null, text, 0L, null, composer, flags, 29);
                        // The save content goes through rememberLambda with a fixed key and the
                        // composer, and state reaches it inside SaveActionContent.
                        DialogButtonContent.ProvideThemedContent(scope, ComposableLambdas.rememberLambda(1813514490, new SaveActionContent(state), composer), composer, flags | 0x30);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 1:
                {
                    tb2 column = (tb2) receiver;
                    jn1 composer = (jn1) composerArg;
                    int intValue = (Integer) changedArg;
                    column.getClass();
                    // This mode compares bits 0x11 against 16 instead of the 0x13 and 18 test used
                    // by modes 0, 2 and 3, and it has no step that ORs in 4 or 2.
                    if (composer.N(intValue & 1, (intValue & 0x11) != 16)) {
                        ModifierBuilder modifierBuilder = ModifierBuilder.INSTANCE;
                        // The box fills both directions at fraction 1.0, and its measure policy
                        // centers the content.
                        Modifier2 modifier = c00.e(LayoutModifiers.fillBoth(modifierBuilder, 1.0F));
                        gq2 measurePolicy = SpecDefaults.resolveSpec(ModifierDefaults.CENTER, false);
                        // The hash of the composer's T value is later passed to hd5.i along with
                        // the measure policy, the locals and the materialized modifier.
                        int hashCode = Long.hashCode(composer.T);
                        om3 locals = composer.l();
                        Modifier2 materialized = ModifierHelper.materialize(composer, modifier);
                        of0.c.getClass();
                        composer.a0();
                        if (composer.S) {
                            composer.k(sa2.W);
                        } else {
                            composer.j0();
                        }
                        hd5.i(j31.t, composer, measurePolicy);
                        hd5.i(j31.s, composer, locals);
                        Integer keyHash = hashCode;
                        hd5.i(j31.w, composer, keyHash);
                        hd5.g(composer);
                        hd5.i(j31.q, composer, materialized);
                        CanvasSession icon = zp2.v();
                        String description = FloatLerp.stringResource(R.string.action_exit, composer);
                        Modifier2 clickable = UiHelpers4.withTag(modifierBuilder, false, null, state, 15);
                        BoxAlignment topEnd = ModifierDefaults.TOP_END;
                        // The icon gets the localized exit description and the modifier built from
                        // state, aligned to the top end of the box.
                        aw1.a(icon, description, u00.a.a(clickable, topEnd), 0L, composer, 0, 8);
                        composer.p(true);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 2:
                {
                    AlertDialogScope dialog = (AlertDialogScope) receiver;
                    jn1 composer = (jn1) composerArg;
                    int intValue = (Integer) changedArg;
                    dialog.getClass();
                    if ((intValue & 6) == 0) {
                        intValue |= ((intValue & 8) == 0 ? composer.f(dialog) : composer.h(dialog)) ? 4 : unchanged;
                    }
                    if (composer.N(intValue & 1, (intValue & 0x13) == 18 ? false : yes)) {
                        RememberedState scopeState = ModifierHelper.rememberCoroutineScope(composer);
                        Integer text = android.R.string.ok;
                        // A new DialogAction(0, state) is built and handed to g0 only when the
                        // composer's f check on state is true or K returned the EMPTY marker.
                        // Otherwise the object that K returned is reused.
                        boolean changed = composer.f(state);
                        Object action = composer.K();
                        if (changed || action == empty) {
                            action = new DialogAction(0, state);
                            composer.g0(action);
                        }
                        // The flags are shifted left by 15, masked with 0x70000 and ORed with
                        // 0x40180. For example, flags 4 give 0x20000 | 0x40180 = 0x60180.
                        dialog.confirmButton(scopeState, text, false, (NoArgAction) action, composer, 0x70000 & intValue << 15 | 0x40180, 9);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 3:
                {
                    AlertDialogScope dialog = (AlertDialogScope) receiver;
                    jn1 composer = (jn1) composerArg;
                    int intValue = (Integer) changedArg;
                    dialog.getClass();
                    if ((intValue & 6) == 0) {
                        intValue |= ((intValue & 8) == 0 ? composer.f(dialog) : composer.h(dialog)) ? 4 : unchanged;
                    }
                    // The same condition as mode 2, written the other way round: true unless bits
                    // 0x13 equal 18.
                    if (composer.N(intValue & 1, (intValue & 0x13) != 18 ? true : no)) {
                        RememberedState scopeState = ModifierHelper.rememberCoroutineScope(composer);
                        Integer text = android.R.string.cancel;
                        boolean changed = composer.f(state);
                        Object action = composer.K();
                        // Mirrors mode 2's caching, but with DialogAction code 1 for the dismiss
                        // button.
                        if (changed || action == empty) {
                            action = new DialogAction(1, state);
                            composer.g0(action);
                        }
                        // Here the shift is 12, the mask 0xe000 and the base 0x8180. For example,
                        // flags 4 give 0x4000 | 0x8180 = 0xC180.
                        dialog.dismissButton(scopeState, text, (NoArgAction) action, composer, 0x8180 | intValue << 12 & 0xe000);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            default:
                {
                    t00 row = (t00) receiver;
                    jn1 composer = (jn1) composerArg;
                    int intValue = (Integer) changedArg;
                    row.getClass();
                    // Uses the same 0x11 and 16 test as mode 1, then passes state straight to
                    // MoreVertButton.
                    if (composer.N(intValue & 1, (intValue & 0x11) != 16)) {
                        UiHelpers5.MoreVertButton(state, composer, 0);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
        }
    }
}
