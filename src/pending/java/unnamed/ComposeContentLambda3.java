/*
 * A composable lambda with two bodies, chosen by which constructor is used. The constructor that
 * takes the view model first sets kind 1, which draws an app bar; the one that takes the state
 * first sets kind 0, which draws a Scaffold. The kind 0 body passes a new kind 1 instance, with
 * the same view model, context, state and settings, as one of the Scaffold's composable slots, so
 * a single set of captured values feeds both levels. Each body runs only when the composer asks
 * for it; otherwise it skips its group.
 */
package unnamed;

import android.content.Context;

public final class ComposeContentLambda3 implements Function2 {
    public final int kind;
    public final UiState state;
    public final ComposeViewModel viewModel;
    public final Context context;
    public final AppSettings settings;

    public ComposeContentLambda3(ComposeViewModel viewModel, Context context, UiState state, AppSettings settings) {
        // The kind 1 constructor. Its parameter order differs from the kind 0 constructor at the
        // end of the class, and that order alone decides the kind.
        kind = 1;
        this.viewModel = viewModel;
        this.context = context;
        this.state = state;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean falseValue = false;
        AppSettings settings = this.settings;
        Context context = this.context;
        ComposeViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                int flags = (Integer) changedValue;
                // When the low two bits of flags equal 2, the composer may reuse the earlier
                // output; in that case shouldExecute can return false and the group is skipped.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : falseValue)) {
                    UiState state;
                    // The integer constants are keys for composableLambda, and the trailing ints
                    // are bit masks for the Scaffold call. They must stay consistent with the
                    // argument list.
                    ScaffoldHelper.Scaffold(null, state = this.state, BuildersKt.composableLambda(1230158011, new ComposeContentLambda3(viewModel, context, state, settings), composer), null, null, null, 0, BuildersKt.composableLambda(-466750383, new SettingsLambda(23, settings), composer), false, null, 0.0F, 0L, 0L, 0L, 0L, 0L, BuildersKt.composableLambda(197199540, new ComposeLambdaDispatcher(17, settings, viewModel), composer), composer, 100663680, 130809);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerValue;
                int flags = (Integer) changedValue;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : falseValue)) {
                    AppBarHelper.AppBar(BuildersKt.composableLambda(718960247, new ComposeContentLambda2(11, viewModel, context), composer), null, BuildersKt.composableLambda(-1057114827, new ComposeContentLambda2(12, this.state, settings), composer), BuildersKt.composableLambda(-1086664724, new ComposeSettingsLambda(viewModel, settings, context, 11), composer), 0L, 0L, 0.0F, composer, 3462, 114);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    public ComposeContentLambda3(UiState state, ComposeViewModel viewModel, Context context, AppSettings settings) {
        kind = 0;
        this.state = state;
        this.viewModel = viewModel;
        this.context = context;
        this.settings = settings;
    }
}
