package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import player.phonograph.mechanism.explorer.MediaPaths.ActualMediaPath
import player.phonograph.mechanism.explorer.resolveMediaPath
import player.phonograph.model.file.FileItem
import player.phonograph.plus.R
import player.phonograph.ui.views.BreadCrumbView

/** The views of layout `fragment_file_explorer`. */
class RecyclerViewBinding(val root: View) {
    val backButton: ImageButton = root.findViewById(R.id.back_button)
    val breadCrumb: BreadCrumbView = root.findViewById(R.id.bread_crumb)
    val refresh: SwipeRefreshLayout = root.findViewById(R.id.refresh)
    val recycler: FastScrollRecyclerView = root.findViewById(R.id.recycler)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            RecyclerViewBinding(inflater.inflate(R.layout.fragment_file_explorer, parent, attach))
    }
}

/** The volumes offered when going up from a volume's root: what each shows, its root path, the current one. */
class VolumeChoices(val descriptions: List<String>, @JvmField val paths: List<ActualMediaPath?>, val selection: Int)

/**
 * Keeps the fragment's back callback to the time it is resumed: put in place again on resume, taken
 * away once it has paused (a page swiped away in the main screen stays started).
 */
class FileExplorerLifecycleObserver(private val fragment: FileExplorerFragment) : DefaultLifecycleObserver {
    private fun update() {
        val model = ViewModelProvider(fragment.requireActivity())[ExplorerViewModel::class.java]
        fragment.updateBackCallback(model.pathState.value)
    }

    override fun onResume(owner: LifecycleOwner) = update()

    override fun onPause(owner: LifecycleOwner) {
        // The fragment still counts as resumed while its pause is dispatched.
        Handler(Looper.getMainLooper()).post { if (fragment.activity != null && !fragment.isResumed) update() }
    }
}

/** Collects the latest value of [this] flow while [owner] is at least created. */
fun <T> Flow<T>.collectLatestOnCreated(owner: LifecycleOwner, block: suspend (T) -> Unit) {
    owner.lifecycleScope.launch {
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) { collectLatest(block) }
    }
}

fun FastScrollRecyclerView.applyFastScrollColors(context: Context, color: Int) {
    setThumbColor(color)
    setPopupBgColor(color)
}

/**
 * Taps on files: a folder is switched to through [onSwitch], a song plays the list's songs from
 * it.
 */
class SongsRepository(private val onSwitch: (ActualMediaPath) -> Unit) : ClickActionProvider {
    override fun listClick(list: List<FileItem>, position: Int, context: Context): Boolean {
        val item = list[position]
        val content = item.content
        return when {
            item.isDirectory -> true.also { onSwitch(context.resolveMediaPath(item.file)) }
            content is FileItem.SongContent -> {
                val songs = list.mapNotNull { (it.content as? FileItem.SongContent)?.song }
                MusicPlayerRemote.playNow(songs, songs.indexOf(content.song))
            }
            else -> false
        }
    }
}
