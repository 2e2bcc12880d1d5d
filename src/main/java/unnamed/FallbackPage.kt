package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import player.phonograph.plus.R

/**
 * The page shown for a library page that has no page of its own (yet): just the name of [page],
 * centered.
 */
open class FallbackPage(private val page: String? = null) : MainFragmentChild() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            text = QueueSongHelper.getCategoryLabel(resources, page)
        }
}

/** The files page: the file browser ([FileBrowserFragment]) within the main screen. */
class FilesPage : MainFragmentChild() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = R.id.fragment_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) childFragmentManager.beginTransaction().add(view.id, FileBrowserFragment()).commit()
    }
}
