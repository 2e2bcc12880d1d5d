/*
 * Adds playback commands, from pausing and speed to shuffle and track skipping, to the main screen
 * views.
 */
package unnamed;

import player.phonograph.model.Song;

public interface PlaybackControls extends MainScreenViews {
    void pause();

    void playSong(Song song);

    void setPlaybackSpeed(float speed);

    void setShuffleEnabled(boolean shuffled);

    void skipToNext();

    void skipToPrevious();
}
