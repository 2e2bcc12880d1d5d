/*
 * Dialog that cannot be cancelled, titled from the "title" argument or, if that is missing, from
 * the process-state string, with a ComposeView showing TitleContent as its body. onCreate must run
 * before the dialog is built, because building reads the lateinit title. titleState always starts
 * at the fallback string, whatever the argument says.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.flow.MutableStateFlow
import player.phonograph.plus.R

class TitleDialogFragment : DialogFragment() {
    lateinit var title: String
    lateinit var titleState: MutableStateFlow<String>

    override fun m(): Dialog {
        val builder = DialogListDialogHolder(requireContext())
        builder.params.title = title
        builder.params.view = ComposeView(requireContext()).apply {
            setContent { TitleContent(this@TitleDialogFragment) }
        }
        builder.params.viewLayoutResId = 0
        builder.params.cancelable = false
        return builder.build().apply {
            // DialogShowListener runs once the dialog is shown, not while it is being built.
            setOnShowListener(DialogShowListener(0))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getArguments()?.getString("title") ?: getString(R.string.state_process)
        titleState = MutableStateFactory.create(getString(R.string.state_process))
    }
}
