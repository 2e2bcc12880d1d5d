package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import player.phonograph.plus.R

/**
 * The changelog of the running version (the first commit holds no changelog text, so the version
 * alone shows); OK stores it as read ([DialogClickListener] mode 0).
 */
class ChangelogDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        return AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.app_name) + " " + version)
            .setPositiveButton(android.R.string.ok, DialogClickListener(0, this))
            .create()
    }
}
