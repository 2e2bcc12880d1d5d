package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import player.phonograph.model.pages.PagesConfig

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

/** The files page; its code is still missing. */
class FilesPage : FallbackPage(PagesConfig.FILES)

/** The folders page; its code is still missing. */
class BannerOwner : FallbackPage(PagesConfig.FOLDER)
