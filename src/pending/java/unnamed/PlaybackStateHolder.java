/*
 * Mutable holder for the repeat selection, a position and whether shuffle is on.
 */
package unnamed;

public final class PlaybackStateHolder extends ModifierHelper {

    public SelectableItem repeatState;

    public long position;
    public boolean shuffled;
}
