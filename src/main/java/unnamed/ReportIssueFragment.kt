/*
 * Shows the device information on a report-issue screen, with a send button tinted in the current
 * accent color. Tapping the info card copies that text to the clipboard and shows a toast. The
 * view binding exists only between onCreateView and onDestroyView, and onViewCreated wires up the
 * views.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment

import player.phonograph.plus.R

class ReportIssueFragment : Fragment() {

    /**
     * Built once per fragment on first access, then shared by the displayed text and the clipboard
     * copy.
     */
    private val deviceInfo: String by lazy {
        DeviceUtils.deviceInfo.toString()
    }

    private var binding: ReportIssueBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ReportIssueBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment holding views after they are destroyed. The !!
        // in onViewCreated relies on onCreateView having set it first.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.run {
            deviceInfoText.text = deviceInfo
            buttonSend.backgroundTintList = ColorStateList.valueOf(AccentColors.current())
            buttonSend.setImageDrawable(
                ThemeUtil.tintedDrawable(view.context, R.drawable.ic_send_white_24dp, Color.WHITE)
            )
            buttonSend.setOnClickListener(ReportIssueClickListener(this@ReportIssueFragment, 0))
            deviceInfoCard.setOnClickListener {
                // If the fragment has no context, the call does nothing and nothing is copied.
                context?.copyDeviceInfo()
            }
        }
    }

    fun Context.copyDeviceInfo() {
        (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText(getString(R.string.label_device_info), deviceInfo))
        Toast.makeText(this, R.string.msg_copied_device_info_to_clipboard, Toast.LENGTH_LONG).show()
    }
}
