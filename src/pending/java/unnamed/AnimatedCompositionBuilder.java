/*
 * Builds a modifier inside a composition. apply keeps one CacheLoader in the composer's slot table
 * and creates a base modifier from it and the stored AnchorType. It then chains a PanelElement
 * that carries the same loader and the other four constructor values. The incoming modifier
 * argument is cast but does not feed into the returned modifier.
 */
package unnamed;

public final class AnimatedCompositionBuilder implements TernaryFunction {
    public final AnchorType transition;
    public final ShapeType scrollState;
    public final boolean enabled;
    public final PaddingSpec shape;
    public final NoArgAction onClick;

    public AnimatedCompositionBuilder(AnchorType transitionAxis, ShapeType content, boolean gapAfter, PaddingSpec spacingBefore, NoArgAction spacingAfter) {
        this.transition = transitionAxis;
        this.scrollState = content;
        this.enabled = gapAfter;
        this.shape = spacingBefore;
        this.onClick = spacingAfter;
    }

    @Override
    public final Object apply(Object modifierArg, Object composerArg, Object changedArg) {
        Modifier2 modifier = (Modifier2) modifierArg;
        UiComposer composer = (UiComposer) composerArg;
        ((Number) changedArg).intValue();
        composer.startGroup(-1525724089);
        Object cached = composer.nextSlot();
        // The CacheLoader is created only when the slot is still empty. Later recompositions reuse
        // it, so the base modifier and the panel keep sharing one instance.
        if (cached == ComposableDefaults.EMPTY) {
            cached = new CacheLoader();
            composer.updateValue(cached);
        }

        CacheLoader loader = (CacheLoader) cached;
        Modifier2 base = ShapeLoader.create(ModifierBuilder.DEFAULT, loader, this.transition);
        Modifier2 result = base.then(new PanelElement(this.scrollState, loader, null, this.enabled, this.shape, this.onClick));
        composer.endGroup(false);
        return result;
    }
}
