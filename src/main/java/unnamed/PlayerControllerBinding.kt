package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import player.phonograph.model.service.RepeatMode
import player.phonograph.plus.R
import player.phonograph.ui.views.PlayPauseDrawable

/**
 * The views of a player's controls (`fragment_player_controls`) and their expand animation. In
 * [variant] 0 SlidingPanelActivity also scales and spins the play/pause button itself; in the
 * other variants it grows with the other buttons.
 */
class PlayerControllerBinding(@JvmField val variant: Int, val root: View) {

    val playPauseFab: FloatingActionButton = root.findViewById(R.id.player_play_pause_fab)
    val previousButton: ImageButton = root.findViewById(R.id.player_prev_button)
    val nextButton: ImageButton = root.findViewById(R.id.player_next_button)
    val shuffleButton: ImageButton = root.findViewById(R.id.player_shuffle_button)
    val repeatButton: ImageButton = root.findViewById(R.id.player_repeat_button)
    val queueButton: ImageButton = root.findViewById(R.id.player_queue_button)
    val seekBar: SeekBar = root.findViewById(R.id.player_progress_slider)
    val progressText: TextView = root.findViewById(R.id.player_song_current_progress)
    val durationText: TextView = root.findViewById(R.id.player_song_total_time)

    /** Pause bars while playing, morphing into the play triangle when paused. */
    val playPauseDrawable = PlayPauseDrawable().also {
        it.update(true, false)
        playPauseFab.setImageDrawable(it)
    }

    /** True while the panel is collapsed; the next expand then grows the buttons from nothing. */
    @JvmField
    var collapsed = true

    /** The expand animation, built on first use by [createAnimator] and replayed afterwards. */
    @JvmField
    var animatorSet: AnimatorSet? = null

    /** Pairs growing together, in order: previous/next, shuffle/repeat, then the queue button. */
    private val buttonGroups: List<List<View>> =
        listOf(listOf(previousButton, nextButton), listOf(shuffleButton, repeatButton), listOf(queueButton))

    fun updatePlayPause(playing: Boolean, animate: Boolean) {
        playPauseDrawable.update(!playing, animate)
    }

    /** [mode] is the stored shuffle mode: 0 none (button dimmed), 1 shuffle. */
    fun updateShuffle(mode: Int) {
        shuffleButton.alpha = if (mode == ShuffleMode.SHUFFLE.value) 1f else DIMMED
    }

    fun updateRepeat(mode: RepeatMode) {
        repeatButton.setImageResource(
            if (mode == RepeatMode.REPEAT_SINGLE_SONG) R.drawable.ic_repeat_one_white_24dp else R.drawable.ic_repeat_white_24dp
        )
        repeatButton.alpha = if (mode == RepeatMode.NONE) DIMMED else 1f
    }

    /** Seek bar and the two times; left untouched while the user drags the bar. */
    fun updateProgress(progress: Int, total: Int) {
        if (!seekBar.isPressed) {
            seekBar.max = total
            seekBar.progress = progress
        }
        progressText.text = formatShortDuration(progress)
        durationText.text = formatShortDuration(total)
    }

    /** Every button, the play/pause one included, at [scale]. */
    fun resetAllButtonsScales(scale: Float) {
        for (button in buttonGroups.flatten() + playPauseFab) {
            button.scaleX = scale
            button.scaleY = scale
        }
    }

    /**
     * For the collapsed panel: stops the expand animation and, when the controls are [resumed],
     * shrinks the buttons (variant 0 also unspins the play/pause one) so the next expand grows them.
     */
    fun collapse(resumed: Boolean) {
        if (resumed) {
            animatorSet?.cancel()
            resetAllButtonsScales(0f)
            if (variant == 0) playPauseFab.rotation = 0f
        }
        collapsed = true
    }

    companion object {
        private const val DIMMED = 0.4f
        private const val DURATION = 300L
        private const val STAGGER = 75L

        /**
         * The expand animation of [binding]: the buttons grow from 0 to full scale, group after
         * group ([STAGGER] apart). Bit 0 of [flags] puts the play/pause button first (15; 14 leaves
         * it to the caller's own animation).
         */
        @JvmStatic
        fun createAnimator(binding: PlayerControllerBinding, flags: Int): AnimatorSet {
            val groups = if (flags and 1 != 0) listOf(listOf<View>(binding.playPauseFab)) + binding.buttonGroups
            else binding.buttonGroups
            val interpolator = DecelerateInterpolator()
            val animators = ArrayList<Animator>()
            groups.forEachIndexed { index, group ->
                for (button in group) {
                    for (property in listOf(View.SCALE_X, View.SCALE_Y)) {
                        animators += ObjectAnimator.ofFloat(button, property, 0f, 1f).apply {
                            duration = DURATION
                            startDelay = index * STAGGER
                            this.interpolator = interpolator
                        }
                    }
                }
            }
            return AnimatorSet().apply { playTogether(animators) }
        }
    }
}
