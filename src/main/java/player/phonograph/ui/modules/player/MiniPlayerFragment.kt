/*
 * Binds the bar's views once its view exists and keeps them in step with the player while that
 * view is at least started. Taps go out: the button toggles playback through MusicPlayerRemote,
 * and the bar posts EXPAND to the activity-scoped panel holder. Data comes in: song and
 * playing-state flows drive the title and the drawable, and launchProgressUpdates feeds
 * onUpdateProgress.
 */
package player.phonograph.ui.modules.player

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.progressindicator.LinearProgressIndicator
import kotlinx.coroutines.launch
import player.phonograph.plus.R
import player.phonograph.ui.views.PlayPauseDrawable
import unnamed.MusicPlayerRemote
import unnamed.PanelCommand
import unnamed.PlayerStateHolder
import unnamed.PlayerViewModel
import unnamed.launchProgressUpdates
import unnamed.playingStateFlow

/**
 * The mini player docked at the bottom of the sliding panel: the progress of the playing song, its
 * title (empty when nothing is playing) and a play/pause button. Tapping it expands the panel.
 */
class MiniPlayerFragment : Fragment(R.layout.fragment_mini_player_bar) {

    private val viewModel: PlayerViewModel by activityViewModels()
    private val panelState: PlayerStateHolder by activityViewModels()

    /**
     * Assigned in onViewCreated before progress updates start; reading it any earlier throws.
     */
    lateinit var progressIndicator: LinearProgressIndicator
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.findViewById<TextView>(R.id.mini_player_title)
        progressIndicator = view.findViewById(R.id.mini_player_progress)
        // The drawable paints white: it takes the title's color to show on the bar.
        val playPause = PlayPauseDrawable().also {
            // These are the arguments the first not-playing state passes below, so the icon starts
            // in that state with no animation.
            it.update(true, false)
            it.colorFilter = PorterDuffColorFilter(title.currentTextColor, PorterDuff.Mode.SRC_IN)
        }
        view.findViewById<ImageButton>(R.id.mini_player_play_pause_button).apply {
            setImageDrawable(playPause)
            setOnClickListener { MusicPlayerRemote.togglePlayPause() }
        }
        view.setOnClickListener { panelState.fullscreenEvents.tryEmit(PanelCommand.EXPAND) }

        val owner = viewLifecycleOwner
        owner.launchProgressUpdates(::onUpdateProgress)
        owner.lifecycleScope.launch {
            // The collectors stop when the view stops and start afresh on restart, which also
            // resets first.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.songState.collect { song -> title.text = song?.title.orEmpty() } }
                launch {
                    // Only the first value after each start skips the animation: playing true then
                    // false gives update(false, false), then update(true, true).
                    var first = true
                    playingStateFlow(requireContext()).collect { playing ->
                        playPause.update(!playing, !first)
                        first = false
                    }
                }
            }
        }
    }

    fun onUpdateProgress(progress: Int, total: Int) {
        // Max goes first because the indicator clamps progress to max: with an old max of 100 and
        // a total of 240000, setting progress 5000 first would stick at 100.
        progressIndicator.max = total
        progressIndicator.progress = progress
    }
}
