/*
 * Checks both ends of crash reporting. First, CrashActivity shows and copies a CrashReport passed
 * under the CRASH_REPORT extra. Second, the installed default uncaught-exception handler starts
 * that activity. The second test swaps in a security manager so that the handler's System.exit
 * throws a SecurityException instead of ending the process; the finally block removes it again
 * even when the assertion fails. The started intent is then read from the application shadow, and
 * its parcelled report is compared with the trace Log builds for the same exception.
 */
package player.phonograph.ui.modules.auxiliary

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.IntentCompat
import java.security.Permission
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.phonograph.model.CrashReport
import player.phonograph.plus.R

@RunWith(RobolectricTestRunner::class)
class CrashActivityTest {

    @Test
    fun showsTheReportFromItsIntentAndCopiesIt() {
        val context = RuntimeEnvironment.getApplication()
        val report = CrashReport("Application crashed and exited by boom", 128, "at a.b.C.d(C.kt:1)")
        val intent = Intent(context, CrashActivity::class.java).putExtra("CRASH_REPORT", report)
        Robolectric.buildActivity(CrashActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            val shown = activity.findViewById<TextView>(R.id.crash_report_text).text.toString()
            // The shown text equals the activity's full report text, begins with the note and ends
            // with the stack trace, so anything the activity adds sits between those two.
            assertEquals(activity.fullReportText, shown)
            assertTrue(shown.startsWith(report.note))
            assertTrue(shown.endsWith(report.stackTrace))

            // Copy must place exactly the shown text as the first clip item.
            activity.findViewById<TextView>(R.id.button_copy).performClick()
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals(shown, clipboard.primaryClip!!.getItemAt(0).text.toString())
        }
    }

    @Test
    fun uncaughtExceptionOpensCrashActivityWithItsStackTrace() {
        val app = RuntimeEnvironment.getApplication()
        val error = IllegalStateException("boom")
        // CrashHandler ends the process with System.exit: refused here, so the test runner lives on.
        @Suppress("DEPRECATION")
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
            // All other permission checks pass, so while this manager is installed only exiting is
            // refused.
            override fun checkPermission(perm: Permission) {}
        })
        try {
            assertThrows(SecurityException::class.java) {
                // Calls whatever handler the app installed as the default, on the test thread. It
                // runs up to its exit call, which throws here.
                Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), error)
            }
        } finally {
            @Suppress("DEPRECATION")
            System.setSecurityManager(null)
        }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CrashActivity::class.java.name, intent.component!!.className)
        val report = IntentCompat.getParcelableExtra(intent, "CRASH_REPORT", CrashReport::class.java)!!
        // The report must carry exactly what Log.getStackTraceString gives for the same error.
        assertEquals(Log.getStackTraceString(error), report.stackTrace)
    }
}
