/*
 * Holds expanded and visible flags for an animated element and renders it as a restartable
 * composition group. renderContent skips its body when nothing relevant changed. When the element
 * is visible or expanded, it remembers a suspend task keyed on this holder and starts it through
 * rememberScopeCallback. At the end of the group it registers a lambda capturing this and i as the
 * restart block.
 */
package unnamed;

public final class AnimationStateHolder {

    public long lastUpdateTime = Long.MIN_VALUE;
    public final LazyValue isExpanded = UiHelpers3.createMutableState(Boolean.FALSE);
    public final LazyValue isVisible = UiHelpers3.createMutableState(Boolean.TRUE);
    public final ItemList items = new ItemList(new TransitionSeekState[16]);

    public final void renderContent(int i, Composer composer) {
        composer.startRestartGroup(-318043801);

        // Adds 4 if this holder changed or 2 if not to the caller's flags. For example, i=0 with
        // no change gives 2, so (i1 & 3) != 2 is false.
        int i1 = (composer.changed(this) ? 4 : 2) | i;

        if (composer.shouldExecute(i1 & 1, (i1 & 3) != 2)) {
            Object obj = composer.rememberedValue();
            EmptyComposableMarker composableMarker = ComposableDefaults.EMPTY;
            // On first composition the slot holds the empty marker, so a new state starting at
            // null is created and stored.
            if (obj == composableMarker) {
                obj = UiHelpers3.createMutableState(null);
                composer.updateRememberedValue(obj);
            }

            ObservableState observableState = (ObservableState) obj;
            // When the element is both hidden and collapsed, an empty group is emitted and no task
            // is remembered or started.
            if (!((Boolean) isVisible.getValue()) && !((Boolean) isExpanded.getValue())) {
                composer.startReplaceableGroup(-143455237);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-144841960);
                boolean changed = composer.changed(this);

                Object rememberedValue = composer.rememberedValue();
                // The task is rebuilt when this holder changed or nothing was remembered yet;
                // otherwise the stored one is reused.
                if (changed || rememberedValue == composableMarker) {
                    rememberedValue = new SuspendTaskLambda(observableState, this, null, 12);
                    composer.updateRememberedValue(rememberedValue);
                }
                UiHelpers2.rememberScopeCallback((Function2) rememberedValue, composer, this);
                composer.endReplaceableGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdate scopeUpdate = composer.endRestartGroup();

        // A null result means there is no restart scope to attach the block to.
        if (scopeUpdate != null) {
            scopeUpdate.block = new TaggedLambda(this, i, 2);
        }
    }
}
