package unnamed

import android.content.DialogInterface
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import player.phonograph.plus.R

/**
 * The buttons of [SleepTimerDialog]: [kind] 0 sets the timer to the picked minutes, any other
 * kind cancels it (and closes the dialog). Both need the music service; without it only a
 * "disconnected" notice is shown.
 */
class SleepTimerButtonListener(
    private val fragment: SleepTimerDialog,
    private val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val service = MusicPlayerRemote.service
        if (service == null) {
            AlertDialog.Builder(fragment.requireContext()).create().apply {
                setMessage(fragment.getString(R.string.tips_service_disconnected))
                show()
            }
            return
        }
        if (kind == 0) {
            val minutes = fragment.sleepProgress.toLong()
            val finishSong = SettingStore(service).get(SettingStore.SLEEP_TIMER_FINISH_SONG).data
            try {
                SleepTimerClock.set(service, minutes, finishSong)
            } catch (e: Exception) {
                QueueSongHelper.logError(service, "SleepTimer", "Failed to set sleep timer", e)
                Toast.makeText(service, fragment.getString(R.string.failed), Toast.LENGTH_SHORT).show()
                return
            }
            Toast.makeText(service, fragment.getString(R.string.msg_sleep_timer_set, minutes), Toast.LENGTH_SHORT).show()
        } else {
            try {
                SleepTimerClock.cancel(service)
                Toast.makeText(service, fragment.getString(R.string.msg_sleep_timer_canceled), Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                QueueSongHelper.logError(service, "SleepTimer", "Failed to cancel sleep timer", e)
                Toast.makeText(service, fragment.getString(R.string.failed), Toast.LENGTH_SHORT).show()
            }
            dialog.dismiss()
        }
    }
}
