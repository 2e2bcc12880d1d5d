package unnamed

import com.triggertrap.seekarc.SeekArc
import player.phonograph.plus.R

/**
 * Follows the minutes picked on the sleep timer's seek arc ([kind] 3, the only one): at least 1;
 * they become [SleepTimerDialog.sleepProgress], are shown and saved as the last value.
 */
class SeekArcListener(
    private val kind: Int,
    private val fragment: SleepTimerDialog,
) : SeekArc.OnSeekArcChangeListener {

    override fun onProgressChanged(seekArc: SeekArc, progress: Int, fromUser: Boolean) {
        if (progress < 1) {
            seekArc.setProgress(1)
            return
        }
        fragment.sleepProgress = progress
        fragment.timeDisplay.text = fragment.getString(R.string.tips_minutes, progress)
        PreferenceStore(seekArc.context).set(PreferenceStore.LAST_SLEEP_TIMER_VALUE, progress)
    }

    override fun onStartTrackingTouch(seekArc: SeekArc) {}

    override fun onStopTrackingTouch(seekArc: SeekArc) {}
}
