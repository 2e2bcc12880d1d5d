package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * The page shown for a library page that has no page of its own (yet): just the page's name,
 * centered.
 */
class FallbackPage : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            text = QueueSongHelper.getCategoryLabel(resources, arguments?.getString(ARG_PAGE))
        }

    companion object {
        const val ARG_PAGE = "page"

        @JvmStatic
        fun newInstance(page: String): FallbackPage =
            FallbackPage().apply { arguments = Bundle().apply { putString(ARG_PAGE, page) } }
    }
}
