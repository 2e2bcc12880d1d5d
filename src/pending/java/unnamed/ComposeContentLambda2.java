/*
 * A two-argument function whose kind field picks one of thirteen composable bodies, with first and
 * second holding the values that body captured. invoke takes the composer and the change flags,
 * casts the captures for that kind and emits UI: text items, themed wrappers, drawer entries, a
 * version sheet, version dialogs, cards and link lists. Most bodies test shouldCompose and call
 * skipGroup when no composition is needed. Kinds 2, 3, 4, 9 and 10 call straight into their callee
 * with fixed flags. Every branch returns UnitValue.INSTANCE.
 */
package unnamed;

import android.content.Context;

import java.util.Collection;

import player.phonograph.model.version.Version;
import player.phonograph.model.version.VersionCatalog;

public final class ComposeContentLambda2 implements TwoArgFunction {
    /**
     * Picks the body in invoke; any value outside 0–11 runs the padded drawer box in the default
     * branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * This constructor always makes kind 2 and ignores its int argument. Note the swap: the string
     * is stored in second and the collection in first.
     */
    public ComposeContentLambda2(String str, Collection collection, int i) {
        this.kind = 2;
        this.second = str;
        this.first = collection;
    }

    /**
     * Ignores the third argument and takes the kind from the fourth.
     */
    public ComposeContentLambda2(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Takes the kind first, then the two captures in order.
     */
    public ComposeContentLambda2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                LayoutModifiers2 layoutModifiers2 = (LayoutModifiers2) this.first;
                String str = (String) this.second;
                CompositionBuilder composer = (CompositionBuilder) obj;
                // Passes flag bit 0 to shouldCompose, with a second argument that is false only
                // when the low two bits equal 2: flags 6 give 6 & 3 = 2, so the argument is false.
                // When shouldCompose returns false, skipGroup keeps the output from before.
                if (composer.shouldCompose(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    TextStyleSpec textStyle = ((ThemeData) composer.readLocal(ThemeLocals.localTheme)).bodyStyle;
                    long color = ((ContentColorProvider) composer.readLocal(ContentColorLocal.localProvider)).color();
                    // Body text aligned within a column, drawn in the current content color at 92%
                    // alpha.
                    ListItemComposable.text(str, layoutModifiers2.align(ModifierBuilder.INSTANCE, ModifierDefaults.columnAlignment), ColorValues.withAlpha(color, 0.92f), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65528);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            case 1:
                ModifierTransform modifierTransform = (ModifierTransform) this.first;
                String str2 = (String) this.second;
                CompositionBuilder composer2 = (CompositionBuilder) obj;
                if (composer2.shouldCompose(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // Text in the theme's title style, aligned within a row through
                    // modifierTransform.
                    ListItemComposable.text(str2, modifierTransform.applyModifier(ModifierBuilder.INSTANCE, ModifierDefaults.rowAlignment), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeData) composer2.readLocal(ThemeLocals.localTheme)).titleStyle, composer2, 0, 0, 65532);
                } else {
                    composer2.skipGroup();
                }
                return UnitValue.INSTANCE;
            case 2:
                String str3 = (String) this.second;
                Collection collection = (Collection) this.first;
                // The incoming flags are not used here; updateFlags(7) builds the flags passed to
                // ShowCollectionSection.
                ComposeHelpers.ShowCollectionSection(str3, collection, (CompositionBuilder) obj, FloatLerp.updateFlags(7));
                return UnitValue.INSTANCE;
            case 3:
                ColorValues colorValues = (ColorValues) this.first;
                ContentSlot contentSlot = (ContentSlot) this.second;
                // Wraps the content slot in ColorThemed, with flags built from 49 and not from the
                // caller.
                ThemeKt.ColorThemed(colorValues, contentSlot, (CompositionBuilder) obj, FloatLerp.updateFlags(49));
                return UnitValue.INSTANCE;
            case 4:
                ContentColorProvider contentColorProvider = (ContentColorProvider) this.first;
                ContentSlot contentSlot2 = (ContentSlot) this.second;
                // Like kind 3, but goes through ThemedContent with a content color provider.
                ThemeKt.ThemedContent(contentColorProvider, contentSlot2, (CompositionBuilder) obj, FloatLerp.updateFlags(49));
                return UnitValue.INSTANCE;
            case 5:
                VersionCatalog versionCatalog = (VersionCatalog) this.second;
                NoArgAction noArgAction = (NoArgAction) this.first;
                CompositionBuilder composer3 = (CompositionBuilder) obj;
                if (composer3.shouldCompose(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    Context context = (Context) composer3.readLocal(CompositionLocals.localContext);
                    // The sheet state is remembered with an initial value of true.
                    ModalSheetState sheetState = QueueSongHelper.rememberBooleanState(true, composer3, 0);
                    boolean changed = composer3.instanceChanged(noArgAction);
                    Object remembered = composer3.storedValue();
                    // The dismiss callback is kept in the composer's slot and rebuilt only when
                    // noArgAction changes or nothing has been stored yet. Recomposition therefore
                    // reuses the same ForwardingAction instance.
                    if (changed || remembered == RememberSaver.EMPTY) {
                        remembered = new ForwardingAction(8, noArgAction);
                        composer3.updateStoredValue(remembered);
                    }
                    // The sheet's two content lambdas are created through composableLambda with
                    // fixed int keys, and both capture versionCatalog.
                    QueueSongHelper.showModalSheet(sheetState, null, 0L, null, 0.0f, false, (OneArgFunction) remembered, RuntimeHelpers.composableLambda(431129427, new CatalogSheetContent(noArgAction, context, versionCatalog, 10), composer3), RuntimeHelpers.composableLambda(-1031448857, new ValueContent(22, versionCatalog), composer3), composer3, 905969664, 126);
                } else {
                    composer3.skipGroup();
                }
                return UnitValue.INSTANCE;
            case 6:
                Version version = (Version) this.first;
                NoArgAction noArgAction2 = (NoArgAction) this.second;
                CompositionBuilder composer4 = (CompositionBuilder) obj;
                if (composer4.shouldCompose(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // Merges Version's stability bits with 48 for the dialog's call flags.
                    VersionItemsKt.showVersionDialog(version, noArgAction2, composer4, Version.$stable | 48);
                } else {
                    composer4.skipGroup();
                }
                return UnitValue.INSTANCE;
            case 7:
                Version version2 = (Version) this.first;
                Context context2 = (Context) this.second;
                CompositionBuilder composer5 = (CompositionBuilder) obj;
                if (composer5.shouldCompose(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // Emits a column layout node by hand: the measure policy, local map, key hash
                    // and modifier are written to the node in this order. createNode runs while
                    // inserting and useNode runs when reusing an existing node.
                    RememberedValue rememberedValue = ColumnPolicies.forArrangement(MaterialDefaults.verticalArrangement, composer5, 0);
                    int keyHash = Long.hashCode(composer5.keyHash);
                    LocalValueMap localMap = composer5.localMap();
                    Modifier2 modifier = ModifierHelper.materializeModifier(composer5, ModifierBuilder.INSTANCE);
                    UiNodeCompanion.INSTANCE.getClass();
                    composer5.startNode();
                    if (composer5.isInserting) {
                        composer5.createNode(ComposableSlotFlag.nodeFactory);
                    } else {
                        composer5.useNode();
                    }
                    ComposerUpdater.setValue(ComposerSlotKeys.setMeasurePolicy, composer5, rememberedValue);
                    ComposerUpdater.setValue(ComposerSlotKeys.setLocalMap, composer5, localMap);
                    ComposerUpdater.setValue(ComposerSlotKeys.setKeyHash, composer5, Integer.valueOf(keyHash));
                    ComposerUpdater.updateKeyHash(composer5);
                    ComposerUpdater.setValue(ComposerSlotKeys.setModifier, composer5, modifier);
                    composer5.startGroup(-1860737511);
                    // Emits one clickable row per link, in the order getLink returns them.
                    for (Version.Link link : version2.getLink()) {
                        boolean changed2 = composer5.valueChanged(context2) | composer5.valueChanged(link);
                        Object remembered2 = composer5.storedValue();
                        // Each row's open action is cached and rebuilt only when the context or
                        // that link changes.
                        if (changed2 || remembered2 == RememberSaver.EMPTY) {
                            remembered2 = new LinkOpenAction(0, context2, link);
                            composer5.updateStoredValue(remembered2);
                        }
                        MaterialDefaults.clickableItem((NoArgAction) remembered2, null, false, null, RuntimeHelpers.composableLambda(613434408, new ValueContent(21, link), composer5), composer5, 805306368, 510);
                    }
                    // endGroup(false) closes the group started for the link loop, and
                    // endGroup(true) closes the node opened by startNode.
                    composer5.endGroup(false);
                    composer5.endGroup(true);
                } else {
                    composer5.skipGroup();
                }
                return UnitValue.INSTANCE;
            case 8:
                Version version3 = (Version) this.first;
                String str4 = (String) this.second;
                CompositionBuilder composer6 = (CompositionBuilder) obj;
                if (composer6.shouldCompose(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // The card's flag comes from TextCompare.matches on the version's channel and
                    // the captured string.
                    VersionItemsKt.showVersionCard(version3, TextCompare.matches(version3.getChannel(), str4), composer6, Version.$stable);
                } else {
                    composer6.skipGroup();
                }
                return UnitValue.INSTANCE;
            case 9:
                DrawerPage drawerPage = (DrawerPage) this.first;
                TextResource textResource = (TextResource) this.second;
                // Delegates with flags built from 73, ignoring the incoming flags.
                DrawerContentKt.DrawerEntry(drawerPage, textResource, (CompositionBuilder) obj, FloatLerp.updateFlags(73));
                return UnitValue.INSTANCE;
            case 10:
                DrawerStateHolder drawerStateHolder = (DrawerStateHolder) this.first;
                DrawerPage drawerPage2 = (DrawerPage) this.second;
                // Delegates with flags built from 65.
                DrawerContentKt.DrawerEntries(drawerStateHolder, drawerPage2, (CompositionBuilder) obj, FloatLerp.updateFlags(65));
                return UnitValue.INSTANCE;
            case 11:
                TextResource textResource2 = (TextResource) this.first;
                Context context3 = (Context) this.second;
                CompositionBuilder composer7 = (CompositionBuilder) obj;
                if (composer7.shouldCompose(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // Resolves the text resource against the captured context on every composition
                    // that is not skipped.
                    ListItemComposable.text(textResource2.resolve(context3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                } else {
                    composer7.skipGroup();
                }
                return UnitValue.INSTANCE;
            default:
                DrawerModel drawerModel = (DrawerModel) this.first;
                PageModel pageModel = (PageModel) this.second;
                CompositionBuilder composer8 = (CompositionBuilder) obj;
                if (composer8.shouldCompose(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // Builds a box node with padding 16 around the drawer entries for the model's
                    // drawer state and current page. It uses the same node-writing sequence as
                    // kind 7, but only one endGroup is needed because no inner group is opened.
                    Modifier2 padded = ModifierHelper.withPadding(ModifierBuilder.INSTANCE, 16.0f);
                    final NodeAlignment policy = SpecDefaults.boxPolicy(ModifierDefaults.boxAlignment, false);
                    int keyHash2 = Long.hashCode(composer8.keyHash);
                    LocalValueMap localMap2 = composer8.localMap();
                    Modifier2 modifier2 = ModifierHelper.materializeModifier(composer8, padded);
                    UiNodeCompanion.INSTANCE.getClass();
                    composer8.startNode();
                    if (composer8.isInserting) {
                        composer8.createNode(ComposableSlotFlag.nodeFactory);
                    } else {
                        composer8.useNode();
                    }
                    ComposerUpdater.setValue(ComposerSlotKeys.setMeasurePolicy, composer8, policy);
                    ComposerUpdater.setValue(ComposerSlotKeys.setLocalMap, composer8, localMap2);
                    ComposerUpdater.setValue(ComposerSlotKeys.setKeyHash, composer8, Integer.valueOf(keyHash2));
                    ComposerUpdater.updateKeyHash(composer8);
                    ComposerUpdater.setValue(ComposerSlotKeys.setModifier, composer8, modifier2);
                    DrawerContentKt.DrawerEntries(drawerModel.drawerState, pageModel.page, composer8, 64);
                    composer8.endGroup(true);
                } else {
                    composer8.skipGroup();
                }
                return UnitValue.INSTANCE;
        }
    }
}
