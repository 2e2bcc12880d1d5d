package unnamed

import android.widget.CompoundButton

/**
 * Saves the sleep timer's "finish the last song" check box ([kind] 2, the only one) as the
 * setting when it changes.
 */
class CheckedListener(
    private val checkBox: CompoundButton,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        PreferenceStore(checkBox.context).set(PreferenceStore.SLEEP_TIMER_FINISH_SONG, isChecked)
    }
}
