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
import player.phonograph.plus.R

/**
 * The controls of a player fragment ([TintableView], its parent): play/pause, previous, next,
 * seek bar with times, shuffle, repeat and the queue button. Clicks go to [MusicPlayerRemote];
 * the views follow [PlayerViewModel] and the play state.
 */
class PlaybackControlsFragment : Fragment(R.layout.fragment_player_controls) {

    lateinit var binding: PlayerControllerBinding
        private set

    private val viewModel: PlayerViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val player = parentFragment as? TintableView
        binding = PlayerControllerBinding(player?.controlsVariant ?: 0, view)
        player?.playbackControlsFragment = this
        with(binding) {
            playPauseFab.setOnClickListener { MusicPlayerRemote.togglePlayPause() }
            previousButton.setOnClickListener { MusicPlayerRemote.back() }
            nextButton.setOnClickListener { MusicPlayerRemote.playNextSong() }
            shuffleButton.setOnClickListener { MusicPlayerRemote.toggleShuffleMode() }
            repeatButton.setOnClickListener { MusicPlayerRemote.cycleRepeatMode() }
            queueButton.setOnClickListener { player?.toggleQueue() }
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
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
                launch { viewModel.shuffleState.collect { binding.updateShuffle(it) } }
                launch { viewModel.modeState.collect { binding.updateRepeat(it) } }
                launch {
                    var first = true
                    playingStateFlow(requireContext()).collect {
                        binding.updatePlayPause(it, animate = !first)
                        first = false
                    }
                }
            }
        }
    }

    fun onUpdateProgress(progress: Int, total: Int) = binding.updateProgress(progress, total)
}
