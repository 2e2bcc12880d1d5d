/*
 * Restart lambda that re-invokes ListScreen.render with the arguments captured at construction and
 * the composer it receives, returning unit.
 */
package unnamed;

import java.util.List;

public final class ComposeCallLambda implements BinaryFunction {
    public final Modifier2 modifier;
    public final String title;
    public final NoArgAction action;
    public final ActionSet actions;
    public final List firstItems;
    public final List secondItems;
    public final ComposableBlock content;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposeCallLambda(Modifier2 modifier, String title, NoArgAction action, ActionSet actions, List firstItems,
            List secondItems, ComposableBlock content, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.title = title;
        this.action = action;
        this.actions = actions;
        this.firstItems = firstItems;
        this.secondItems = secondItems;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposerHandle composerHandle = (ComposerHandle) composer;
        // Sets the lowest bit of the captured changed flags before normalising them through
        // ChangedFlags.update; the incoming changed argument is ignored.
        int flags = ChangedFlags.update(changedFlags | 1);
        ListScreen.render(modifier, title, action, actions, firstItems, secondItems, content, composerHandle, flags,
                defaultFlags);
        return UnitResult.INSTANCE;
    }
}
