/*
 * A composable body that takes a composer and change flags and emits a node with a box measure
 * policy and 16.0f padding. The node holds the default icon from AppIcons, and a remembered
 * BackNavigationAction built around the handler is attached through UiHelpers4.withTag. The two
 * variants are identical except for the int given to BackNavigationAction: 0 for variant 0 and 2
 * for every other variant. When the composer reports nothing to do, the whole group is skipped.
 */
package unnamed;

public final class SwitchContentLambda implements Function2 {
    public final OnBackNavigationHandler content;
    public final int variant;

    public SwitchContentLambda (OnBackNavigationHandler onBackNavigationHandler, int i) {
        this.variant = i;
        this.content = onBackNavigationHandler;
    }

    public final Object invoke (Object obj, Object obj2) {
        EmptyComposableMarker emptyComposableMarker;
        UiComposer composer = (UiComposer) obj;
        switch (variant) {
            case 0: {
                int intValue = ((Integer) obj2).intValue();
                // The body runs when shouldExecute accepts the low flag bit together with whether
                // the low two bits differ from 2. For example, flags 2 pass (0, false) and flags 1
                // pass (1, true); otherwise the group is skipped with skipToGroupEnd.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Modifier2 padding = ModifierHelper.padding(EmptyModifier.INSTANCE, 16.0f);
                    NodeAlignment boxMeasurePolicy = SpecDefaults.boxMeasurePolicy(ModifierDefaults.DEFAULT_ALIGNMENT, false);
                    // The long compound key hash is folded to an int with Long.hashCode before it
                    // is stored on the node.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap currentLocalMap = composer.currentLocalMap();
                    // The padding modifier is materialized against the composer so it can be set
                    // on the node below.
                    Modifier2 materialize = ModifierHelper.materialize(composer, padding);
                    ComposeUiNode.Companion.getClass();
                    NodeConstructor function = LayoutNodes.CONSTRUCTOR;
                    // A new node is created only while the composer is inserting; otherwise the
                    // existing node is reused.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(function);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, locals and key hash are set before commit, and the
                    // modifier is set after it.
                    ComposerUpdater.set(ComposerSlotKeys.SET_MEASURE_POLICY, composer, boxMeasurePolicy);
                    ComposerUpdater.set(ComposerSlotKeys.SET_RESOLVED_LOCALS, composer, currentLocalMap);
                    Integer valueOf = Integer.valueOf(hashCode);
                    ComposerUpdater.set(ComposerSlotKeys.SET_COMPOSITE_KEY_HASH, composer, valueOf);
                    ComposerUpdater.commit(composer);
                    ComposerUpdater.set(ComposerSlotKeys.SET_MODIFIER, composer, materialize);
                    ImageVector defaultIcon = AppIcons.defaultIcon();
                    emptyComposableMarker = ComposableDefaults.EMPTY;
                    OnBackNavigationHandler function0 = this.content;
                    // The action is rebuilt only when the handler has changed or the slot is still
                    // empty; otherwise the remembered instance is reused.
                    boolean changed = composer.changed(function0);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == emptyComposableMarker) {
                        rememberedValue = new BackNavigationAction(function0, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The icon receives the remembered action through UiHelpers4.withTag on an
                    // empty modifier.
                    IconRenderer.renderIcon(defaultIcon, null, UiHelpers4.withTag(EmptyModifier.INSTANCE, false, null, (NoArgAction) rememberedValue, 15), 0L, composer, 48, 8);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                int intValue2 = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    Modifier2 padding2 = ModifierHelper.padding(EmptyModifier.INSTANCE, 16.0f);
                    NodeAlignment boxMeasurePolicy2 = SpecDefaults.boxMeasurePolicy(ModifierDefaults.DEFAULT_ALIGNMENT, false);
                    int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap currentLocalMap2 = composer.currentLocalMap();
                    Modifier2 materialize2 = ModifierHelper.materialize(composer, padding2);
                    ComposeUiNode.Companion.getClass();
                    NodeConstructor function2 = LayoutNodes.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(function2);
                    } else {
                        composer.useNode();
                    }
                    ComposerUpdater.set(ComposerSlotKeys.SET_MEASURE_POLICY, composer, boxMeasurePolicy2);
                    ComposerUpdater.set(ComposerSlotKeys.SET_RESOLVED_LOCALS, composer, currentLocalMap2);
                    Integer valueOf2 = Integer.valueOf(hashCode2);
                    ComposerUpdater.set(ComposerSlotKeys.SET_COMPOSITE_KEY_HASH, composer, valueOf2);
                    ComposerUpdater.commit(composer);
                    ComposerUpdater.set(ComposerSlotKeys.SET_MODIFIER, composer, materialize2);
                    ImageVector defaultIcon2 = AppIcons.defaultIcon();
                    emptyComposableMarker = ComposableDefaults.EMPTY;
                    OnBackNavigationHandler function02 = this.content;
                    boolean changed2 = composer.changed(function02);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == emptyComposableMarker) {
                        // This matches variant 0, except that the action is built with 2 instead
                        // of 0.
                        rememberedValue2 = new BackNavigationAction(function02, 2);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    IconRenderer.renderIcon(defaultIcon2, null, UiHelpers4.withTag(EmptyModifier.INSTANCE, false, null, (NoArgAction) rememberedValue2, 15), 0L, composer, 48, 8);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
