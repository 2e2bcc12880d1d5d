/*
 * Composable content for the settings activity, split in two by kind. Kind 0 is the outer level:
 * it wraps a ResponsiveLayout around a remembered lambda that is a kind-1 instance sharing the
 * same state holder and activity. Kind 1 builds the screen scaffold. A remembered boolean state is
 * handed to both the top-bar and the bottom-bar lambdas, so both read and write the same flag.
 */
package unnamed;

import android.content.res.Resources;

import player.phonograph.ui.modules.setting.SettingsActivity;

public final class SettingsScreenContent implements Function2 {
    public final int kind;
    public final ScreenState stateHolder;
    public final SettingsActivity activity;
    
    public SettingsScreenContent(ScreenState fe, SettingsActivity sa, int i) {
        this.kind = i;
        this.stateHolder = fe;
        this.activity = sa;
    }
    
    @Override
    public final Object invoke(Object one, Object other) {
        switch (this.kind) {
            case 0: {
                final Composer comp = (Composer) one;
                final int flags = (Integer) other;
    
                int i = SettingsActivity.$stable;
                // The low two bits of flags come from the caller. Passing mask != 2 lets
                // shouldExecute decide whether the body runs or the whole group is skipped.
                int mask = flags & 3;
                
                if (comp.shouldExecute(flags & 1, mask != 2)) {
                    UiHelpers5.ResponsiveLayout(0L, ComposableLambdas.rememberComposableLambda(956939298, new SettingsScreenContent(stateHolder, activity, 1), comp), comp, 384);
                } else {
                    // When the body is skipped, skipToGroupEnd keeps the composer's slot position
                    // matching the earlier composition.
                    comp.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer comp = (Composer) one;
                final int flags = (Integer) other;
    
                final int i = SettingsActivity.$stable;
                int mask = flags & 3;
                
                if (comp.shouldExecute(flags & 1, mask != 2)) {
                    final Resources resources = (Resources) comp.consume(CompositionLocals.LocalResources);
                    // On the first composition the slot holds the EMPTY sentinel, so a new state
                    // starting at false is created and stored. Later recompositions get that same
                    // object back, so the flag survives recomposition.
                    Object value = comp.rememberedValue();
                    if (value == StateHolderDefaults.EMPTY) {
                        final ObservableState newState = UiHelpers3.createMutableState(Boolean.FALSE);
                        comp.updateRememberedValue(newState);
                        value = newState;
                    }
                    final ObservableState heldState = (ObservableState) value;
                    // Resources is read from the composition local and passed to the top bar
                    // together with the shared state.
                    final ComposableLambda topBarHost = ComposableLambdas.rememberComposableLambda(-61866819, new ComposeLambda2(activity, resources, heldState, 19), comp);
                    final ComposableLambda bottomBarHost = ComposableLambdas.rememberComposableLambda(1132165028, new ComposeLambdaDispatcher(12, activity, heldState), comp);
                    // The state holder goes in as the scaffold's second argument, and the bottom
                    // bar goes in near the end. The remaining arguments are nulls and zeros, left
                    // for the trailing integers to handle.
                    ScreenScaffold.compose(null, this.stateHolder, topBarHost, null, null, null, 0, null, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L, bottomBarHost, comp, 384, 131065);
                } else {
                    comp.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
