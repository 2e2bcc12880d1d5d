/*
 * Composable content for `LastFmDialog`, with the constructor's argument order choosing the part.
 * `(dialog, callback)` builds the column of service links, and `(callback, dialog)` builds the
 * search and OK buttons. Each `invoke` receives a scope, a composer and an int of change flags,
 * and skips its group when the composer says no work is needed. Click actions are kept as
 * remembered values and rebuilt only when the captured dialog or callback instance changes.
 */
package unnamed;

import player.phonograph.plus.R;

public final class LastFmDialogContent implements TripleArgAction {
    /**
     * 1 selects the link column (first constructor) and 0 selects the buttons (constructor taking
     * the callback first). Both share the same field types.
     */
    public final int kind;
    public final LastFmDialog dialog;
    public final DialogState callback;

    public LastFmDialogContent(LastFmDialog dialog, DialogState callback) {
        this.kind = 1;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        EmptyComposableMarker emptyComposableMarker = ComposableDefaults.EMPTY;
        DialogState callback = this.callback;
        LastFmDialog dialog = this.dialog;
        switch (kind) {
            case 0: {
                // dialog buttons: "search online" and "ok"
                DialogButtonScope buttons = (DialogButtonScope) obj;
                UiComposer composer = (UiComposer) obj2;
                int changedFlags = (Integer) obj3;
                buttons.getClass();
                // When bits 2 and 4 (mask 6) carry nothing about the scope argument, they are
                // computed here. Bit 8 picks `changedInstance` over `changed`, and the result sets
                // 4 for changed or 2 for unchanged. Flags 0 with an unchanged scope become 2.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= ((changedFlags & 8) == 0 ? composer.changed(buttons) : composer.changedInstance(buttons)) ? 4 : 2;
                }
                // The second argument is false only when the bits under mask 19 equal exactly 18.
                // Flags 18 pass false, and flags 20 give 16, so they pass true.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 19) != 18)) {
                    ButtonStyle searchStyle = ModifierHelper.buttonStyle(composer);
                    Integer searchLabel = R.string.action_search_online;
                    boolean callbackChanged = composer.changedInstance(callback);
                    Object searchAction = composer.rememberedValue();
                    // The stored action is reused across recompositions. It is rebuilt when the
                    // callback instance changed or when the slot still holds the empty marker.
                    if (callbackChanged || searchAction == emptyComposableMarker) {
                        searchAction = new DialogStateAction(callback, 3);
                        composer.updateRememberedValue(searchAction);
                    }
                    // The caller's flags are shifted 12 bits and masked to 0xe000 for the button
                    // calls. Flags 4 become 0x4000.
                    int scopeFlags = changedFlags << 12 & 0xe000;
                    // The neutral button searches online through `DialogStateAction` selector 3 on
                    // the callback.
                    buttons.neutralButton(searchStyle, searchLabel, (NoArgAction) searchAction, composer, 0x8000 | scopeFlags);
                    ButtonStyle okStyle = ModifierHelper.buttonStyle(composer);
                    Integer okLabel = android.R.string.ok;
                    boolean dialogChanged = composer.changedInstance(dialog);
                    Object okAction = composer.rememberedValue();
                    if (dialogChanged || okAction == emptyComposableMarker) {
                        okAction = new DispatchingAction(10, dialog);
                        composer.updateRememberedValue(okAction);
                    }
                    // The positive OK button acts on the dialog through `DispatchingAction`
                    // selector 10.
                    buttons.positiveButton(okStyle, okLabel, (NoArgAction) okAction, composer, 0x8180 | scopeFlags);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // column with the two service links
                ColumnContentScope column = (ColumnContentScope) obj;
                UiComposer composer2 = (UiComposer) obj2;
                int changedFlags2 = (Integer) obj3;
                column.getClass();
                // Same skip test as the buttons, with mask 17 against 16: flags 16 pass false, and
                // flags 17 pass true.
                if (composer2.shouldExecute(changedFlags2 & 1, (changedFlags2 & 17) != 16)) {
                    ModifierBuilder modifier = ModifierBuilder.Default;
                    UiModifier padded = ModifierHelper.padding(modifier, 16.0f);
                    LayoutMeasurePolicy measurePolicy = RememberSaver.columnMeasurePolicy(MaterialDefaults.defaultArrangement, composer2, 0);
                    int keyHash = Long.hashCode(composer2.compoundKeyHash);
                    LocalValuesMap locals = composer2.currentLocalMap();
                    UiModifier materialized = ModifierHelper.materialize(composer2, padded);
                    UiNodeDefaults.companion.getClass();
                    // A node is created when the composer is inserting new content. Otherwise the
                    // existing node is reused.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(ComposableAdapters.nodeConstructor);
                    } else {
                        composer2.useNode();
                    }
                    // The measure policy, locals, key hash and modifier are written onto the node
                    // in this order before its children are emitted.
                    ComposerUpdater.set(ComposerSlotKeys.setMeasurePolicy, composer2, measurePolicy);
                    ComposerUpdater.set(ComposerSlotKeys.setLocals, composer2, locals);
                    Integer keyHashValue = keyHash;
                    ComposerUpdater.set(ComposerSlotKeys.setCompositeKeyHash, composer2, keyHashValue);
                    ComposerUpdater.applyKeyHash(composer2);
                    ComposerUpdater.set(ComposerSlotKeys.setModifier, composer2, materialized);
                    UiModifier lastFmWidth = LayoutModifiers.fillWidthFraction(modifier, 1.0f);
                    // The non-short-circuit `|` makes both `changedInstance` calls run every time,
                    // whatever the first one returns.
                    boolean lastFmChanged = composer2.changedInstance(dialog) | composer2.changedInstance(callback);
                    Object lastFmAction = composer2.rememberedValue();
                    if (lastFmChanged || lastFmAction == emptyComposableMarker) {
                        lastFmAction = new ServiceLinkAction(dialog, callback, 0);
                        composer2.updateRememberedValue(lastFmAction);
                    }
                    // The full-width last.fm row is clickable through `withTag` with the
                    // remembered action and padded by 24.
                    UiHelpers7.text("last.fm", ModifierHelper.paddingSymmetric(UiHelpers4.withTag(lastFmWidth, false, null, (NoArgAction) lastFmAction, 15), 0.0f, 24.0f, 1), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131068);
                    UiModifier musicBrainzWidth = LayoutModifiers.fillWidthFraction(modifier, 1.0f);
                    boolean musicBrainzChanged = composer2.changedInstance(dialog) | composer2.changedInstance(callback);
                    Object musicBrainzAction = composer2.rememberedValue();
                    if (musicBrainzChanged || musicBrainzAction == emptyComposableMarker) {
                        // Selector 1 is used for the MusicBrainz link, and the last.fm row uses 0.
                        musicBrainzAction = new ServiceLinkAction(dialog, callback, 1);
                        composer2.updateRememberedValue(musicBrainzAction);
                    }
                    UiHelpers7.text("MusicBrainz", ModifierHelper.paddingSymmetric(UiHelpers4.withTag(musicBrainzWidth, false, null, (NoArgAction) musicBrainzAction, 15), 0.0f, 24.0f, 1), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131068);
                    // Closes the node opened by `startReusableNode`, after both text rows are
                    // emitted.
                    composer2.endNode(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Kind 0 selects the button bar.
     */
    public LastFmDialogContent(DialogState callback, LastFmDialog dialog) {
        this.kind = 0;
        this.callback = callback;
        this.dialog = dialog;
    }
}
