/*
 * Packs many Compose lambda bodies into one Function3 that branches on kind, taking its captured
 * values from payload and extra and its call arguments from first, second and third. Most branches
 * treat first as a receiver scope, second as the Composer and third as change flags. They fill in
 * the receiver's bits, then either run the body or call skipToGroupEnd. They keep objects across
 * recompositions through rememberedValue and updateRememberedValue, creating them again when the
 * slot holds the empty marker. Branch 10 instead picks a snap value from three floats, branch 13
 * sets a font span, and branch 16 returns a pointer-input Modifier.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

import mms.lastfm.Tags;

import player.phonograph.model.playlist.Playlist;
import player.phonograph.plus.R;
import player.phonograph.ui.modules.auxiliary.MigrationActivity;
import player.phonograph.ui.modules.playlist.dialogs.ClearPlaylistDialogActivity;
import player.phonograph.ui.modules.setting.SettingsActivity;

/**
 * Each instance stands for one branch, because kind is final. The casts at the top of that branch
 * decide what payload, extra and the three arguments must be; a mismatch throws
 * ClassCastException.
 */
public final class ComposeLambdaDispatcher implements Function3 {

    /**
     * Set once by a constructor. payload and extra mean different things in each branch, named by
     * the local casts at the top of each case.
     */
    public final int kind;
    public final Object payload;
    public final Object extra;

    /**
     * Fixes kind to 1, the save and cancel pair. The first argument is stored in extra and becomes
     * the save action; the second is stored in payload and becomes cancel.
     */
    public ComposeLambdaDispatcher(NoArgAction extra, NoArgAction payload) {
        kind = 1;
        this.extra = extra;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
        // The node factory and these helpers are read once here and shared by several branches.
        // emptyMarker is what rememberedValue returns for a slot that has never been written.
        BoxHelper boxHelper = BoxHelper.INSTANCE;
        NodeFactory nodeFactory = LayoutNodes.FACTORY;
        ModifierBuilder modifierBuilder = ModifierBuilder.INSTANCE;
        EmptyComposableMarker emptyMarker = ComposableDefaults.EMPTY;
        // 2 is or-ed into the receiver's bits when the composer reports the receiver unchanged,
        // and 4 when it changed.
        int flagValue = 2;
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object payload = this.payload;
        // Used as font style 0 in branch 13 when the span has none, and as the false side of the
        // skip tests in branch 14 and the default branch.
        int zero = 0;
        switch (kind) {
            case 0:
                {
                    ConfirmState state = (ConfirmState) payload;
                    NoArgAction onConfirm = (NoArgAction) extra;
                    AlertDialogScope scope = (AlertDialogScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    // getClass here and in the other branches throws NullPointerException for a
                    // null receiver before any composition work starts.
                    scope.getClass();
                    // Bits 1 and 2 (mask 6) both clear mean the caller did not say whether the
                    // scope changed, so it is checked here; bit 8 selects changedInstance over
                    // changed. Example: changed 0 with an unchanged scope becomes 2.
                    if ((changed & 6) == 0) {
                        changed |= ((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : flagValue;
                    }
                    // The second argument is false only when changed & 0x13 is exactly 18: bit 16
                    // set, bit 1 clear and the receiver bits saying unchanged. Example: changed 16
                    // with an unchanged scope becomes 18 and passes false. When shouldExecute
                    // returns false, skipToGroupEnd skips the rest of the group.
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        ScopeHolder cancelHolder = ModifierHelper.rememberScope(composer);
                        Integer cancelLabel = android.R.string.cancel;
                        boolean stateChanged = composer.changedInstance(state);
                        Object action = composer.rememberedValue();
                        // The dismiss action captures state. It is rebuilt on first composition or
                        // when a different state instance arrives; otherwise the same object is
                        // passed again.
                        if (stateChanged || action == emptyMarker) {
                            action = new DismissAction(state, 0);
                            composer.updateRememberedValue(action);
                        }
                        // changed << 15 & 0x70000 moves the receiver's three bits (mask 0xe) up to
                        // bits 16 to 18 of the callee's flags. With changed 4 this adds 0x20000,
                        // giving 0x60180.
                        scope.dismissButton(cancelHolder, cancelLabel, false, (NoArgAction) action, composer, 0x40180 | changed << 15 & 0x70000, 9);
                        ScopeHolder okHolder = ModifierHelper.rememberScope(composer);
                        Integer okLabel = android.R.string.ok;
                        // Both checks run because | does not short-circuit. The OK action is
                        // rebuilt when either the state instance or onConfirm changes.
                        boolean changedOk = composer.changedInstance(state) | composer.changed(onConfirm);
                        Object okAction = composer.rememberedValue();
                        if (changedOk || okAction == emptyMarker) {
                            okAction = new DispatchLambda3(10, state, onConfirm);
                            composer.updateRememberedValue(okAction);
                        }
                        scope.button(okHolder, okLabel, (NoArgAction) okAction, composer, 0x8180 | changed << 12 & 0xe000);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    NoArgAction onSave = (NoArgAction) extra;
                    NoArgAction onCancel = (NoArgAction) payload;
                    AlertDialogScope scope = (AlertDialogScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    if ((changed & 6) == 0) {
                        changed |= ((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : flagValue;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        ScopeHolder saveHolder = ModifierHelper.rememberScope(composer);
                        Integer saveLabel = R.string.action_save;
                        // The receiver bits, shifted by 12 into the 0xe000 range, are shared by
                        // both buttons. Only the cancel call also adds 0x180.
                        int buttonChanged = changed << 12 & 0xe000;
                        scope.button(saveHolder, saveLabel, onSave, composer, 0x8000 | buttonChanged);
                        scope.button(ModifierHelper.rememberScope(composer), android.R.string.cancel, onCancel, composer, 0x8180 | buttonChanged);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    Playlist playlist = (Playlist) payload;
                    Resources resources = (Resources) extra;
                    LayoutPair receiver = (LayoutPair) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    int dialogTitle = ClearPlaylistDialogActivity.dialogTitle;
                    receiver.getClass();
                    // Unlike branch 0, the receiver's bits are not filled in here; only bit 16 and
                    // bit 1 decide. Example: changed 16 passes false, while 17 passes true.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // Name, subtitle and dismiss callback are stored only while their slot is
                        // empty. They are computed on the first composition and then kept, even if
                        // a later call brings another playlist.
                        Object nameValue = composer.rememberedValue();
                        if (nameValue == emptyMarker) {
                            nameValue = playlist.name;
                            composer.updateRememberedValue(nameValue);
                        }
                        String name = (String) nameValue;
                        Object subtitleValue = composer.rememberedValue();
                        if (subtitleValue == emptyMarker) {
                            subtitleValue = QueueSongHelper.getPlaylistName(resources, playlist.location);
                            composer.updateRememberedValue(subtitleValue);
                        }
                        String subtitle = (String) subtitleValue;
                        Object callbackValue = composer.rememberedValue();
                        if (callbackValue == emptyMarker) {
                            callbackValue = new ConstantProvider(20);
                            composer.updateRememberedValue(callbackValue);
                        }
                        NoArgAction onDismiss = (NoArgAction) callbackValue;
                        ImagePainter icon = AppUtils.rememberPlaylistIcon(playlist.iconType, composer, 0);
                        // The color is read from the value provided under ContentColorLocal.KEY
                        // and packed into the shape passed to the preference item.
                        long colorValue = ((ContentColorProvider) composer.consume(ContentColorLocal.KEY)).getColor();
                        ContentShape shape = new ContentShape(5, colorValue);
                        UiHelpers5.PreferenceItem(ModifierBuilder.INSTANCE, name, subtitle, onDismiss, icon, shape, composer, 36278, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    Function1 action = (Function1) payload;
                    ItemStyle style = (ItemStyle) extra;
                    LayoutModifiers2 modifiers = (LayoutModifiers2) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        Object collectorValue = composer.rememberedValue();
                        if (collectorValue == emptyMarker) {
                            collectorValue = new ItemCollector();
                            composer.updateRememberedValue(collectorValue);
                        }
                        ItemCollector collector = (ItemCollector) collectorValue;
                        // The collector is remembered, so its list survives recompositions.
                        // Clearing it before action.invoke stops items from the previous pass
                        // piling up, so render sees only what this pass added.
                        collector.items.clear();
                        action.invoke(collector);
                        collector.render(style, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    Tags.Tag tag = (Tags.Tag) payload;
                    Context context = (Context) extra;
                    TagEditorScope editor = (TagEditorScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    editor.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        TagEditorUi.render(tag, context, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    List items = (List) payload;
                    List footer = (List) extra;
                    ModifierTransform transform = (ModifierTransform) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    transform.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // Each item is drawn as an AnimatedIcon inside one replaceable group with
                        // a fixed key.
                        composer.startReplaceableGroup(-1638946889);
                        for (PreferenceItem item : (List<PreferenceItem>) items) {
                            UiHelpers2.AnimatedIcon(item, null, composer, 0);
                        }
                        composer.endGroup(false);
                        // Each branch opens a group under its own key and the shared endGroup
                        // closes it, so the group count is the same whether or not the footer is
                        // empty. An empty footer leaves an empty group.
                        if (!footer.isEmpty()) {
                            composer.startReplaceableGroup(-1638943802);
                            MaterialDefaults.renderListGroup(footer, null, composer, 0);
                        } else {
                            composer.startReplaceableGroup(732406391);
                        }
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    Bitmap bitmap = (Bitmap) payload;
                    NoArgAction onClick = (NoArgAction) extra;
                    ImageScope scope = (ImageScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(scope) ? 4 : flagValue;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        MeasureScope density = (MeasureScope) composer.consume(CompositionLocals.DENSITY);
                        float width = density.toPx(scope.widthDp());
                        float height = density.toPx(scope.heightDp());
                        // Fit scaling: the smaller ratio keeps the whole bitmap inside the area.
                        // Example: an area of 1000 by 500 px and a bitmap of 2000 by 500 give
                        // min(0.5, 1.0) = 0.5, so the drawn size is 1000 by 250.
                        float scale = Math.min(width / bitmap.getWidth(), height / bitmap.getHeight());
                        float scaledWidth = bitmap.getWidth() * scale;
                        float scaledHeight = bitmap.getHeight() * scale;
                        Object floatValueHolder = composer.rememberedValue();
                        if (floatValueHolder == emptyMarker) {
                            // alpha starts at 1.0 and bounds at LongPair(0). Each is created once,
                            // and the same objects go to the frame producer and to the click
                            // lambda below.
                            floatValueHolder = new FloatParcelable(1.0F);
                            composer.updateRememberedValue(floatValueHolder);
                        }
                        FloatParcelable alpha = (FloatParcelable) floatValueHolder;
                        Object boundsHolder = composer.rememberedValue();
                        if (boundsHolder == emptyMarker) {
                            boundsHolder = UiHelpers3.createMutableState(new LongPair(0L));
                            composer.updateRememberedValue(boundsHolder);
                        }
                        ObservableState bounds = (ObservableState) boundsHolder;
                        // Using | instead of || makes all four changedFloat calls run on every
                        // pass. The frame producer is rebuilt when any of the four sizes differs
                        // from the last pass.
                        boolean changedBounds = composer.changedFloat(scaledWidth) | composer.changedFloat(width) | composer.changedFloat(scaledHeight) | composer.changedFloat(height);
                        Object frameValue = composer.rememberedValue();
                        if (changedBounds || frameValue == emptyMarker) {
                            frameValue = new BoundsFrame(scaledWidth, width, scaledHeight, height, alpha, bounds);
                            composer.updateRememberedValue(frameValue);
                        }
                        ObservableState boundsState = UiHelpers3.rememberStateHolder((BoundsProducer) frameValue, composer);
                        Object holderValue = composer.rememberedValue();
                        if (holderValue == emptyMarker) {
                            // The value holder is created once around boundsState, so the modifier
                            // below keeps one holder across recompositions.
                            FontHolder fontHolder = new FontHolder(4, boundsState);
                            ImageValueHolder valueHolder = new ImageValueHolder(fontHolder);
                            composer.updateRememberedValue(valueHolder);
                            holderValue = valueHolder;
                        }
                        ImageValueHolder valueHolder = (ImageValueHolder) holderValue;
                        Modifier2 sized = MutableStateFactory.combine(LayoutExtensions.decorate(LayoutModifiers.fillFraction(modifierBuilder, 1.0F)), valueHolder);
                        NodeAlignment measurePolicy = SpecDefaults.resolveSpec(ModifierDefaults.contentAlignment, false);
                        int hashKey = Long.hashCode(composer.compoundKeyHash);
                        RecomposeScope scopeRef = composer.currentCompositionLocalMap();
                        Modifier2 modifier = ModifierHelper.materialize(composer, sized);
                        UiNodeCompanion.INSTANCE.getClass();
                        // Opens a reusable layout node: a new node is created while inserting,
                        // otherwise the existing one is reused. Measure policy, local map, key
                        // hash and modifier are then written into it, and endGroup(true) after the
                        // image closes it.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerUpdater.set(ComposerSlotKeys.SET_MEASURE_POLICY, composer, measurePolicy);
                        ComposerUpdater.set(ComposerSlotKeys.SET_LOCAL_MAP, composer, scopeRef);
                        Integer hashValue = hashKey;
                        ComposerUpdater.set(ComposerSlotKeys.SET_KEY_HASH, composer, hashValue);
                        ComposerUpdater.reconcile(composer);
                        ComposerUpdater.set(ComposerSlotKeys.SET_MODIFIER, composer, modifier);
                        BitmapPainter painter = new BitmapPainter(bitmap);
                        Modifier2 sizedModifier = LayoutModifiers.fillFraction(modifierBuilder, 1.0F);
                        Object lambdaValue = composer.rememberedValue();
                        if (lambdaValue == emptyMarker) {
                            // Built once with alpha and bounds, so the click handling keeps these
                            // first objects for the life of the slot.
                            lambdaValue = new MultiActionLambda(27, alpha, bounds);
                            composer.updateRememberedValue(lambdaValue);
                        }
                        Modifier2 clickable = RoomCoroutines.withOnClick(sizedModifier, (Function1) lambdaValue);
                        BoxAlignment alignment = ModifierDefaults.imageAlignment;
                        boolean changedPainter = composer.changed(painter);
                        Object paintValue = composer.rememberedValue();
                        if (changedPainter || paintValue == emptyMarker) {
                            paintValue = MaterialDefaults.createBitmapPainter(painter, 1);
                            composer.updateRememberedValue(paintValue);
                        }
                        FloatLerp.renderImage((ImagePaint) paintValue, null, clickable, alignment, ContentScales.DEFAULT, 1.0F, null, composer, 25016, 0);
                        composer.endGroup(true);
                        // The section is emitted after the node is closed, so it is not a child of
                        // the box. It is aligned by overlayAlignment and padded by 8.
                        UiHelpers3.ContentSection(onClick, ModifierHelper.padding(MaterialDefaults.paddingDp(boxHelper.align(modifierBuilder, ModifierDefaults.overlayAlignment)), 8.0F), false, SectionStyles.DEFAULT, composer, 24576, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    ImagePainter painter = (ImagePainter) payload;
                    ContentShape shape = (ContentShape) extra;
                    AlbumArtState state = (AlbumArtState) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    state.getClass();
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(state) ? 4 : flagValue;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // With no painter, an empty group under a different key is still opened,
                        // so both paths leave one group. changed & 0xe | 0x40 forwards the state's
                        // bits.
                        if (painter != null) {
                            composer.startReplaceableGroup(-975766755);
                            UiHelpers5.AlbumArtImage(state, painter, shape, composer, changed & 0xe | 0x40);
                        } else {
                            composer.startReplaceableGroup(-183973345);
                        }
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    MigrationActivity activity = (MigrationActivity) payload;
                    StateReader reader = (StateReader) extra;
                    PanelScope panel = (PanelScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    int requestCode = MigrationActivity.requestCode;
                    panel.getClass();
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(panel) ? 4 : flagValue;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        Modifier2 modifier = ModifierHelper.toModifier(modifierBuilder, panel);
                        RememberedValue remembered = ColumnPolicies.rememberSaver(MaterialDefaults.columnArrangement, composer, 0);
                        int hashKey = Long.hashCode(composer.compoundKeyHash);
                        RecomposeScope scopeRef = composer.currentCompositionLocalMap();
                        Modifier2 modifierValue = ModifierHelper.materialize(composer, modifier);
                        UiNodeCompanion.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerUpdater.set(ComposerSlotKeys.SET_MEASURE_POLICY, composer, remembered);
                        ComposerUpdater.set(ComposerSlotKeys.SET_LOCAL_MAP, composer, scopeRef);
                        Integer hashValue = hashKey;
                        ComposerUpdater.set(ComposerSlotKeys.SET_KEY_HASH, composer, hashValue);
                        ComposerUpdater.reconcile(composer);
                        ComposerUpdater.set(ComposerSlotKeys.SET_MODIFIER, composer, modifierValue);
                        // A non-null reader value selects the prompt rendering with that value,
                        // and null selects the default one. Each path opens its own keyed group.
                        if ((Integer) reader.getValue() != null) {
                            composer.startReplaceableGroup(-836235027);
                            activity.renderWithPrompt((Integer) reader.getValue(), composer, 6);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(-836145902);
                            activity.renderDefault(6, composer);
                            composer.endGroup(false);
                        }
                        // Closes the column node opened by startReusableNode above.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    MonetPaletteSheet sheet = (MonetPaletteSheet) payload;
                    ObservableState state = (ObservableState) extra;
                    LayoutModifiers2 modifiers = (LayoutModifiers2) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    modifiers.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The palette sheet is shown only on API level 31 and above. Older
                        // versions get an empty group under a different key, so the group
                        // structure still matches.
                        if (Build.VERSION.SDK_INT >= 31) {
                            composer.startReplaceableGroup(-614463561);
                            int value = ((MonetColorPalette) state.getValue()).value;
                            // A new MonetColorPalette is made from the current state value on
                            // every pass, while the change callback bound to state is remembered
                            // once.
                            MonetColorPalette palette = new MonetColorPalette(value);
                            Object actionValue = composer.rememberedValue();
                            if (actionValue == emptyMarker) {
                                actionValue = new ComposeLambdaCallback(state, 8);
                                composer.updateRememberedValue(actionValue);
                            }
                            sheet.showPalette(palette, (Function1) actionValue, composer, 48);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(-614375149);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    LazyDimensionBase dimension = (LazyDimension) payload;
                    LayoutDirection direction = (LayoutDirection) extra;
                    float velocity = (Float) first;
                    float result = (Float) second;
                    float target = (Float) third;
                    // The flag from isForward is inverted whenever the layout is not Vertical and
                    // the direction is not Ltr.
                    boolean reversed = Dispatchers2.isForward(dimension, velocity);
                    if (dimension.getLayoutInfo().orientation != Orientation.Vertical && direction != LayoutDirection.Ltr) {
                        if (!reversed) {
                            reversed = true;
                        } else {
                            reversed = false;
                        }
                    }
                    int pageSize = dimension.getLayoutInfo().sizeIndex;
                    float pageFraction;
                    // A zero size yields 0 rather than dividing by zero. Otherwise the current
                    // offset is expressed in pages, e.g. 270 over 100 gives 2.7.
                    if (pageSize == 0) {
                        pageFraction = 0.0F;
                    } else {
                        pageFraction = Dispatchers2.currentPageOffset(dimension) / pageSize;
                    }
                    // Casting to int truncates toward zero, so the remainder keeps the sign: 2.7
                    // gives 0.7, and -1.3 gives -0.3.
                    float fractionRemainder = pageFraction - (int) pageFraction;
                    MeasureScope density = dimension.density;
                    int mode;
                    // The limit is 400 converted by density.toPx; at a factor of 2 it is 800 px.
                    // With that limit, velocity 1200 gives mode 1 and returns target, -1200 gives
                    // mode 2 and keeps result, and 300 gives mode 0.
                    if (Math.abs(velocity) < density.toPx(400.0F)) {
                        mode = 0;
                    } else if (velocity > 0.0F) {
                        mode = 1;
                    } else {
                        mode = 2;
                    }
                    if (mode == 0) {
                        // More than half way through a page, target is taken only when the flag is
                        // true; otherwise result is returned unchanged.
                        if (Math.abs(fractionRemainder) > 0.5F) {
                            if (reversed) {
                                result = target;
                            }
                        } else {
                            float absPage = Math.abs(pageFraction);
                            MeasureScope density1 = dimension.density;
                            SpacingValue spacing = LazyLayoutDefaults.DEFAULT;
                            // Below the speed threshold, the choice depends on distance from a
                            // page boundary. The threshold is min(56 dp in px, half the viewport)
                            // divided by the viewport: with a 1000 px viewport and 56 dp = 112 px
                            // it is 0.112. Past it, target is taken when the isForward flag is
                            // true. Otherwise the value with the smaller magnitude is kept, and
                            // ties go to target.
                            if (absPage >= Math.abs(Math.min(density1.toPx(56.0F), dimension.getViewportSize() / 2.0F) / dimension.getViewportSize()) ? reversed
                                    : !(Math.abs(result) < Math.abs(target))) {
                                result = target;
                            }
                        }
                    } else if (mode != 1) {
                        if (mode != 2) {
                            result = 0.0F;
                        }
                    } else {
                        result = target;
                    }
                    // The float is boxed to a Float on return, unlike the Unit most other branches
                    // return.
                    return result;
                }
            case 11:
                {
                    SlotContent content = (SlotContent) payload;
                    LayoutPair receiver = (LayoutPair) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    receiver.getClass();
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(receiver) ? 4 : flagValue;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // changed & 0xe hands the receiver's bits to the slot content; extra is
                        // passed through as given.
                        content.render(receiver, extra, composer, changed & 0xe);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    SettingsActivity activity = (SettingsActivity) payload;
                    ObservableState state = (ObservableState) extra;
                    PanelScope panel = (PanelScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    int requestCode = SettingsActivity.requestCode;
                    panel.getClass();
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(panel) ? 4 : flagValue;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        Modifier2 modifier = ModifierHelper.toModifier(modifierBuilder, panel);
                        BoxAlignment alignment = ModifierDefaults.contentAlignment;
                        NodeAlignment measurePolicy = SpecDefaults.resolveSpec(alignment, false);
                        int hashKey = Long.hashCode(composer.compoundKeyHash);
                        RecomposeScope scopeRef = composer.currentCompositionLocalMap();
                        Modifier2 modifierValue = ModifierHelper.materialize(composer, modifier);
                        UiNodeCompanion.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The slot-key setters are held in locals because the inner node below
                        // writes the same four properties.
                        DispatchLambda measureKey = ComposerSlotKeys.SET_MEASURE_POLICY;
                        ComposerUpdater.set(measureKey, composer, measurePolicy);
                        DispatchLambda scopeKey = ComposerSlotKeys.SET_LOCAL_MAP;
                        ComposerUpdater.set(scopeKey, composer, scopeRef);
                        Integer hashValue = hashKey;
                        DispatchLambda hashKeyRef = ComposerSlotKeys.SET_KEY_HASH;
                        ComposerUpdater.set(hashKeyRef, composer, hashValue);
                        ComposerUpdater.reconcile(composer);
                        DispatchLambda modifierKey = ComposerSlotKeys.SET_MODIFIER;
                        ComposerUpdater.set(modifierKey, composer, modifierValue);
                        // The outer box first renders the current value of the activity's holder.
                        UiHelpers3.renderHolder((UiHelpers3Holder) activity.holder.getValue(), composer, 8);
                        Modifier2 aligned = boxHelper.align(modifierBuilder, ModifierDefaults.overlayAlignment);
                        NodeAlignment measurePolicy1 = SpecDefaults.resolveSpec(alignment, false);
                        int hashKey1 = Long.hashCode(composer.compoundKeyHash);
                        RecomposeScope scopeRef1 = composer.currentCompositionLocalMap();
                        Modifier2 modifierValue1 = ModifierHelper.materialize(composer, aligned);
                        // A second reusable node is opened inside the outer one for the toggle
                        // row. The two endGroup(true) calls at the end close the inner node, then
                        // the outer one.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerUpdater.set(measureKey, composer, measurePolicy1);
                        ComposerUpdater.set(scopeKey, composer, scopeRef1);
                        // The key hash is written through insertHash in one call, instead of the
                        // set and reconcile pair used for the outer node.
                        ComposerInsertion.insertHash(hashKey1, composer, hashKeyRef, composer);
                        ComposerUpdater.set(modifierKey, composer, modifierValue1);
                        // state must hold a non-null Boolean, since unboxing null throws
                        // NullPointerException.
                        boolean booleanValue = (Boolean) state.getValue();
                        Object actionValue = composer.rememberedValue();
                        if (actionValue == emptyMarker) {
                            // The toggle's action is built once around state and reused on later
                            // passes.
                            actionValue = new StateLambda(state, 26);
                            composer.updateRememberedValue(actionValue);
                        }
                        ToggleComposables.ToggleRow(booleanValue, (NoArgAction) actionValue, null, 0L, null, null,
                                ComposableLambdas.composableLambda(-1192787003, new ActivityLambda(18, activity), composer), composer, 1572912, 60);
                        composer.endGroup(true);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    Spannable spannable = (Spannable) payload;
                    FontHolder fontHolder = (FontHolder) extra;
                    SpanStyle style = (SpanStyle) first;
                    int start = (Integer) second;
                    int end = (Integer) third;
                    FontFamilyValue family = style.fontFamily;
                    FontWeightValue weightValue = style.fontWeight;
                    // Missing span attributes fall back: weight to FontWeightValue.DEFAULT, style
                    // to 0 and synthesis to 65535. The provider then resolves a typeface from
                    // these four values.
                    FontWeightValue weight = weightValue == null ? FontWeightValue.DEFAULT : weightValue;
                    FontStyleValue styleValue = style.fontStyle;
                    int fontStyle = styleValue != null ? styleValue.value : zero;
                    FontSynthesisValue synthesisValue = style.fontSynthesis;
                    int synthesis = synthesisValue != null ? synthesisValue.value : 65535;
                    FontResolver resolver = (FontResolver) fontHolder.target;
                    FontResult result = ((FontProvider) resolver.provider).resolve(family, weight, fontStyle, synthesis);
                    Typeface typeface;
                    if (!(result instanceof FontResult)) {
                        FontCache cache = resolver.cache;
                        typeface = (Typeface) (resolver.cache = new FontCache(result, cache)).typeface;
                    } else {
                        typeface = (Typeface) result.value;
                    }
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
                    // start to end does not take the font.
                    spannable.setSpan(new FontSpan(1, typeface), start, end, 33);
                    return unit;
                }
            case 14:
                {
                    ArtworkMetadataEditor editor = (ArtworkMetadataEditor) payload;
                    ActivityContractFactory factory = (ActivityContractFactory) extra;
                    ModifierTransform transform = (ModifierTransform) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    transform.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : zero != 0)) {
                        MediaUtils.renderEditor(editor, factory, composer, 72);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                {
                    Bitmap bitmap = (Bitmap) payload;
                    StateReader state = (ObservableState) extra;
                    AlbumArtState albumState = (AlbumArtState) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    albumState.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // An empty group is opened only when there is no bitmap and the state flag
                        // is false. When the flag is true, the tinted bitmap is drawn even if
                        // bitmap is null.
                        if (bitmap == null && !(Boolean) state.getValue()) {
                            composer.startReplaceableGroup(-269726893);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(-269796085);
                            // The tint color comes from the value provided under
                            // ContentColorLocal.KEY.
                            UiHelpersKt.ComposeTintedBitmap(bitmap, ((ContentColorProvider) composer.consume(ContentColorLocal.KEY)).getTintColor(), null, composer, 0);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 16:
                {
                    ChainedAction action = (ChainedAction) payload;
                    CacheLoader loader = (CacheLoader) extra;
                    Modifier2 modifier = (Modifier2) first;
                    Composer composer = (Composer) second;
                    ((Integer) third).getClass();
                    // Unlike the other composable branches, this one has no skip test. It always
                    // runs inside a replaceable group and returns a Modifier instead of Unit.
                    composer.startReplaceableGroup(-102778667);
                    Object scopeValue = composer.rememberedValue();
                    if (scopeValue == emptyMarker) {
                        // The coroutine scope holder and the state starting at null are created
                        // once. holder2 comes from rememberStateHolder with the current action on
                        // each pass.
                        scopeValue = UiHelpers2.rememberCoroutineContextHolder(composer);
                        composer.updateRememberedValue(scopeValue);
                    }
                    LaunchScope coroutineScope = (LaunchScope) scopeValue;
                    Object nullValue = composer.rememberedValue();
                    if (nullValue == emptyMarker) {
                        nullValue = UiHelpers3.createMutableState(null);
                        composer.updateRememberedValue(nullValue);
                    }
                    ObservableState holder = (ObservableState) nullValue;
                    ObservableState holder2 = UiHelpers3.rememberStateHolder(action, composer);
                    boolean loaderChanged = composer.changed(loader);
                    Object callbackValue = composer.rememberedValue();
                    // The callback captures holder and loader. It is rebuilt when loader changes
                    // and is then registered through rememberCallbackOne with loader.
                    if (loaderChanged || callbackValue == emptyMarker) {
                        callbackValue = new CallbackLambda(8, holder, loader);
                        composer.updateRememberedValue(callbackValue);
                    }
                    UiHelpers2.rememberCallbackOne(loader, (Function1) callbackValue, composer);
                    // The pointer handler is rebuilt when the scope instance, loader or holder2
                    // changes; all three checks run because | does not short-circuit.
                    boolean pointerChanged = composer.changedInstance(coroutineScope) | composer.changed(loader) | composer.changed(holder2);
                    Object handlerValue = composer.rememberedValue();
                    if (pointerChanged || handlerValue == emptyMarker) {
                        handlerValue = new PointerInputHandler(coroutineScope, holder, loader, holder2);
                        composer.updateRememberedValue(handlerValue);
                    }
                    // pointerInput gets loader as its key and the remembered handler. The result
                    // is built on modifierBuilder and returned to the caller.
                    Modifier2 pointerModifier = PointerInput.pointerInput(modifierBuilder, loader, (PointerInputEventHandler) handlerValue);
                    composer.endGroup(false);
                    return pointerModifier;
                }
            default:
                {
                    ChipState state = (ChipState) payload;
                    ChipHost host = (ChipHost) extra;
                    PanelScope panel = (PanelScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    panel.getClass();
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(panel) ? 4 : flagValue;
                    }
                    // Same skip test as branch 0. The chip style is resolved from state.styleKey
                    // and provided around a composable lambda that captures panel, host and state.
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18 ? true : zero != 0)) {
                        LayoutExtensions.ProvideStyle(ChipStyles.INSTANCE.resolve(state.styleKey), ComposableLambdas.composableLambda(1340668788, new ComposeLambda2(panel, host, state, 25), composer), composer, 56);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Sets all three fields directly. The caller must pair kind with a payload and extra of the
     * types that branch casts to.
     */
    public ComposeLambdaDispatcher(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }
}
