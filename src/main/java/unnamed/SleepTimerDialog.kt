/*
 * Shows the sleep-timer dialog. onCreateDialog builds an AlertDialog with set and cancel buttons
 * and a countdown started from the time left before SleepTimerClock.deadline. onStart then fills
 * the layout's seek arc, check box and time text from accent colours and stored preferences.
 * onDismiss cancels the countdown, so onCreateDialog must have set both timerUpdater and dialog
 * before it runs.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.triggertrap.seekarc.SeekArc
import player.phonograph.plus.R
import player.phonograph.ui.views.AccentColorCheckBox
import androidx.appcompat.app.AlertDialog

class SleepTimerDialog : DialogFragment() {

    private lateinit var dialog: AlertDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.action_sleep_timer)
        // Both buttons share SleepTimerClickListener and differ only by the second argument: 0 for
        // set, 1 for cancel.
        builder.setPositiveButton(R.string.action_set, SleepTimerClickListener(this, 0))
        builder.setNegativeButton(android.R.string.cancel, SleepTimerClickListener(this, 1))
        builder.setView(R.layout.dialog_sleep_timer)
        val created = builder.create()
        // remaining time until the timer's deadline, never below zero
        val timeLeft = SleepTimerClock.deadline - SystemClock.elapsedRealtime()
        // Example: a deadline 3,000 ms in the past gives timeLeft = -3000, so the countdown starts
        // from 0 instead.
        timerUpdater = SleepTimerCountDown(this, if (timeLeft < 0L) 0L else timeLeft)
        created.setOnShowListener(SleepTimerShowListener(this))
        dialog = created
        return created
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        timerUpdater.cancel()
    }


    @JvmField
    var sleepProgress = 1


    lateinit var timerUpdater: SleepTimerCountDown

    lateinit var timeDisplay: TextView


    override fun onStart() {
        super.onStart()
        // super.onStart shows the dialog, which installs the layout, so these lookups find their
        // views; each !! throws if the layout lacks the id.
        timeDisplay = dialog.findViewById<TextView>(R.id.timer_display)!!

        dialog.findViewById<SeekArc>(R.id.seek_arc)!!.apply {
            setProgressColor(AccentColors.current())
            setThumbColor(AccentColors.current())
            post(RunnableTask(26, this))

            setProgress(sleepProgress)

            setOnSeekArcChangeListener(SeekArcListener(3, this@SleepTimerDialog))
        }

        dialog.findViewById<AccentColorCheckBox>(R.id.should_finish_last_song)!!.apply {
            // The stored value is cast to Boolean, so any other type under this key throws here.
            isChecked = PreferenceStore(this.context)
                .get(ResultPair2(PreferenceKey2("sleep_timer_finish_song"), BooleanDefault(4)))
                .data as Boolean
            setOnCheckedChangeListener(CheckedListener(this, 2))
        }
        // The text comes from the saved last_sleep_timer_value preference, not from the
        // countdown's remaining time.
        timeDisplay.text = getString(
            R.string.tips_minutes,
            PreferenceStore(requireContext())
                .get(ResultPair2(PreferenceKey2("last_sleep_timer_value"), IntDefault(1)))
                .data
        )
    }


}
