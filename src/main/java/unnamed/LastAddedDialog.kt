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
 * [forUpdateCheck] sets the update check's interval the same way, in hours to years.
 */
class LastAddedDialog : DialogFragment() {

    /** Set by [forUpdateCheck]: the dialog sets the update check's interval instead. */
    private val updateCheck get() = arguments?.getBoolean(UPDATE_CHECK) == true

    lateinit var amount: NumberPicker
    lateinit var unit: NumberPicker
    lateinit var wholeUnits: CheckBox

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val preferences = PreferenceStore.preferences(context)
        val units = if (updateCheck) CHECK_UNITS else UNITS
        val key = if (updateCheck) "check_upgrade_interval" else "last_added_cutoff_duration"
        val duration = preferences.getString(key, null) ?: if (updateCheck) "1D" else "3W"
        amount = NumberPicker(context).apply {
            minValue = 1
            maxValue = 100
            value = duration.dropLast(1).toIntOrNull() ?: 3
        }
        unit = NumberPicker(context).apply {
            displayedValues = resources.getStringArray(if (updateCheck) R.array.update_check_units else R.array.last_added_units)
            minValue = 0
            maxValue = units.length - 1
            value = units.indexOf(duration.last()).coerceAtLeast(0)
        }
        wholeUnits = CheckBox(context).apply {
            setText(R.string.last_added_whole_units)
            isChecked = preferences.getInt("last_added_cutoff_mode", 1) == -1
        }
        val view = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(LinearLayout(context).apply { addView(amount); addView(unit) })
            if (!updateCheck) addView(wholeUnits)
        }
        return AlertDialog.Builder(context)
            .setTitle(if (updateCheck) R.string.pref_title_check_for_updates_interval else R.string.pref_title_last_added_interval)
            .setView(view)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val edit = preferences.edit().putString(key, "${amount.value}${units[unit.value]}")
                if (!updateCheck) edit.putInt("last_added_cutoff_mode", if (wholeUnits.isChecked) -1 else 1)
                edit.apply()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val UNITS = "DWMY"
        private const val CHECK_UNITS = "HDWMY"
        private const val UPDATE_CHECK = "update_check"

        /** The dialog for the update check's interval ([CHECK_UPGRADE_INTERVAL], such as "1D"). */
        fun forUpdateCheck() = LastAddedDialog().apply { arguments = Bundle().apply { putBoolean(UPDATE_CHECK, true) } }
    }
}
