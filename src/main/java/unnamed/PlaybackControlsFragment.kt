package unnamed

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import player.phonograph.model.service.RepeatMode
import player.phonograph.plus.R
import player.phonograph.ui.views.PlayPauseDrawable

/**
 * The controls of a player fragment ([TintableView], its parent): play/pause, previous, next,
 * seek bar with times, shuffle, repeat and the queue button. Clicks go to [MusicPlayerRemote];
 * the views follow [PlayerViewModel] and the play state.
 */
class PlaybackControlsFragment : Fragment(R.layout.fragment_player_controls) {

    lateinit var binding: PlayerButtons
        private set

    private val viewModel: PlayerViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val player = parentFragment as? TintableView
        binding = PlayerButtons(player?.controlsVariant ?: 0).apply {
            viewHolder = ControllerBinding(view)
            // Pause bars while playing, morphing into the play triangle when paused.
            playPauseDrawable = PlayPauseDrawable()
            updatePlayPauseIcon(PAUSED, false)
            // The buttons that resetAllButtonsScales shrinks when the panel collapses.
            shuffleButton = getShuffleButton()
            repeatButton = getRepeatButton()
            previousButton = getPreviousButton()
            nextButton = getNextButton()
            queueButton = getQueueButton()
        }
        player?.playbackControlsFragment = this
        with(binding) {
            getPlayPauseButton().setOnClickListener { MusicPlayerRemote.togglePlayPause() }
            getPreviousButton().setOnClickListener { MusicPlayerRemote.back() }
            getNextButton().setOnClickListener { MusicPlayerRemote.playNextSong() }
            getShuffleButton().setOnClickListener { MusicPlayerRemote.toggleShuffleMode() }
            getRepeatButton().setOnClickListener { MusicPlayerRemote.cycleRepeatMode() }
            getQueueButton().setOnClickListener { player?.toggleQueue() }
            getSeekBar().setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser) MusicPlayerRemote.seekTo(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }
        val owner = viewLifecycleOwner
        owner.launchProgressUpdates(::onUpdateProgress)
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.shuffleState.collect { updateShuffle(it) } }
                launch { viewModel.modeState.collect { updateRepeat(it) } }
                launch {
                    var first = true
                    playingStateFlow(requireContext()).collect {
                        binding.updatePlayPauseIcon(if (it) PLAYING else PAUSED, !first)
                        first = false
                    }
                }
            }
        }
    }

    /** [mode] is the stored shuffle mode: 0 none (button dimmed), 1 shuffle. */
    private fun updateShuffle(mode: Int) {
        binding.getShuffleButton().alpha = if (mode == ShuffleMode.SHUFFLE.value) 1f else DIMMED
    }

    private fun updateRepeat(mode: RepeatMode) {
        binding.getRepeatButton().apply {
            setImageResource(
                if (mode == RepeatMode.REPEAT_SINGLE_SONG) R.drawable.ic_repeat_one_white_24dp else R.drawable.ic_repeat_white_24dp
            )
            alpha = if (mode == RepeatMode.NONE) DIMMED else 1f
        }
    }

    /** Seek bar and the two times, as ProgressUpdateAdapter; the bar is left alone while the user drags it. */
    fun onUpdateProgress(progress: Int, total: Int) {
        val seekBar = binding.getSeekBar()
        if (!seekBar.isPressed) {
            seekBar.max = total
            seekBar.progress = progress
        }
        binding.getArtistView().text = formatShortDuration(total)
        binding.getTitleView().text = formatShortDuration(progress)
    }

    private companion object {
        const val DIMMED = 0.4f

        /** States of [PlayerButtons.updatePlayPauseIcon]: 1 shows the pause bars, 2 the play triangle. */
        const val PLAYING = 1
        const val PAUSED = 2
    }
}
