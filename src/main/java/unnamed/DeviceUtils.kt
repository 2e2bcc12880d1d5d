/*
 * Builds the issue report's app, device and Android lines from package info and Build fields.
 */
package unnamed

import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import player.phonograph.App

/** What an issue report tells of the app and the device. */
object DeviceUtils {
    val deviceInfo: String
        get() {
            val app = App.instance
            val info = app.packageManager.getPackageInfo(app.packageName, 0)
            // orEmpty prints a missing versionName as nothing.
            return "App: ${app.packageName} ${info.versionName.orEmpty()} (${PackageInfoCompat.getLongVersionCode(info)})\n" +
                "Device: ${Build.MANUFACTURER} ${Build.MODEL}\n" +
                "Android: ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})"
        }
}
