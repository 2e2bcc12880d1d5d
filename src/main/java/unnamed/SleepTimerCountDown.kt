package unnamed

import android.content.DialogInterface
import android.os.CountDownTimer
import androidx.appcompat.app.AlertDialog

/**
 * Counts down the [millisLeft] of a running sleep timer in [fragment]'s cancel button, as
 * "Cancel (m:ss)", every second; at the end the button reads "Cancel" again.
 */
class SleepTimerCountDown(
    private val fragment: SleepTimerDialog,
    millisLeft: Long,
) : CountDownTimer(millisLeft, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        val seconds = (millisUntilFinished + 999) / 1000
        setText("${cancelText()} (${seconds / 60}:${"%02d".format(seconds % 60)})")
    }

    override fun onFinish() = setText(cancelText())

    private fun cancelText() = fragment.getString(android.R.string.cancel)

    private fun setText(text: String) {
        val dialog = fragment.dialog as? AlertDialog ?: return
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.text = text
    }
}
