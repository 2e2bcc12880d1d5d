package unnamed

import androidx.appcompat.app.AlertDialog

/** Helpers of the app's dialogs. */
object ComposeUtils {

    /** Colours the buttons of a dialog just shown with the app's accent colour. */
    @JvmStatic
    fun onDialogShown(dialog: AlertDialog) {
        val color = AccentColors.current()
        for (which in intArrayOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL)) {
            dialog.getButton(which)?.setTextColor(color)
        }
    }
}
