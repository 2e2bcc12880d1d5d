package player.phonograph.ui.modules.auxiliary

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import player.phonograph.model.CrashReport
import player.phonograph.plus.R
import unnamed.CrashReportClickListener
import unnamed.DeviceUtils

/**
 * Shows the [CrashReport] passed as [EXTRA_CRASH_REPORT], with device information, and lets the
 * user copy it or go back.
 */
class CrashActivity : AppCompatActivity() {

    /**
     * The whole text shown and copied: the note, device information and the stack trace.
     */
    lateinit var fullReportText: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crash)
        val report = IntentCompat.getParcelableExtra(intent, EXTRA_CRASH_REPORT, CrashReport::class.java)
        fullReportText = listOfNotNull(report?.note, DeviceUtils.deviceInfo, report?.stackTrace).joinToString("\n\n")
        findViewById<TextView>(R.id.crash_report_text).text = fullReportText
        findViewById<TextView>(R.id.button_copy).setOnClickListener(CrashReportClickListener(this, 0))
        findViewById<TextView>(R.id.button_back).setOnClickListener(CrashReportClickListener(this, 1))
    }

    companion object {
        const val EXTRA_CRASH_REPORT = "CRASH_REPORT"

        /**
         * Class flags read by the crash handler; always 0.
         */
        const val stateFlags = 0
    }
}
