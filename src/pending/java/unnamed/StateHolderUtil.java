/*
 * Supplies a LayoutStateHolder for an arrangement and alignment during composition. The default
 * pair gets the shared DEFAULT_STATE. Any other pair gets a holder remembered in the composer,
 * replaced when either argument is reported changed.
 */
package unnamed;

public abstract class StateHolderUtil {
    public static final LayoutStateHolder DEFAULT_STATE;

    static {
        HorizontalArrangement HORIZONTAL = MaterialDefaults.DEFAULT_HORIZONTAL;
        VerticalAlignment VERTICAL = ModifierDefaults.DEFAULT_VERTICAL;

        LayoutStateHolder stateHolderDefault = new LayoutStateHolder(HORIZONTAL, VERTICAL);

        DEFAULT_STATE = stateHolderDefault;
    }

    public static final LayoutStateHolder rememberStateHolder(HorizontalArrangement horizontal, VerticalAlignment vertical, jn1 composer, int j) {
        // The default pair returns the shared instance without reading or writing a remembered
        // value.
        if (horizontal.equals(MaterialDefaults.DEFAULT_HORIZONTAL) && z12.k(vertical, ModifierDefaults.DEFAULT_VERTICAL)) {
            composer.W(-1073830487);
            composer.p(false);
            return DEFAULT_STATE;
        }

        composer.W(-1073779616);

        // both change checks run, so the composer records each argument
        int invalid = ((j & 14 ^ 6) > 4 && composer.f(horizontal) || (j & 6) == 4 ? 1 : 0)
                | (((j & 112 ^ 48) <= 32 || !composer.f(vertical)) && (j & 48) != 32 ? 0 : 1);

        Object remembered = composer.K();
        // A new holder is created and stored when an argument changed or nothing has been
        // remembered yet.
        if (invalid != 0 || remembered == ComposableDefaults.EMPTY) {
            remembered = new LayoutStateHolder(horizontal, vertical);
            composer.g0(remembered);
        }

        LayoutStateHolder obj = (LayoutStateHolder) remembered;
        composer.p(false);
        return obj;
    }
}
