/*
 * Packs three composable bodies into one Function2. Each constructor fixes caseIndex and stores
 * its arguments in the shared capturedA to capturedD and flag fields. invoke switches on caseIndex
 * and casts those fields back to the types that case needs. Case 0 draws cover actions from two
 * flags and four actions, case 1 lays out a themed surface with nested content, and the default
 * case renders the settings page. Every case returns Unit.INSTANCE.
 */
package unnamed;

import java.util.List;

public final class ComposableLambdaImpl implements Function2 {
    /**
     * Always 0, 1 or 2, set only by the constructor; it decides how invoke reads every captured
     * field, so each field's runtime type depends on it.
     */
    public final int caseIndex;
    public final Object capturedB;
    public final Function capturedA;
    public final Object capturedC;
    public final boolean flagA;
    public final Object capturedD;
    public final boolean flagB;

    /**
     * Selects the settings-page branch of invoke, caseIndex 2.
     */
    public ComposableLambdaImpl(String str, NoArgAction loadCallback, List data, boolean flagA, boolean flagB, BorderStroke border, int i) {
        this.caseIndex = 2;
        this.capturedB = str;
        this.capturedA = loadCallback;
        this.capturedC = data;
        this.flagA = flagA;
        this.flagB = flagB;
        this.capturedD = border;
    }

    /**
     * Selects branch 0; the four actions go into capturedA through capturedD in the order
     * ComposeCoverActions takes them.
     */
    public ComposableLambdaImpl(boolean flagA, boolean flagB, NoArgAction retryAction, NoArgAction infoAction, NoArgAction signInAction, NoArgAction clickAction, int i) {
        this.caseIndex = 0;
        this.flagA = flagA;
        this.flagB = flagB;
        this.capturedA = retryAction;
        this.capturedB = infoAction;
        this.capturedC = signInAction;
        this.capturedD = clickAction;
    }

    /**
     * Selects branch 1, where capturedA is read back as the surface border and capturedB as its
     * content.
     */
    public ComposableLambdaImpl(BorderStroke position, Function2 value, boolean flagA, Function1 transform, boolean flagB, ColorSet colorSet) {
        this.caseIndex = 1;
        this.capturedA = position;
        this.capturedB = value;
        this.flagA = flagA;
        this.capturedC = transform;
        this.flagB = flagB;
        this.capturedD = colorSet;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Object capturedD = this.capturedD;
        Object capturedC = this.capturedC;
        Function capturedA = this.capturedA;
        Object capturedB = this.capturedB;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                // Cases 0 and 2 ignore obj2 and pass a fresh changed mask from
                // updateChangedFlags(1) instead of the caller's mask.
                int changed = RecomposeScopes.updateChangedFlags(1);
                UiHelpersKt.ComposeCoverActions(this.flagA, this.flagB, (NoArgAction) capturedA, (NoArgAction) capturedB, (NoArgAction) capturedC, (NoArgAction) capturedD, composer, changed);
                break;
            }
            case 1: {
                BorderStroke border = (BorderStroke) capturedA;
                Function2 content = (Function2) capturedB;
                Function1 transform = (Function1) capturedC;
                ColorSet colorSet = (ColorSet) capturedD;
                Composer composer2 = (Composer) obj;
                int iIntValue = (Integer) obj2;
                // Passes bit 0 of the changed mask and whether its low two bits differ from 2;
                // when shouldExecute refuses, the composer skips to the end of this group.
                if (composer2.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
                    ThemedLayouts.ThemedBackground(null, null, composer2, 0);
                    ThemedLayouts.Surface(new WeightElement(1.0f, true), border, content, composer2, 0, 0);
                    // SurfaceContent captures both flags, transform and colorSet, so those fields
                    // reach the nested content only through it.
                    ThemedLayouts.ProvideContent(ComposableLambdas.composableLambda(-1958346111, new SurfaceContent(this.flagA, transform, this.flagB, colorSet), composer2), composer2, 6);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            }
            default: {
                Composer composer3 = (Composer) obj;
                int changed = RecomposeScopes.updateChangedFlags(1);
                UiHelpers.SettingsPage((String) capturedB, (NoArgAction) capturedA, (List) capturedC, this.flagA, this.flagB, (BorderStroke) capturedD, composer3, changed);
                break;
            }
        }
        return unit;
    }
}
