/*
 * Each time it is invoked, returns a new EnabledHolder wrapping the fixed enabled flag.
 */
package unnamed;

public final class EnabledLambda extends Lambda implements NoArgAction {
    public final boolean enabled;

    public EnabledLambda(boolean enabled) {
        super(0);
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        return new EnabledHolder(enabled);
    }
}
