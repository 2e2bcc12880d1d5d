/*
 * Maps a value according to kind. Kind 0, the only kind the constructor sets, returns the f field
 * of a Holder, and any other kind returns the PlaybackDefaults argument itself after getClass
 * fails on null.
 */
package unnamed;

public final class ValueSelector implements Function1 {
    public final int kind;

    public ValueSelector() {
        this.kind = 0;
    }
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((Holder) obj).f;
            default:
                PlaybackDefaults coreSettings = (PlaybackDefaults) obj;
                coreSettings.getClass();
                return coreSettings;
        }
    }
}
