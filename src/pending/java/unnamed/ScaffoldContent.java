/*
 * Composable body of a clickable row holding a switch. When the composer decides the group must
 * run, it does three things. It makes a full-width modifier clickable as a toggle for the checked
 * value, emits a row node with horizontal arrangement and vertical centering, and passes a
 * remembered SwitchRowContent lambda to Dispatchers2.toggle. Otherwise it skips the whole group.
 * The shape field serves as the change callback, and showHeader serves as the checked value.
 */
package unnamed;

public final class ScaffoldContent implements Function2 {
    public final Modifier2 settings;
    public final boolean showHeader;
    public final boolean enabled;
    public final Function1 shape;
    public final ComposableBlock colors;
    public final Function2 content;
    public final ColorSet haptics;

    public ScaffoldContent(Modifier2 settings, boolean showHeader, boolean enabled, Function1 shape, ComposableBlock colors, Function2 content, ColorSet haptics) {
        this.settings = settings;
        this.showHeader = showHeader;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.content = content;
        this.haptics = haptics;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The low flag bits drive skipping: when they equal 2, the second argument is false, which
        // lets the composer skip this group if it may.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            Modifier2 fillWidthFraction = LayoutModifiers.fillWidthFraction(settings, 1.0f);
            SemanticRole role = new SemanticRole(2);
            Function1 onChange = shape;
            boolean shapeChanged = composer.changed(onChange);
            boolean checked = showHeader;
            boolean changed = shapeChanged | composer.changed(checked);
            Object object = composer.rememberedValue();
            // The handler is rebuilt only when the callback or the checked value changed, or on
            // the first run, when the slot still holds the EMPTY marker; otherwise the stored
            // handler is reused.
            if (changed || object == ComposableDefaults.EMPTY) {
                object = new ToggleHandler(onChange, checked, 1);
                composer.updateRememberedValue(object);
            }
            Function1 handler = (Function1) object;
            boolean isEnabled = enabled;
            Modifier2 applyClickableModifier = UiHelpers2.applyClickableModifier(fillWidthFraction, checked, isEnabled, role, handler);
            VerticalAlignment centerVertically = ModifierDefaults.centerVertically;
            StateHolderState measurePolicy = StateHolderUtil.rememberStateHolder(MaterialDefaults.horizontalArrangement, centerVertically, composer, 48);
            // The compound key hash is folded from long to int so it can be stored on the node.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier2 modifier = ModifierHelper.materialize(composer, applyClickableModifier);
            composer.startReusableNode();
            // While inserting, a new node is created; on later runs the existing node at this
            // position is reused.
            if (composer.inserting) {
                composer.createNode(ComposableSlotFlag.nodeFactory);
            } else {
                composer.useNode();
            }
            // These node updates follow the create-or-reuse step. They set the measure policy,
            // composition locals and key hash, apply them, and then set the modifier.
            ComposerUpdater.set(ComposerSlotKeys.setMeasurePolicy, composer, measurePolicy);
            ComposerUpdater.set(ComposerSlotKeys.setLocalMap, composer, localMap);
            Integer valueOf = hashCode;
            ComposerUpdater.set(ComposerSlotKeys.setKeyHash, composer, valueOf);
            ComposerUpdater.applyUpdates(composer);
            ComposerUpdater.set(ComposerSlotKeys.setModifier, composer, modifier);
            Dispatchers2.toggle(isEnabled, 0.0f, 0.0f, LambdaFactory.rememberLambda(561995413, new SwitchRowContent(colors, content, checked, onChange, isEnabled, haptics), composer), composer, 3072);
            // Closes the node opened by startReusableNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
