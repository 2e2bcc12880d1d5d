package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object NavigationUtils {

    /** Opens the system's detail settings of this app (permissions, notifications, storage). */
    @JvmStatic
    fun navigateToAppDetailSetting(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }
}
