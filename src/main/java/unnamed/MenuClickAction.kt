package unnamed

import android.content.Intent
import android.os.Environment
import android.os.Process
import android.provider.DocumentsContract
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.launch
import player.phonograph.plus.R
import player.phonograph.ui.modules.web.WebSearchActivity

/**
 * An entry of the main screen's More menu, by [kind]: 5 database maintenance (refresh or rebuild
 * the app's database, then the pages reload), 6 ask for the storage permissions again, 7 the system's app info, 8 restart
 * the app, 9 the web search, 10 the app's external files in a file manager.
 */
class MenuClickAction(private val activity: FragmentActivity, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            5 -> {
                val tasks = listOf(activity.refreshDatabaseTask(), activity.rebuildDatabaseTask())
                AlertDialog.Builder(activity)
                    .setTitle(R.string.label_database_maintenance)
                    .setItems(arrayOf(activity.getString(R.string.action_refresh_database), activity.getString(R.string.action_rebuild_database))) { _, which ->
                        activity.lifecycleScope.launch {
                            tasks[which](this)
                            // the library's pages read the database anew
                            LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent(ACTION_DATABASE_SYNCED))
                        }
                    }
                    .show()
            }
            6 -> activity.lifecycleScope.launch { ActivityJob(activity as BaseMusicActivity, 0).invoke(this) }
            7 -> NavigationUtils.navigateToAppDetailSetting(activity)
            8 -> {
                val launcher = activity.packageManager.getLaunchIntentForPackage(activity.packageName)!!.component
                activity.startActivity(Intent.makeRestartActivityTask(launcher))
                Process.killProcess(Process.myPid())
            }
            9 -> activity.startActivity(Intent(activity, WebSearchActivity::class.java))
            else -> {
                val files = activity.getExternalFilesDir(null) ?: Environment.getExternalStorageDirectory()
                val uri = FileProvider.getUriForFile(activity, activity.packageName, files)
                val view = Intent(Intent.ACTION_VIEW).setDataAndType(uri, DocumentsContract.Document.MIME_TYPE_DIR)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(Intent.createChooser(view, activity.getString(R.string.action_view_external_files)))
            }
        }
    }
}
