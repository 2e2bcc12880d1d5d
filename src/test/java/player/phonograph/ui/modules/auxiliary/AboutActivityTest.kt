/*
 * Opens the About screen against a local catalog server and walks its buttons in order: version
 * label, licences dialog, issue report, then update check. The catalog written first holds a
 * single version, and the final assertion expects no update to be offered for it. The server's
 * address is stored under UpdateTask.CATALOG_SERVER before the activity is built, so the update
 * check reads this catalog. The check's answer is polled for: the loop sleeps and idles the main
 * looper until a toast appears or ten seconds pass.
 */
package player.phonograph.ui.modules.auxiliary

import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import player.phonograph.plus.R
import player.phonograph.stubs.VersionCatalogServer
import unnamed.PreferenceStore
import unnamed.UpdateTask
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    @Test
    fun showsVersionLicencesIssueReportAndNoUpdateForAnOlderCatalog() {
        val app = RuntimeEnvironment.getApplication()
        val catalog = File.createTempFile("version_catalog", ".json")
        catalog.writeText("""{"versions":[{"versionName":"old","versionCode":20001,"date":1,"channel":"stable"}]}""")
        VersionCatalogServer(catalog).use { server ->
            PreferenceStore(app).set(UpdateTask.CATALOG_SERVER, server.address)
            Robolectric.buildActivity(AboutActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                // The label is the app name, a space and the version name.
                assertEquals(activity.getString(R.string.app_name) + " 1.0", activity.findViewById<TextView>(R.id.app_version).text.toString())

                activity.findViewById<TextView>(R.id.button_licenses).performClick()
                val dialog = ShadowDialog.getLatestDialog() as AlertDialog
                // A non-empty adapter shows the licence dialog lists entries. It is dismissed
                // before the next button is tapped.
                assertTrue(dialog.listView.adapter.count > 0)
                dialog.dismiss()

                // The issue report copies the device info, then opens the issue tracker.
                activity.findViewById<View>(R.id.button_send).performClick()
                val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clipboard's first item must contain the device model, so the copied device
                // info includes Build.MODEL.
                assertTrue(clipboard.primaryClip!!.getItemAt(0).text.contains(Build.MODEL))
                assertEquals("https://project.example/issues", shadowOf(app).nextStartedActivity.dataString)

                // Clears earlier toasts, so the loop below waits for the toast caused by the
                // update check and not a leftover.
                ShadowToast.reset()
                activity.findViewById<TextView>(R.id.button_check_update).performClick()
                val deadline = System.currentTimeMillis() + 10_000
                while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < deadline) {
                    Thread.sleep(20)
                    shadowOf(Looper.getMainLooper()).idle()
                }
                assertEquals(activity.getString(R.string.msg_no_updates), ShadowToast.getTextOfLatestToast())
            }
        }
        // The temporary catalog is deleted only after the use block has closed the server that
        // served it.
        catalog.delete()
    }
}
