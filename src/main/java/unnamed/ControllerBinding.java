/*
 * Finds each player control by id once, in the constructor, and keeps it in a final field so
 * callers never look it up again. getRoot returns the view the controls were found in, so code
 * that holds only a HasRootView can still reach it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import player.phonograph.plus.R;

/**
 * The views of the player's controls (fragment_player_controls), which PlayerButtons reads.
 * titleView shows the position and artistView the song's length, as ProgressUpdateAdapter fills
 * them. This layout has no lyrics button, so lyricsButton stays null.
 */
public final class ControllerBinding implements HasRootView {
    public final View rootView;
    public final ImageButton playPauseButton;
    public final ImageButton previousButton;
    public final ImageButton nextButton;
    public final SeekBar seekBar;
    public final ImageButton shuffleButton;
    public final ImageButton repeatButton;
    public final TextView titleView;
    public final TextView artistView;
    public final ImageButton queueButton;
    public final ImageButton lyricsButton;

    /**
     * rootView must be the inflated controls layout, because each lookup searches only its
     * subtree.
     */
    public ControllerBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id that is not in rootView's tree, so a field here is
        // null if this binding wraps a different layout.
        this.playPauseButton = rootView.findViewById(R.id.player_play_pause_fab);
        this.previousButton = rootView.findViewById(R.id.player_prev_button);
        this.nextButton = rootView.findViewById(R.id.player_next_button);
        this.seekBar = rootView.findViewById(R.id.player_progress_slider);
        this.shuffleButton = rootView.findViewById(R.id.player_shuffle_button);
        this.repeatButton = rootView.findViewById(R.id.player_repeat_button);
        this.titleView = rootView.findViewById(R.id.player_song_current_progress);
        this.artistView = rootView.findViewById(R.id.player_song_total_time);
        this.queueButton = rootView.findViewById(R.id.player_queue_button);
        this.lyricsButton = null;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
