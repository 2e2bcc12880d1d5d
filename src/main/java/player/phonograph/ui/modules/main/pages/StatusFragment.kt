package player.phonograph.ui.modules.main.pages

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import player.phonograph.plus.R
import unnamed.StatusBinding

/**
 * A library page's status pane, shown in place of its list (see `ListStateCollector`): a message
 * and, when given, a button with its action. [binding] is null while the fragment has no view.
 */
class StatusFragment : Fragment() {

    @JvmField
    var binding: StatusBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_status, container, false).also {
            binding = StatusBinding(it as ConstraintLayout, it.findViewById(R.id.status_text), it.findViewById(R.id.status_button))
        }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** Shows [text], and a button labelled [buttonText] running [action] when both are given. */
    fun show(@StringRes text: Int, @StringRes buttonText: Int? = null, action: View.OnClickListener? = null) {
        val binding = binding ?: return Unit.also { Log.e("StatusFragment", "Fragment is not ready!") }
        (binding.text as TextView).setText(text)
        val button = binding.button as Button
        if (buttonText != null && action != null) {
            button.setText(buttonText)
            button.setOnClickListener(action)
            button.visibility = View.VISIBLE
        } else {
            button.visibility = View.GONE
        }
        (binding.container as ConstraintLayout).visibility = View.VISIBLE
    }

    companion object {
        /**
         * [show] as the first commit calls it; [mask] is the Kotlin default-arguments mask of its
         * caller, which passes every argument itself.
         */
        @JvmStatic
        fun showWithDefaults(fragment: StatusFragment, @StringRes text: Int, buttonText: Int?, action: View.OnClickListener?, mask: Int) =
            fragment.show(text, buttonText, action)
    }
}
