package unnamed

import android.content.DialogInterface

/** Starts [fragment]'s countdown of the running timer once its dialog shows. */
class SleepTimerShowListener(private val fragment: SleepTimerDialog) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        fragment.timerUpdater.start()
    }
}
