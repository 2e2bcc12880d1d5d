/*
 * Builds the folders page from the library's songs. `LibraryViewModel.folders` groups songs by
 * parent directory and sorts the folders by name, and `reload` hands them to `updateData`, which
 * stores them in the view model and the folder adapter. A tap calls `open`, which saves the folder
 * list's scroll row, sets `selectedIndex` and launches `SongCollectionEmitter`. The view collects
 * `currentSongs` to swap the RecyclerView between the folder adapter and a song adapter, and
 * collects `bannerText` to show or hide the banner. `layoutManager` is set in `onCreateView`, so
 * `open` and `showFolders` must not run before the view exists.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import player.phonograph.model.Song
import player.phonograph.model.SongCollection
import player.phonograph.plus.R
import java.io.File

/**
 * The folders page's state: the library's songs the folders are made of ([songFlow]), the folders
 * ([collections]), the one shown ([selectedIndex], -1 for none) with its songs ([currentSongs]),
 * each list's first visible row by index ([positionCache], -1 for the folders) and the banner's
 * text (none above the folders).
 */
class LibraryViewModel : ViewModel() {
    val songFlow = MutableStateFlow<List<Song>>(emptyList())
    val collections = MutableStateFlow<List<SongCollection>>(emptyList())
    /**
     * A plain field rather than a flow: the `currentSongs` collector reads it on each emission, so
     * it must be set before `currentSongs` changes, as `showFolders` does.
     */
    var selectedIndex = -1
    val currentSongs = MutableStateFlow<List<Song>>(emptyList())
    /**
     * Key -1 holds the folder list's first visible row and any other key a folder's index; a
     * missing key makes the view scroll to row 0.
     */
    val positionCache = HashMap<Int, Int>()
    val bannerText = MutableStateFlow<String?>(null)

    /** The banner names the folder shown: its path and song count. */
    fun updateBannerText(context: Context, @Suppress("UNUSED_PARAMETER") force: Boolean) {
        // `getOrNull(-1)` gives null, so the banner hides while the folders show; otherwise the
        // text is the folder's `detail`, then its song count from a plural resource.
        bannerText.value = collections.value.getOrNull(selectedIndex)?.let {
            "${it.detail} · ${context.resources.getQuantityString(R.plurals.item_songs, it.songs.size, it.songs.size)}"
        }
    }

    /**
     * Example: "/music/a/x.mp3" and "/music/a/y.mp3" form one collection named "a" with detail
     * "/music/a" and two songs; a path with no parent is grouped under "".
     */
    companion object {
        /** [songs] grouped by folder, the folders by name. */
        fun folders(songs: List<Song>): List<SongCollection> =
            songs.groupBy { File(it.data).parent.orEmpty() }
                .map { (path, inFolder) -> SongCollection(File(path).name, inFolder, path) }
                .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
    }
}

/** Folders: name, then song count; a tap shows the folder's songs on [page]. */
class FolderItemConfig(private val page: BannerOwner) : ListItemDataSource<SongCollection> {
    override fun getDisplayTitle(context: Context, item: SongCollection) = item.name
    override fun getSecondaryText(context: Context, item: SongCollection) =
        context.resources.getQuantityString(R.plurals.item_songs, item.songs.size, item.songs.size)
    /**
     * The ID comes from the folder's path, not its position, so a folder keeps its ID across
     * reloads.
     */
    override fun getItemID(item: SongCollection) = item.detail.hashCode().toLong()
    override val placeholder get() = R.drawable.ic_folder_white_24dp
    /**
     * `position` indexes the same list that `updateData` stored in `host.collections`, so it
     * serves as the folder index.
     */
    override fun onClick(activity: FragmentActivity, items: List<SongCollection>, position: Int) = page.open(position)
}

/**
 * The folders page: the library's folders; a tap shows a folder's songs under a banner with its
 * path ([SongCollectionEmitter]), back shows the folders again where they were left.
 */
class BannerOwner : LibraryPage<SongCollection>() {

    private val host: LibraryViewModel by viewModels()

    /**
     * Set in `onCreateView`; `open` and `showFolders` throw if they are called before that.
     */
    lateinit var layoutManager: LinearLayoutManager

    private var banner: TextView? = null

    private var songsAdapter: DisplayAdapter<Song>? = null

    /**
     * Starts disabled; the `currentSongs` collector turns it on only while a folder is shown, so
     * back leaves the page otherwise.
     */
    private val backToFolders = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = showFolders()
    }

    fun getBannerHost(): LibraryViewModel = host

    override fun createAdapter(dataHost: FragmentActivity) = DisplayAdapter(dataHost, FolderItemConfig(this), false, false)

    override fun dataSource(): PageItems = adapter().items

    /** The folders are made of all songs in the folders page's sort mode ([collectSortedSongs]). */
    override fun reload() = adapter().reload(requireContext(), page) {
        // This call fills `host.songFlow`, which the next line reads, so the two must stay in this
        // order.
        collectSortedSongs(host, it, false)
        LibraryViewModel.folders(host.songFlow.value)
    }

    override fun updateData(data: List<SongCollection>) {
        host.collections.value = data
        @Suppress("UNCHECKED_CAST")
        (recyclerAdapter() as? DisplayAdapter<SongCollection>)?.run {
            dataset = data
            notifyDataSetChanged()
        }
        // When a folder is open, its songs are emitted again against the new folder list.
        if (host.selectedIndex >= 0) lifecycleScope.launch(block = SongCollectionEmitter(host, true, requireContext()))
    }

    /** Shows the songs of folder [index]. */
    fun open(index: Int) {
        // Saves the folder list's scroll row under -1 before the list is swapped out.
        host.positionCache[-1] = layoutManager.findFirstVisibleItemPosition()
        host.selectedIndex = index
        lifecycleScope.launch(block = SongCollectionEmitter(host, true, requireContext()))
    }

    /** Shows the folders again. */
    fun showFolders() {
        // Saves this folder's scroll row under its index, then sets -1 before emptying
        // `currentSongs`, so the collector sees folder mode off.
        host.positionCache[host.selectedIndex] = layoutManager.findFirstVisibleItemPosition()
        host.selectedIndex = -1
        host.currentSongs.value = emptyList()
        host.updateBannerText(requireContext(), true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        layoutManager = root.findViewById<RecyclerView>(R.id.recycler_view).layoutManager as LinearLayoutManager
        val text = TextView(inflater.context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding((16 * resources.displayMetrics.density).toInt(), 0, 0, 0)
            isVisible = false
        }
        banner = text
        // The banner is 48dp tall and sits at the top of the root; the list gets top padding of
        // that same height while the banner shows.
        root.addView(text, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (48 * resources.displayMetrics.density).toInt(), Gravity.TOP))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backToFolders)
        val recycler = view.findViewById<RecyclerView>(R.id.recycler_view)
        // Keeps rows from drawing into the top padding under the banner.
        recycler.clipToPadding = true
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Runs in its own coroutine because `collect` never returns, and the
                // `currentSongs` collection below would otherwise never start.
                launch {
                    host.bannerText.collect {
                        banner?.text = it
                        banner?.isVisible = it != null
                        recycler.updatePadding(top = if (it != null) banner!!.layoutParams.height else 0)
                    }
                }
                host.currentSongs.collect { songs ->
                    val inFolder = host.selectedIndex >= 0
                    backToFolders.isEnabled = inFolder
                    val shown = if (inFolder) {
                        (songsAdapter ?: DisplayAdapter(requireActivity(), SongItemConfig, true, true).also { songsAdapter = it })
                            .apply { dataset = songs; notifyDataSetChanged() }
                    } else recyclerAdapter()
                    // The scroll row is restored only when the adapter switches. Example: folder 2
                    // left at row 15 reopens at row 15, and on its first opening at row 0. New
                    // songs in the same folder keep the current scroll.
                    if (recycler.adapter !== shown) {
                        recycler.adapter = shown
                        layoutManager.scrollToPosition(host.positionCache[host.selectedIndex] ?: 0)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // `onCreateView` makes a new banner, and a new song adapter is made when a folder is next
        // shown.
        banner = null
        songsAdapter = null
        super.onDestroyView()
    }
}
