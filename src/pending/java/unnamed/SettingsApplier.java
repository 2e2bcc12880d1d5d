/*
 * Composable callback that replays a stored Artists.ToggleRow call with the arguments captured at
 * construction, using the composer it is given.
 */
package unnamed;

public final class SettingsApplier implements Function2 {
    public final boolean enabled;
    public final NoArgAction callback;
    public final ValueProvider provider;
    public final long timeoutMs;
    public final ScopeHolder scope;
    public final ToggleState state;
    public final ColorSet colors;
    public final int maxLines;
    public final int lineCount;

    /**
     * The nine arguments are stored as given and reused unchanged on every invoke.
     */
    public SettingsApplier(
            boolean enabled,
            NoArgAction callback,
            ValueProvider provider,
            long timeoutMs,
            ScopeHolder scope,
            ToggleState state,
            ColorSet colors,
            int maxLines,
            int lineCount) {
        this.enabled = enabled;
        this.callback = callback;
        this.provider = provider;
        this.timeoutMs = timeoutMs;
        this.scope = scope;
        this.state = state;
        this.colors = colors;
        this.maxLines = maxLines;
        this.lineCount = lineCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FilterCoeffs composer = (FilterCoeffs) obj;
        ((Number) obj2).intValue();
        // Only maxLines feeds the changed-flags computation, ORed with 1; lineCount is passed
        // through unchanged as the last argument. Example: maxLines 6 becomes 7 before
        // updateChangedFlags.
        int changedFlags = FloatLerp.updateChangedFlags(this.maxLines | 1);
        Artists.ToggleRow(
                this.enabled,
                this.callback,
                this.provider,
                this.timeoutMs,
                this.scope,
                this.state,
                this.colors,
                composer,
                changedFlags,
                this.lineCount);
        return Unit.INSTANCE;
    }
}
