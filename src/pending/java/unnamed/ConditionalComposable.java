/*
 * Replays one of two ComposeHelpers calls with two strings, using the composer passed as the first
 * argument. Kind 0 calls ShowTitledPanel and any other kind calls ShowOptionalSubtitle. Both pass
 * changed with its lowest bit forced on through ChangedFlagsUtil.updateFlags; for example, changed
 * 2 becomes 3 before the update.
 */
package unnamed;

public final class ConditionalComposable implements om1 {
    public final int kind;
    public final String first;
    public final String second;
    public final int changed;

    public ConditionalComposable(String first, int changed, int kind, String second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object e(Object o, Object o2) {
        int kind = this.kind;
        Unit unit = Unit.a;
        int changed = this.changed;
        String second = this.second;
        String first = this.first;
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        switch (kind) {
            case 0:
                ComposeHelpers.ShowTitledPanel(first, second, composer, ChangedFlagsUtil.updateFlags(changed | 1));
                return unit;
            default:
                ComposeHelpers.ShowOptionalSubtitle(first, second, composer, ChangedFlagsUtil.updateFlags(changed | 1));
                return unit;
        }
    }
}
