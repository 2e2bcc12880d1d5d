/*
 * Runs the search screen. onCreate builds the toolbar, tabs and a ViewPager2 whose pages are each
 * a RecyclerView showing one ResultAdapter from results. onCreateOptionsMenu expands the search
 * field at once and routes text changes and submits to search. search cancels the previous search
 * job, queries every source on the IO dispatcher, then gives each adapter its rows on the main
 * thread. Each Row carries its own tap action, holding its result list and index, so one adapter
 * class serves every tab. Collapsing the search field closes the screen.
 */
package player.phonograph.ui.modules.search

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.phonograph.model.playlist.DatabasePlaylistLocation
import player.phonograph.model.playlist.Playlist
import player.phonograph.model.repo.loader.IAlbums
import player.phonograph.model.repo.loader.ISongs
import player.phonograph.plus.R
import unnamed.AlbumRepository2
import unnamed.ComposeHelpers
import unnamed.ArtistItemConfig
import unnamed.GenreItemConfig
import unnamed.ItemDescriptor
import unnamed.ItemViewHolder
import unnamed.MusicLibrarySettings
import unnamed.MenuTinter
import unnamed.MusicPlayerRemote
import unnamed.PlaylistDisplayConfig
import unnamed.RoomLoader
import unnamed.SearchField
import unnamed.SearchInsetsListener
import unnamed.SearchPopupWindow
import unnamed.SearchViewTint
import unnamed.PreferenceStore
import unnamed.SongsDelegate
import unnamed.ThemeUtil
import unnamed.TintHelper
import unnamed.ToolbarHelper

/**
 * Searches the library: songs by title, albums, artists, genres and the app's playlists by name,
 * and the playing queue by title, one tab each. It searches as the query is typed, or only when
 * it is submitted with the `disable_real_time_search` setting on (or the options popup's box
 * checked); an empty query shows nothing.
 * A tapped song plays, a tapped queue entry plays from there; a tapped album, artist, genre or
 * playlist opens its detail screen.
 */
class SearchActivity : AppCompatActivity() {

    /**
     * These views are looked up once in onCreate; onCreateOptionsMenu and showOptions read the
     * toolbar from here.
     */
    class ViewBinding(val toolbar: Toolbar, val tabs: TabLayout, val pager: ViewPager2)

    lateinit var viewBinding: ViewBinding
    /**
     * Assigned in onCreateOptionsMenu, so it is unset until the menu has been created.
     */
    lateinit var searchView: SearchView
    /**
     * Read from preferences in onCreate. When true, typing searches only once the text is emptied,
     * which clears the results; any other text waits for submit.
     */
    @JvmField
    var disableRealTimeSearch = false
    @JvmField
    var imeVisible = false

    /** The results shown in each tab: title and text of each row, and what a tap does. */
    val results = SearchField.ALL.associateWith { ResultAdapter() }
    /**
     * Holds the latest search. Each call to search replaces it, so only the newest query's results
     * reach the adapters.
     */
    private var searchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        viewBinding = ViewBinding(findViewById(R.id.toolbar), findViewById(R.id.tabs), findViewById(R.id.pager))
        disableRealTimeSearch = PreferenceStore.preferences(this).getBoolean("disable_real_time_search", false)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewBinding.toolbar.setNavigationOnClickListener {
            // When another screen opened this one, back navigation returns to it; as task root
            // there is nothing to return to, so the screen just finishes.
            if (!isTaskRoot) onBackPressedDispatcher.onBackPressed() else finish()
        }
        // The app bar (toolbar and tabs) takes the theme's primary colour, its texts readable on it.
        val color = ThemeUtil.themeColor(this)
        ToolbarHelper.applyToolbarColor(this, viewBinding.toolbar, color)
        viewBinding.tabs.setBackgroundColor(color)
        viewBinding.tabs.setTabTextColors(ComposeHelpers.secondaryColorForTheme(this, color), ComposeHelpers.primaryColorForTheme(this, color))
        viewBinding.tabs.setSelectedTabIndicatorColor(ComposeHelpers.primaryColorForTheme(this, color))
        // The adapter must be set before the mediator attaches, because TabLayoutMediator.attach
        // fails on a pager without an adapter.
        viewBinding.pager.adapter = PagesAdapter()
        val listener = SearchInsetsListener(this)
        // The same listener serves as the mediator's tab configuration and as the pager's
        // window-insets listener.
        TabLayoutMediator(viewBinding.tabs, viewBinding.pager, listener).attach()
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.pager, listener)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // SwitchMenuAction's branch 18, written alone: the search field fills the toolbar.
        menuInflater.inflate(R.menu.menu_search, menu)
        val item: MenuItem = menu.findItem(R.id.search)
        // Expanding at once opens the search field on arrival. Collapsing it later ends the
        // screen, and returning true lets the collapse go ahead.
        item.expandActionView()
        item.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem) = true
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean = true.also { finish() }
        })
        val searchView = item.actionView as SearchView
        searchView.queryHint = getString(R.string.tips_search_hint)
        // Without this, SearchView keeps its default width limit and would not fill the toolbar.
        searchView.maxWidth = Int.MAX_VALUE
        searchView.imeOptions = EditorInfo.IME_ACTION_SEARCH
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean = true.also { search(query) }
            // When real-time search is on, every change searches. When it is off, only an emptied
            // field searches, which clears the results.
            override fun onQueryTextChange(newText: String): Boolean =
                true.also { if (!disableRealTimeSearch || newText.isEmpty()) search(newText) }
        })
        this.searchView = searchView
        val iconColor = ComposeHelpers.primaryColorForTheme(this, ThemeUtil.themeColor(this))
        // The collapse icon is tinted only when the toolbar has one.
        viewBinding.toolbar.collapseIcon?.let { viewBinding.toolbar.collapseIcon = TintHelper.tint(it, iconColor) }
        SearchViewTint.tint(searchView, iconColor)
        // The options popup: real-time search on or off for this screen.
        menu.add(R.string.action_options).apply {
            setIcon(R.drawable.ic_more_vert_white_24dp)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener { true.also { showOptions() } }
        }
        MenuTinter.tintMenu(iconColor, menu)
        return true
    }

    /**
     * Each call builds a new popup and shows it below the toolbar, aligned to its end edge.
     */
    fun showOptions(): SearchPopupWindow =
        SearchPopupWindow(this, this).also { it.showAsDropDown(viewBinding.toolbar, 0, 0, Gravity.END) }

    /** Shows what matches [query] in each tab; nothing for a blank query. */
    fun search(query: String) {
        // Cancelling first means an older, slower query can't overwrite newer results, since
        // withContext won't resume a cancelled coroutine.
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            val context: Context = this@SearchActivity
            // A blank query skips all IO work, and every tab then gets an empty list.
            val found = if (query.isBlank()) emptyMap() else withContext(Dispatchers.IO) {
                // The queue is read once, and withIndex runs before filter, so each row keeps its
                // real queue position. For example, with a queue of [A, B, A2] and a query
                // matching the A titles, the rows play positions 0 and 2.
                val queue = MusicPlayerRemote.playingQueue
                // Every tap action holds the whole found list and its index, so tapping song i
                // plays the found songs starting at i. Playlists come unfiltered from the DAO and
                // are matched here by case-insensitive name.
                mapOf(
                    SearchField.SONGS to (SongsDelegate.INSTANCE as ISongs).searchByTitle(context, query)
                        .let { songs -> songs.mapIndexed { i, song -> Row(song.title, song.artistName) { MusicPlayerRemote.playNow(songs, i) } } },
                    SearchField.ALBUMS to (AlbumRepository2.INSTANCE as IAlbums).searchByName(context, query)
                        .let { albums -> albums.mapIndexed { i, album -> Row(album.title, album.artistName) { ItemDescriptor.DEFAULT.onClick(this@SearchActivity, albums, i) } } },
                    SearchField.ARTISTS to MusicLibrarySettings.artists(context).searchByName(context, query)
                        .let { artists -> artists.mapIndexed { i, artist -> Row(artist.name, null) { ArtistItemConfig.DEFAULT.onClick(this@SearchActivity, artists, i) } } },
                    SearchField.GENRES to MusicLibrarySettings.genres(context).searchByName(context, query)
                        .let { genres -> genres.mapIndexed { i, genre -> Row(genre.name, null) { GenreItemConfig.onClick(this@SearchActivity, genres, i) } } },
                    SearchField.PLAYLISTS to RoomLoader.database().playlistDao().all()
                        .filter { it.name.contains(query, ignoreCase = true) }
                        .map { Playlist(it.name, DatabasePlaylistLocation(it.id), it.dateAdded) }
                        .let { playlists -> playlists.mapIndexed { i, playlist -> Row(playlist.name, null) { PlaylistDisplayConfig.onClick(this@SearchActivity, playlists, i) } } },
                    SearchField.QUEUE to queue.withIndex().filter { it.value.title.contains(query, ignoreCase = true) }
                        .map { (i, song) -> Row(song.title, song.artistName) { MusicPlayerRemote.playSongAt(i) } },
                )
            }
            // This runs on the main thread after withContext returns. Any field missing from found
            // gets an empty list.
            results.forEach { (field, adapter) -> adapter.submit(found[field].orEmpty()) }
        }
    }

    /**
     * A Row built without an action does nothing when tapped.
     */
    class Row(val title: String?, val text: String?, val onClick: () -> Unit = {})

    class RowHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
        val title: TextView = view.findViewById(R.id.title)
        val text: TextView = view.findViewById(R.id.text)
    }

    class ResultAdapter : RecyclerView.Adapter<RowHolder>() {
        var rows: List<Row> = emptyList()
            private set

        /**
         * Replacing the list and calling notifyDataSetChanged redraws the whole tab, with no
         * diffing.
         */
        fun submit(rows: List<Row>) {
            this.rows = rows
            notifyDataSetChanged()
        }

        override fun getItemCount() = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list, parent, false))

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val row = rows[position]
            holder.title.text = row.title
            holder.text.text = row.text
            // Every row shows the same music-note icon, tinted for the theme, whatever kind of
            // result it is.
            holder.image.setImageResource(R.drawable.ic_music_note_white_24dp)
            holder.image.setColorFilter(ThemeUtil.iconColor(holder.itemView.context))
            // The listener is set again on each bind, so a recycled view runs its current row's
            // action.
            holder.itemView.setOnClickListener { row.onClick() }
        }
    }

    /** One list of results per [SearchField]. */
    inner class PagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * There is one page per field, in SearchField.ALL order, and onBindViewHolder uses the
         * same order, so page i shows results[SearchField.ALL[i]].
         */
        override fun getItemCount() = SearchField.ALL.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val list = RecyclerView(parent.context).apply {
                // ViewPager2 requires its pages to fill it, so each page is sized to match its
                // parent.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                layoutManager = LinearLayoutManager(parent.context)
            }
            return ItemViewHolder(list)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as RecyclerView).adapter = results[SearchField.ALL[position]]
        }
    }

    companion object {
        /** Read by [SearchInsetsListener]; no meaning of its own. */
        const val STABILITY = 0
    }
}
