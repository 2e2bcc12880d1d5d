/*
 * The dialog keeps one working speed, read from the service when the dialog is created. The seek
 * bar and the text field each update that speed and redraw the other view, and OK sends it to the
 * service. Views are bound in the show listener, once the layout set on the builder is in the
 * dialog.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import player.phonograph.plus.R
import java.util.Locale
import kotlin.math.roundToInt
import androidx.appcompat.app.AlertDialog

/**
 * The player menu's playback speed dialog (MenuItemAction kind 2): speeds 0.5..2.0 map onto the
 * seek bar's 0..1500 and show as "%.2f" in the text field; OK hands the speed to the service.
 */
class SpeedControlDialog : DialogFragment() {

    private var speed = 1f

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a service the dialog starts at 1.0.
        speed = MusicPlayerRemote.service?.let { it.controller.speed } ?: 1f
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.label_speed)
            .setView(R.layout.dialog_speed_control)
            .setPositiveButton(android.R.string.ok) { _, _ -> apply() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        dialog.setOnShowListener { bind(dialog.findViewById(R.id.seek_bar)!!, dialog.findViewById(R.id.edit_text)!!) }
        return dialog
    }

    private fun bind(seekBar: SeekBar, editText: EditText) {
        show(seekBar, editText)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Changes made by show are skipped, so a typed value isn't rounded to the bar's
                // steps.
                if (!fromUser) return
                // Progress 750 gives 0.5 + 0.75 = 1.25.
                speed = 0.5f + progress / 1000f
                editText.setText(String.format(null as Locale?, "%.2f", speed))
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
        editText.setOnEditorActionListener { _, _, _ ->
            editText.text.toString().toFloatOrNull()?.let { speed = it; show(seekBar, editText) }
            false
        }
    }

    /** Speeds 0.5..2.0 map onto the seek bar range 0..1500. */
    private fun show(seekBar: SeekBar, editText: EditText) {
        // Speeds outside 0.5..2.0 pin the bar to an end: 3.0 shows 1500 and 0.2 shows 0.
        seekBar.progress = if (speed > 2.0f) 1500 else if (!(speed < 0.5f)) ((speed - 0.5f) * 1000.0f).roundToInt() else 0
        // A null locale formats with a dot, which toFloatOrNull reads back.
        editText.setText(String.format(null as Locale?, "%.2f", speed))
    }

    private fun apply() {
        val text = (dialog?.findViewById<EditText>(R.id.edit_text))?.text?.toString()?.toFloatOrNull()
        // Text that isn't a positive number keeps the working speed; other values are sent as
        // typed, without clamping.
        if (text != null && text > 0f) speed = text
        MusicPlayerRemote.service?.setPlaybackSpeed(speed)
    }
}
