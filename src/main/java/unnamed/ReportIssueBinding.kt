/*
 * Finds the report-issue layout's views by id once, when the binding is built; inflate creates the
 * layout and wraps its root in one step.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import player.phonograph.plus.R

/** The views of [ReportIssueFragment] (layout `fragment_report_issue`). */
class ReportIssueBinding(val root: View) {
    val deviceInfoCard: View = root.findViewById(R.id.device_info_card)
    val deviceInfoText: TextView = root.findViewById(R.id.device_info_text)
    val buttonSend: ImageButton = root.findViewById(R.id.button_send)

    companion object {
        // With attach true and a non-null parent, LayoutInflater returns the parent, so root and
        // every lookup are then the parent's.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ReportIssueBinding(inflater.inflate(R.layout.fragment_report_issue, parent, attach))
    }
}
