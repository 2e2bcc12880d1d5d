package player.phonograph.ui.modules.auxiliary

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
            assertEquals(activity.fullReportText, shown)
            assertTrue(shown.startsWith(report.note))
            assertTrue(shown.endsWith(report.stackTrace))

            activity.findViewById<TextView>(R.id.button_copy).performClick()
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals(shown, clipboard.primaryClip!!.getItemAt(0).text.toString())
        }
    }
}
