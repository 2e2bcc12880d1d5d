/*
 * Holds up to three captured values and a case number, and invoke(p1, p2) runs one of 29 bodies
 * chosen by that number: cases 0 to 27, plus a default for any other value. Most bodies treat p1
 * as a Compose Composer and p2 as its boxed changed-flags Integer. Some of these emit layout nodes
 * directly, and others pass the captures on to another composable with fixed flags. Cases 6, 10
 * and 16 instead handle a drawable, a bitmap or two scroll floats. Each constructor fills the same
 * four fields, and two of them rotate the first three arguments so that the third value lands in
 * captureA.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;

import mms.lastfm.LastFmSearchResults;

import player.phonograph.model.Song;
import player.phonograph.ui.modules.setting.SettingsActivity;

/**
 * Shared lambda body holder: {@code caseId} picks which body {@link #invoke} runs
 * over the three captured values.
 */
public final class ComposeLambda2
        implements Function2 {

    /**
     * Selects the branch of invoke; any value outside 0 to 27 runs the default effect-host body.
     */
    public final int caseId;
    /**
     * First captured value, whose type depends on caseId; each branch casts it, so a capture of
     * the wrong type fails with ClassCastException only when invoke runs, not at construction.
     */
    public final Object captureA;
    /**
     * Second captured value, cast per branch in the same way as captureA.
     */
    public final Object captureB;
    /**
     * Third captured value, cast per branch in the same way as captureA.
     */
    public final Object captureC;

    /**
     * Stores the captures in argument order and uses p3 as the case number.
     */
    public ComposeLambda2(Object p0, Object p1, Object p2, int p3) {
        this.caseId = p3;
        this.captureA = p0;
        this.captureB = p1;
        this.captureC = p2;
    }

    /**
     * Always builds case 20 and ignores p3. It rotates the arguments so the String goes to
     * captureB, the Function1 to captureC and the Function2 to captureA, which is the layout case
     * 20 reads. A call with static types (String, Function1, Function2, int) picks this overload
     * over the other four-argument ones as the most specific, so the int passed there never
     * matters.
     */
    public ComposeLambda2(String p0, Function1 p1, Function2 p2, int p3) {
        this.caseId = 20;
        this.captureB = p0;
        this.captureC = p1;
        this.captureA = p2;
    }

    /**
     * Dispatches on caseId and casts p1 and p2 per branch, so a caller must pass the pair that
     * branch expects. That is a Composer and an Integer for the composable branches, a Drawable
     * and an Integer for 6, a Bitmap and an Integer for 10, and two Floats for 16.
     */
    @Override public final Object invoke(Object p1, Object p2) {
        // Shared values read once before the switch: the default display mode used by cases 25 and
        // 27, the empty modifier, the marker meaning nothing has been remembered in a slot yet,
        // and the factory handed to createNode.
        DefaultDisplayMode defaultMode = DefaultDisplayMode.INSTANCE;
        // Stays null unless case 0 has trailing content, so SlotRow.layout then receives null for
        // that slot.
        ComposableLambda trailingSlot = null;
        Object result = null;
        ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;
        EmptyMarker emptyMarker = ComposerConstants.EMPTY;
        NodeFactory nodeFactory = NodeFactories.LAYOUT_NODE;
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            case 0: {
                Function2 leadingContent = (Function2) captureA;
                Function2 trailingContent = (Function2) captureB;
                ComposableLambda content = (ComposableLambda) captureC;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // Runs the body unless the composer can skip this group.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Builds a top-arranged column node. The measure policy, key hash, local map
                    // and materialized modifier are gathered before the node is opened, then
                    // written to it in this order before any child is composed.
                    ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(LayoutPrimitives.TOP, composer, 0);
                    int keyHash = CompositeKeys.currentCompositeKeyHash(composer);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier materialized = ModifierHelper.materializeModifier(composer, emptyModifier);
                    UiNodeCompanion.INSTANCE.getClass();
                    // Opens the node. While inserting, a fresh node is created with the layout
                    // factory; otherwise the existing node at this position is reused. The
                    // end(true) at the close of this branch closes it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
                    NodeUpdater.set(NodeSetters.SET_COMPOSITION_LOCAL_MAP, composer, localMap);
                    NodeSetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
                    // The composite key hash is written only on first insertion or when the
                    // remembered value differs from the current hash, which avoids a node update
                    // on every recomposition.
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                        NodeKeyHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
                    ComposableLambda leadingSlot;
                    // Null and non-null slot content open replace groups with different keys, so
                    // switching between them replaces the group rather than reusing the other
                    // shape's slot state. An absent leading slot is passed on as null.
                    if (leadingContent == null) {
                        composer.startReplaceGroup(-97968969);
                        composer.end(false);
                        leadingSlot = null;
                    } else {
                        composer.startReplaceGroup(-97968968);
                        // The wrapper lambda is remembered under a fixed key, so the same instance
                        // is reused across recompositions of this group.
                        leadingSlot = ComposeFunctions.rememberComposableLambda(1737550099, new SlotLambda(0, leadingContent), composer);
                        composer.end(false);
                    }
                    if (trailingContent == null) {
                        composer.startReplaceGroup(-97547524);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-97547523);
                        trailingSlot = ComposeFunctions.rememberComposableLambda(1265552690, new SlotLambda(1, trailingContent), composer);
                        result = trailingSlot;
                        composer.end(false);
                    }
                    // Lays out the leading and trailing slots first, then composes the caller's
                    // content after them in the same column, before the node is closed.
                    SlotRow.layout(leadingSlot, trailingSlot, composer, 6);
                    content.invoke(composer, 0);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Modifier baseModifier = (Modifier) captureA;
                MutableState state = (MutableState) captureB;
                ComposableLambda content = (ComposableLambda) captureC;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The handler wrapping the captured state is created only when the slot still
                    // holds the empty marker. It is not keyed on state, so it is built once per
                    // slot and kept for later recompositions.
                    Object handler = composer.rememberedValue();
                    if (handler == emptyMarker) {
                        handler = new StateCallbackLambda(state, 0);
                        composer.updateRememberedValue(handler);
                    }
                    Modifier withHandler = ComposeFunctions.modifierWithHandler(baseModifier, (Function1) handler);
                    // Uses a box measure policy. Here the key hash is the hash of the composer's
                    // long compound key, not the value from CompositeKeys.
                    BoxMeasurePolicy measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.BOX_ALIGNMENT, true);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier materialized = ModifierHelper.materializeModifier(composer, withHandler);
                    UiNodeCompanion.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
                    NodeUpdater.set(NodeSetters.SET_COMPOSITION_LOCAL_MAP, composer, localMap);
                    Integer boxedKeyHash = keyHash;
                    // Unlike case 0, the key hash is set on every execution and then
                    // reconcileKeyHash runs; the modifier is written last.
                    NodeUpdater.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer, boxedKeyHash);
                    NodeUpdater.reconcileKeyHash(composer);
                    NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
                    content.invoke(composer, 0);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                PanelState panelState = (PanelState) captureA;
                Function0 primaryAction = (Function0) captureB;
                Function0 secondaryAction = (Function0) captureC;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Passes the panel state and both actions on unchanged.
                PanelComposables.panel(panelState, primaryAction, secondaryAction, composer, ComposeSupport.updateChangedFlags(1));
                return unit;
            }
            case 3: {
                State colorState = (MutableState) captureA;
                ShapeSpec shape = (ShapeSpec) captureB;
                Function3 content = (Function3) captureC;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Reads the color from the captured state on each execution and provides it as
                    // the content color. Shape and content are wrapped in a remembered lambda so
                    // they render inside that provided value.
                    CommonComposables.provideContentColor(ContentColors.LOCAL.provides(ColorValue.of(((ColorValue) colorState.getValue()).value)),
                            ComposeFunctions.rememberComposableLambda(-869936862, new ShapedContentLambda(shape, content, 0), composer), composer,
                            56);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                SectionSpec spec = (SectionSpec) captureA;
                SectionStyle style = (SectionStyle) captureB;
                ComposableLambda content = (ComposableLambda) captureC;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Passes spec, style and content on to the section composable.
                SectionComposables.section(spec, style, content, composer, ComposeSupport.updateChangedFlags(1));
                return unit;
            }
            case 5: {
                Modifier modifier = (Modifier) captureA;
                ContainerStyle style = (ContainerStyle) captureB;
                ComposableLambda content = (ComposableLambda) captureC;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Same forwarding as case 4, but the flags are built from 385.
                ContainerComposables.container(modifier, style, content, composer, ComposeSupport.updateChangedFlags(385));
                return unit;
            }
            case 6: {
                BitmapCache cache = (BitmapCache) captureB;
                Song song = (Song) captureC;
                Function2 callback = (Function2) captureA;
                // Here p1 is the loaded drawable and p2 an Integer that is both stored with the
                // bitmap and handed to the callback.
                Drawable drawable = (Drawable) p1;
                Integer boxedValue = (Integer) p2;
                int value = boxedValue;
                // Throws NullPointerException before any caching when p1 is null.
                drawable.getClass();
                Bitmap bitmap;
                // A BitmapDrawable yields its own bitmap, and any other drawable is converted by
                // DrawableUtils.toBitmap. Either result may be null.
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    bitmap = DrawableUtils.toBitmap(drawable);
                }
                // Only a non-null bitmap is cached, keyed by the song id and paired with the
                // integer. The callback still runs when the bitmap is null, so it must accept
                // null.
                if (bitmap != null) {
                    cache.entries.put(song.id, new CachedBitmap(bitmap, value));
                }
                // The original boxed Integer is passed on, not a new box of value.
                callback.invoke(bitmap, boxedValue);
                return unit;
            }
            case 7: {
                String title = (String) captureA;
                String text = (String) captureB;
                LabelStyle style = (LabelStyle) captureC;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Passes title, text and style on to the labeled-value composable, with flags
                // built from 3079.
                LabelComposables.labeledValue(title, text, style, composer, ComposeSupport.updateChangedFlags(3079));
                return unit;
            }
            case 8: {
                PanelState panelState = (PanelState) captureA;
                PanelHost host = (PanelHost) captureB;
                PanelState contentState = (PanelState) captureC;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The dismiss lambda is keyed on the host instance: a different host, or an
                    // empty slot, rebuilds it so it never refers to a stale host.
                    boolean hostChanged = composer.changedInstance(host);
                    Object onDismiss = composer.rememberedValue();
                    if (hostChanged || onDismiss == emptyMarker) {
                        onDismiss = new HostLambda(13, host);
                        composer.updateRememberedValue(onDismiss);
                    }
                    // Both sheet slots get remembered lambdas, one built from the content state
                    // and host and the other from the host alone, each under its own fixed key.
                    SheetComposables.sheet(panelState, null, 0L, null, 0.0F, false, (Function1) onDismiss,
                            ComposeFunctions.rememberComposableLambda(724364219, new PanelBodyLambda(contentState, host), composer),
                            ComposeFunctions.rememberComposableLambda(879967311, new HostContentLambda(10, host), composer), composer, 906166272, 94);
                    // The host's content for contentState is composed after the sheet call, in
                    // this same group rather than inside the sheet.
                    host.content(contentState, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                String title = (String) captureA;
                String text = (String) captureB;
                Function0 onClick = (Function0) captureC;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Passes title, text and click action on to the info row.
                InfoComposables.infoRow(title, text, onClick, composer, ComposeSupport.updateChangedFlags(1));
                return unit;
            }
            case 10: {
                MetadataBuilder builder = (MetadataBuilder) captureA;
                MetadataUpdater updater = (MetadataUpdater) captureB;
                Song song = (Song) captureC;
                // p1 is the artwork bitmap; p2 is only checked for being a non-null Integer.
                Bitmap bitmap = (Bitmap) p1;
                ((Integer) p2).getClass();
                // The artwork goes into the builder before its bundle is wrapped, so the published
                // metadata includes it.
                builder.putArtwork(bitmap);
                MediaSessionHandle session = updater.session;
                // Throws NullPointerException here if the updater has no session, before metadata
                // or the last-song fields change.
                session.getClass();
                session.setMetadata(new MediaMetadataCompat((Bundle) builder.bundle));
                // The last bitmap and song are recorded only after setMetadata returns, so an
                // exception there leaves the previous pair in place.
                updater.lastBitmap = bitmap;
                updater.lastSong = song;
                return unit;
            }
            case 11: {
                Modifier baseModifier = (Modifier) captureA;
                ScrollHandle scrollHandle = (ScrollHandle) captureB;
                ComposableLambda content = (ComposableLambda) captureC;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The caller's modifier first gets the padding helper applied, then full
                    // width, then the scroll handle, in that order, before it is materialized for
                    // the column node.
                    Modifier scrolled = ScrollModifiers.scrollable(CommonComposables.fillMaxWidth(ModifierHelper.paddingWithDefaults(baseModifier, 0.0F, 8.0F, 1)), scrollHandle);
                    ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(LayoutPrimitives.TOP, composer, 0);
                    int keyHash = CompositeKeys.currentCompositeKeyHash(composer);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier materialized = ModifierHelper.materializeModifier(composer, scrolled);
                    UiNodeCompanion.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
                    NodeUpdater.set(NodeSetters.SET_COMPOSITION_LOCAL_MAP, composer, localMap);
                    NodeSetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                        NodeKeyHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
                    // Content runs in the shared column scope so it can use column-only modifiers,
                    // with 6 as its flags.
                    content.invokeInScope(ColumnScopeImpl.INSTANCE, composer, 6);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                SettingItem item = (SettingItem) captureA;
                SettingValue value = (SettingValue) captureB;
                Function1 onChange = (Function1) captureC;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Delegates rendering to the setting item itself, with its value and change
                // callback.
                item.render(value, onChange, composer, ComposeSupport.updateChangedFlags(49));
                return unit;
            }
            case 13: {
                PanelState panelState = (PanelState) captureA;
                DialogState dialogState = (DialogState) captureB;
                DialogOptions options = (DialogOptions) captureC;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The dismiss callback is rebuilt when the dialog state instance changes or
                    // nothing is remembered yet, so it always targets the current dialog state.
                    boolean stateChanged = composer.changedInstance(dialogState);
                    Object onDismiss = composer.rememberedValue();
                    if (stateChanged || onDismiss == emptyMarker) {
                        onDismiss = new DialogStateLambda(2, dialogState);
                        composer.updateRememberedValue(onDismiss);
                    }
                    // Both sheet slots use DialogContentLambda over the same state and options;
                    // they differ by its last argument, 0 or 1, and by their own remember keys.
                    SheetComposables.sheet(panelState, null, 0L, null, 0.0F, false, (Function1) onDismiss,
                            ComposeFunctions.rememberComposableLambda(273901033, new DialogContentLambda(dialogState, options, 0), composer),
                            ComposeFunctions.rememberComposableLambda(1177357693, new DialogContentLambda(dialogState, options, 1), composer), composer, 906166272, 94);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Context context = (Context) captureA;
                OptionsPreference preference = (OptionsPreference) captureB;
                Function0 onDismiss = (Function0) captureC;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Shows the options dialog for the preference, with the context and dismiss
                // callback passed on.
                PreferenceDialogs.optionsDialog(context, preference, onDismiss, composer, ComposeSupport.updateChangedFlags(65));
                return unit;
            }
            case 15: {
                Context context = (Context) captureA;
                ValuePreference preference = (ValuePreference) captureB;
                Function0 onDismiss = (Function0) captureC;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Same as case 14, but for a value preference and the value dialog.
                PreferenceDialogs.valueDialog(context, preference, onDismiss, composer, ComposeSupport.updateChangedFlags(65));
                return unit;
            }
            case 16: {
                ScrollAccumulator accumulator = (ScrollAccumulator) captureA;
                ScrollingLogic logic = (ScrollingLogic) captureB;
                ScrollScopeImpl scope = (ScrollScopeImpl) captureC;
                // p1 is the total target distance as a Float, and p2 is only null-checked. The
                // accumulator persists across calls, so consumed moves toward the target.
                float target = (Float) p1;
                ((Float) p2).getClass();
                // Scrolls by the part of the target not yet consumed and records what was used.
                long offset = logic.toOffset(logic.reverseIfNeeded(target - accumulator.consumed));
                ScrollingLogic scopeLogic = scope.logic;
                float consumed = logic.reverseIfNeeded(logic.toFloat(scopeLogic.performScroll(scopeLogic.scrollScope, offset, 1)));
                // For example, a target of 100 with 30 already consumed asks for 70. If
                // performScroll uses 50, consumed becomes 80, and a later call asks for the
                // remaining 20. Applying reverseIfNeeded both before and after the scroll keeps
                // consumed in the target's direction.
                accumulator.consumed += consumed;
                return unit;
            }
            case 17: {
                LastFmSearchResults results = (LastFmSearchResults) captureA;
                Modifier modifier = (Modifier) captureB;
                Function1 onSelect = (Function1) captureC;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Passes the search results, modifier and selection callback on to the results
                // list.
                LastFmComposables.searchResults(results, modifier, onSelect, composer, ComposeSupport.updateChangedFlags(1));
                return unit;
            }
            case 18: {
                EntryListState listState = (EntryListState) captureA;
                Modifier modifier = (Modifier) captureB;
                Function1 onSelect = (Function1) captureC;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Same forwarding shape as case 17, for the entry list state.
                ListComposables.entryList(listState, modifier, onSelect, composer, ComposeSupport.updateChangedFlags(1));
                return unit;
            }
            case 19: {
                SettingsActivity activity = (SettingsActivity) captureA;
                Resources resources = (Resources) captureB;
                MutableState state = (MutableState) captureC;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                int stableFlags = SettingsActivity.stableFlags;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Passes three remembered lambdas, built from the activity, the resources and
                    // the state, each under its own fixed key. The container color is read from
                    // the current color scheme local, so a theme change yields a new color on
                    // recomposition.
                    ScaffoldComposables.topBar(ComposeFunctions.rememberComposableLambda(298280833, new SelectorLambda(24, activity, resources), composer), null,
                            ComposeFunctions.rememberComposableLambda(503234819, new ActivityLambda(activity, 2, (byte) 0), composer),
                            ComposeFunctions.rememberComposableLambda(-1422637204, new StateContentLambda(state, 2), composer),
                            ((ColorScheme) composer.consume(ThemeLocals.COLOR_SCHEME)).containerColor(), 0L, 0.0F, composer, 3462, 98);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                // Reads the captures in the rotated order set by the String constructor.
                String value = (String) captureB;
                Function1 onValueChange = (Function1) captureC;
                Function2 trailingContent = (Function2) captureA;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Passes the text value, change callback and trailing content on to the text
                // input.
                InputComposables.textInput(value, onValueChange, trailingContent, composer, ComposeSupport.updateChangedFlags(1));
                return unit;
            }
            case 21: {
                Function0 firstAction = (Function0) captureA;
                Function0 secondAction = (Function0) captureB;
                String label = (String) captureC;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The bitwise | makes both changed calls run every time, so each action keeps
                    // its own compared slot; with || a true first result would skip the second
                    // call.
                    boolean actionsChanged = composer.changed(firstAction) | composer.changed(secondAction);
                    Object onClick = composer.rememberedValue();
                    if (actionsChanged || onClick == emptyMarker) {
                        // The click lambda combining both actions is rebuilt only when either
                        // action changed or nothing was remembered yet.
                        onClick = new PairedActionLambda(firstAction, secondAction, 1);
                        composer.updateRememberedValue(onClick);
                    }
                    LayoutPrimitives.textButton((Function0) onClick, null, false, null,
                            ComposeFunctions.rememberComposableLambda(-1916894653, new TextContentLambda(label, 5), composer), composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                Function0 onCancel = (Function0) captureA;
                Function0 onConfirm = (Function0) captureB;
                ComposableLambda content = (ComposableLambda) captureC;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Emits a full-width column holding a box padded 12 on both axes, followed by
                    // dialog buttons. The two startReusableNode calls are matched by two end(true)
                    // calls: the first closes the box and the last closes the column.
                    Modifier fullWidth = CommonComposables.fillMaxWidth(emptyModifier);
                    ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(LayoutPrimitives.TOP, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier materialized = ModifierHelper.materializeModifier(composer, fullWidth);
                    UiNodeCompanion.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The setters are held in locals so that the inner box reuses the same ones.
                    NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                    NodeUpdater.set(setMeasurePolicy, composer, measurePolicy);
                    NodeSetter setLocalMap = NodeSetters.SET_COMPOSITION_LOCAL_MAP;
                    NodeUpdater.set(setLocalMap, composer, localMap);
                    Integer boxedKeyHash = keyHash;
                    NodeSetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
                    NodeUpdater.set(setKeyHash, composer, boxedKeyHash);
                    NodeUpdater.reconcileKeyHash(composer);
                    NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                    NodeUpdater.set(setModifier, composer, materialized);
                    Modifier padded = ModifierHelper.padding(emptyModifier, 12.0F, 12.0F);
                    BoxMeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.BOX_ALIGNMENT, false);
                    int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap boxLocalMap = composer.currentCompositionLocalMap();
                    Modifier boxMaterialized = ModifierHelper.materializeModifier(composer, padded);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
                    NodeUpdater.set(setLocalMap, composer, boxLocalMap);
                    // The box writes its key hash through applyCompositeKeyHash instead of the
                    // set-and-reconcile pair used for the column.
                    NodeKeyHelpers.applyCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer);
                    NodeUpdater.set(setModifier, composer, boxMaterialized);
                    content.invoke(composer, 0);
                    composer.end(true);
                    // Button labels come from the platform cancel and ok strings, resolved through
                    // the composer.
                    String cancelText = ComposeSupport.stringResource(android.R.string.cancel, composer);
                    String okText = ComposeSupport.stringResource(android.R.string.ok, composer);
                    boolean actionsChanged = composer.changed(onCancel) | composer.changed(onConfirm);
                    Object onOk = composer.rememberedValue();
                    // The OK handler wraps both callbacks and is rebuilt when either changes,
                    // while cancel is passed on directly.
                    if (actionsChanged || onOk == emptyMarker) {
                        onOk = new PairedActionLambda(onCancel, onConfirm, 2);
                        composer.updateRememberedValue(onOk);
                    }
                    CommonComposables.dialogButtons(cancelText, onCancel, okText, (Function0) onOk, ModifierHelper.padding(emptyModifier, 12.0F, 6.0F), composer, 24576, 0);
                    // Closes the column node that was opened before the box.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                // Rotated order from the Function2 constructor: content is captureA, the color
                // state is captureB and the shape is captureC.
                State colorState = (MutableState) captureB;
                ShapeSpec shape = (ShapeSpec) captureC;
                Function2 content = (Function2) captureA;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Modifier tagged = PanelComposables.tagged(emptyModifier, "border");
                    // The border color is read from the state on each execution and drawn with the
                    // shape by a draw lambda added after the tag.
                    long color = ((ColorHolder) colorState.getValue()).value;
                    int borderFlags = BorderSupport.flags;
                    Modifier bordered = CommonComposables.drawWith(tagged, new BorderDrawLambda(2, color, shape));
                    BoxMeasurePolicy measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.BOX_ALIGNMENT, true);
                    int keyHash = CompositeKeys.currentCompositeKeyHash(composer);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier materialized = ModifierHelper.materializeModifier(composer, bordered);
                    UiNodeCompanion.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
                    NodeUpdater.set(NodeSetters.SET_COMPOSITION_LOCAL_MAP, composer, localMap);
                    NodeSetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                        NodeKeyHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
                    // Null and non-null content open replace groups with different keys. The
                    // single end(false) after the branch closes whichever was opened, and
                    // end(true) then closes the box node.
                    if (content == null) {
                        composer.startReplaceGroup(-1295979683);
                    } else {
                        composer.startReplaceGroup(235288868);
                        content.invoke(composer, 0);
                    }
                    composer.end(false);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                EditorValue value = (EditorValue) captureA;
                Function1 onChange = (Function1) captureB;
                Modifier modifier = (Modifier) captureC;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Passes the editor value, change callback and modifier on to the mode editor,
                // with flags built from 3129.
                ModeEditors.editor(value, onChange, modifier, composer, ComposeSupport.updateChangedFlags(3129));
                return unit;
            }
            case 25: {
                ShapeSpec shape = (ShapeSpec) captureA;
                DisplayMode mode = (DisplayMode) captureB;
                PreviewState previewState = (PreviewState) captureC;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The shaped modifier is held to a 1:1 aspect ratio, so the box is square; for
                    // example, 200 wide gives 200 tall.
                    Modifier sized = SizeModifiers.aspectRatio(ModifierHelper.withShape(emptyModifier, shape), 1.0F);
                    BoxMeasurePolicy measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.BOX_ALIGNMENT, false);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier materialized = ModifierHelper.materializeModifier(composer, sized);
                    UiNodeCompanion.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
                    NodeUpdater.set(NodeSetters.SET_COMPOSITION_LOCAL_MAP, composer, localMap);
                    Integer boxedKeyHash = keyHash;
                    NodeUpdater.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer, boxedKeyHash);
                    NodeUpdater.reconcileKeyHash(composer);
                    NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
                    // The default mode is matched by equality before the type tests. Each mode
                    // type then has its own replace-group key, so changing mode replaces the panel
                    // group.
                    if (Equality.areEqual(mode, defaultMode)) {
                        composer.startReplaceGroup(865097615);
                        ListComposables.defaultModePanel(previewState, mode, composer, 72);
                        composer.end(false);
                    } else if (mode instanceof CustomDisplayMode) {
                        composer.startReplaceGroup(865099703);
                        CustomModePanels.panel(previewState, (CustomDisplayMode) mode, composer, 72);
                        composer.end(false);
                    } else if (mode instanceof AlternateDisplayMode) {
                        composer.startReplaceGroup(865102204);
                        ModeEditors.alternateModePanel(previewState, (AlternateDisplayMode) mode, composer, 72);
                        composer.end(false);
                    } else if (mode instanceof ListDisplayMode) {
                        composer.startReplaceGroup(865105047);
                        LabelComposables.listModePanel(previewState, (ListDisplayMode) mode, composer, 72);
                        composer.end(false);
                    } else {
                        // A mode of any other type opens and closes an empty group, then calls
                        // WhenErrors.noBranchMatched.
                        if (!(mode instanceof GroupDisplayMode)) {
                            composer.startReplaceGroup(865096421);
                            composer.end(false);
                            WhenErrors.noBranchMatched();
                            return result;
                        }
                        composer.startReplaceGroup(865107900);
                        GroupModePanels.panel(previewState, (GroupDisplayMode) mode, composer, 72);
                        composer.end(false);
                    }
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                // Both the matched path and the skipped path reach this point and return Unit.
                result = unit;
                return result;
            }
            case 26: {
                PreviewState previewState = (PreviewState) captureA;
                PreviewOptions options = (PreviewOptions) captureB;
                DisplayMode mode = (DisplayMode) captureC;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Passes the preview state, options and mode on to the selector panel, with flags
                // built from 521.
                ModeSelectors.selectorPanel(previewState, options, mode, composer, ComposeSupport.updateChangedFlags(521));
                return unit;
            }
            case 27: {
                ColumnScopeImpl columnScope = (ColumnScopeImpl) captureA;
                ModeSelectionState selectionState = (ModeSelectionState) captureB;
                State modeState = (State) captureC;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Two columns split the parent column by weights 9 and 4; for example, 130 px
                    // of remaining height gives about 90 and 40. The first column also gets
                    // padding from the helper.
                    Modifier currentModifier = ModifierHelper.paddingWithDefaults(ColumnScopeImpl.weight(columnScope, emptyModifier, 9.0F), 0.0F, 12.0F, 1);
                    VerticalArrangement top = LayoutPrimitives.TOP;
                    ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(top, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier materialized = ModifierHelper.materializeModifier(composer, currentModifier);
                    UiNodeCompanion.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                    NodeUpdater.set(setMeasurePolicy, composer, measurePolicy);
                    NodeSetter setLocalMap = NodeSetters.SET_COMPOSITION_LOCAL_MAP;
                    NodeUpdater.set(setLocalMap, composer, localMap);
                    Integer boxedKeyHash = keyHash;
                    NodeSetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
                    NodeUpdater.set(setKeyHash, composer, boxedKeyHash);
                    NodeUpdater.reconcileKeyHash(composer);
                    NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                    NodeUpdater.set(setModifier, composer, materialized);
                    // The first column shows the current mode, read from modeState on each
                    // execution.
                    ModeSelectors.currentMode(selectionState, (DisplayMode) modeState.getValue(), composer, 72);
                    composer.end(true);
                    // The second column reuses the setter locals and writes its key hash through
                    // applyCompositeKeyHash.
                    Modifier optionsModifier = ColumnScopeImpl.weight(columnScope, emptyModifier, 4.0F);
                    ColumnMeasurePolicy optionsPolicy = ColumnPolicies.columnMeasurePolicy(top, composer, 0);
                    int optionsKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap optionsLocalMap = composer.currentCompositionLocalMap();
                    Modifier optionsMaterialized = ModifierHelper.materializeModifier(composer, optionsModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, optionsPolicy);
                    NodeUpdater.set(setLocalMap, composer, optionsLocalMap);
                    NodeKeyHelpers.applyCompositeKeyHash(optionsKeyHash, composer, setKeyHash, composer);
                    NodeUpdater.set(setModifier, composer, optionsMaterialized);
                    // Lists three choices: the custom and alternate modes are new instances on
                    // each execution, and the default uses the shared singleton.
                    ModeSelectors.modeOption(selectionState, new CustomDisplayMode(), composer, 72);
                    ModeSelectors.modeOption(selectionState, new AlternateDisplayMode(), composer, 72);
                    ModeSelectors.modeOption(selectionState, defaultMode, composer, 56);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Reached for every caseId outside 0 to 27.
                EffectHost host = (EffectHost) captureA;
                KeyedContainer container = (KeyedContainer) captureB;
                ComposableLambda content = (ComposableLambda) captureC;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    EffectKey key = host.key;
                    // Each effect lambda has its own remembered slot and is rebuilt when the host
                    // instance changes. changedInstance is called twice because each call compares
                    // against its own stored value.
                    boolean hostChanged = composer.changedInstance(host);
                    Object firstEffect = composer.rememberedValue();
                    if (hostChanged || firstEffect == emptyMarker) {
                        firstEffect = new EffectLambda(host, null, 0);
                        composer.updateRememberedValue(firstEffect);
                    }
                    // Both effects are launched with host.key as their key, first the one built
                    // with 0 and then the one built with 1.
                    Effects.launched((Function2) firstEffect, composer, key);
                    boolean hostChangedAgain = composer.changedInstance(host);
                    Object secondEffect = composer.rememberedValue();
                    if (hostChangedAgain || secondEffect == emptyMarker) {
                        secondEffect = new EffectLambda(host, null, 1);
                        composer.updateRememberedValue(secondEffect);
                    }
                    Effects.launched((Function2) secondEffect, composer, key);
                    // After both effects are set up, the container composes the content under the
                    // same key.
                    container.content(key, content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Five-argument form: p3 is ignored and p4 becomes the case number.
     */
    public ComposeLambda2(Object p0, Object p1, Object p2, int p3, int p4) {
        this.caseId = p4;
        this.captureA = p0;
        this.captureB = p1;
        this.captureC = p2;
    }

    /**
     * Rotates the captures like the String constructor but keeps p3 as the case number. Cases 6
     * and 23 read their Function2 from captureA in this layout.
     */
    public ComposeLambda2(Object p0, Object p1, Function2 p2, int p3) {
        this.caseId = p3;
        this.captureB = p0;
        this.captureC = p1;
        this.captureA = p2;
    }
}
