package unnamed

import android.app.Dialog
import android.os.Bundle
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import player.phonograph.plus.R

/**
 * The last added playlist's interval, as [LastAddedPlaylistReader] reads it: a number of days,
 * weeks, months or years (`last_added_cutoff_duration`, such as "3W"), counted back from now or,
 * checked, in whole calendar units (`last_added_cutoff_mode` 1 or -1). OK stores both.
 */
class LastAddedDialog : DialogFragment() {

    lateinit var amount: NumberPicker
    lateinit var unit: NumberPicker
    lateinit var wholeUnits: CheckBox

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val preferences = PreferenceStore.preferences(context)
        val duration = preferences.getString("last_added_cutoff_duration", null) ?: "3W"
        amount = NumberPicker(context).apply {
            minValue = 1
            maxValue = 100
            value = duration.dropLast(1).toIntOrNull() ?: 3
        }
        unit = NumberPicker(context).apply {
            displayedValues = resources.getStringArray(R.array.last_added_units)
            minValue = 0
            maxValue = UNITS.length - 1
            value = UNITS.indexOf(duration.last()).coerceAtLeast(0)
        }
        wholeUnits = CheckBox(context).apply {
            setText(R.string.last_added_whole_units)
            isChecked = preferences.getInt("last_added_cutoff_mode", 1) == -1
        }
        val view = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(LinearLayout(context).apply { addView(amount); addView(unit) })
            addView(wholeUnits)
        }
        return AlertDialog.Builder(context)
            .setTitle(R.string.pref_title_last_added_interval)
            .setView(view)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                preferences.edit()
                    .putString("last_added_cutoff_duration", "${amount.value}${UNITS[unit.value]}")
                    .putInt("last_added_cutoff_mode", if (wholeUnits.isChecked) -1 else 1)
                    .apply()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val UNITS = "DWMY"
    }
}
