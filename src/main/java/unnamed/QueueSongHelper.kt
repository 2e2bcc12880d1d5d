package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.util.Log
import androidx.fragment.app.FragmentActivity
import player.phonograph.model.CrashReport
import player.phonograph.model.playlist.Playlist
import player.phonograph.model.pages.PagesConfig
import player.phonograph.plus.R
import player.phonograph.ui.modules.auxiliary.CrashActivity
import player.phonograph.ui.modules.playlist.dialogs.ClearPlaylistDialogActivity

/**
 * Small app-wide helpers: error logging, permission texts, the dialog clearing a playlist.
 */
object QueueSongHelper {

    /** Opens the dialog deleting [playlist] (clearing it, for a smart playlist), as a playlist menu's delete entry. */
    @JvmStatic
    fun openClearPlaylistDialog(playlist: Playlist, activity: FragmentActivity) {
        activity.startActivity(ClearPlaylistDialogActivity.create(activity, listOf(playlist)))
    }

    @JvmStatic
    @JvmOverloads
    fun logError(context: Context, tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }

    /**
     * Reports an error that should not happen (a programming error) under [tag], with its
     * [throwable] if any; for now it is logged.
     */
    @JvmStatic
    @JvmOverloads
    fun showCrashDialog(context: Context, tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }

    /**
     * Reports an error that the user should know of (the first commit's UiHelpers.reportError): logs it
     * and posts it through [ErrorNotifier], whose notification opens the crash screen with its report.
     */
    @JvmStatic
    @JvmOverloads
    fun reportError(context: Context, tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
        val report = CrashReport(message, 0, Log.getStackTraceString(throwable))
        val intent = Intent(context, CrashActivity::class.java).putExtra(CrashActivity.EXTRA_CRASH_REPORT, report)
        ErrorNotifier.instance.postErrorNotification(context, tag, message, intent)
    }

    /** The system's label of [permission], or the permission itself when the system has none. */
    @JvmStatic
    fun permissionName(context: Context, permission: String): CharSequence {
        val packageManager = context.packageManager
        return try {
            packageManager.getPermissionInfo(permission, 0).loadLabel(packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            permission
        }
    }

    /** The system's description of [permission], or an empty text. */
    @JvmStatic
    fun permissionDescription(context: Context, permission: String): CharSequence {
        val packageManager = context.packageManager
        return try {
            packageManager.getPermissionInfo(permission, 0).loadDescription(packageManager) ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    /** The display name of library page [page] (a [PagesConfig] name); an unknown name is shown as it is. */
    @JvmStatic
    fun getCategoryLabel(resources: Resources, page: String?): String = when (page) {
        PagesConfig.SONG -> resources.getString(R.string.label_songs)
        PagesConfig.ALBUM -> resources.getString(R.string.label_albums)
        PagesConfig.ARTIST -> resources.getString(R.string.label_artists)
        PagesConfig.PLAYLIST -> resources.getString(R.string.label_playlists)
        PagesConfig.GENRE -> resources.getString(R.string.label_genres)
        PagesConfig.FILES -> resources.getString(R.string.label_files)
        PagesConfig.FOLDER -> resources.getString(R.string.label_folders)
        else -> page.orEmpty()
    }
}
