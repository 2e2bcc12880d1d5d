/*
 * Two-argument check: e returns TRUE only when both y51 arguments are PostExit and config.a.e is
 * false. Every other combination returns FALSE.
 */
package unnamed;

public final class ExitPairPredicate extends q72 implements om1 {

    public final f81 config;
    public ExitPairPredicate(f81 config) {
        super(2);
        this.config = config;
    }

    @Override
    public final Object e(Object exitPair, Object current) {
        y51 initial = (y51) exitPair;
        y51 target = (y51) current;
        return Boolean.valueOf(
                y51.PostExit == initial
                        && y51.PostExit == target
                        && !config.a.e);
    }
}
