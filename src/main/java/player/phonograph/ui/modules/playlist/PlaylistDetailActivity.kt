package player.phonograph.ui.modules.playlist

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import player.phonograph.model.playlist.Playlist
import player.phonograph.model.playlist.VirtualPlaylistLocation
import player.phonograph.plus.R
import unnamed.ClickAction
import unnamed.ComposeHelpers
import unnamed.DetailListBinding
import unnamed.DialogClickListener
import unnamed.DrawerMenuBuilder
import unnamed.MenuActionHandler
import unnamed.MenuItemHandler
import unnamed.MenuTinter
import unnamed.Module
import unnamed.PassThroughModule
import unnamed.PlaylistTagAction
import unnamed.SearchViewTint
import unnamed.ThemeUtil
import unnamed.TintHelper
import unnamed.ToolbarAction
import unnamed.ToolbarHelper
import unnamed.ToolbarMenuConfigurator
import unnamed.UiHelpers2
import unnamed.LastAddedObserver
import unnamed.PLAYLISTS_CHANGED
import unnamed.PlaylistMenu
import unnamed.SlidingPanelActivity
import unnamed.SongAdapter

/**
 * A playlist: its songs, a menu (the playlist rows' entries, search, the tag editor, refresh, and edit,
 * the last added interval or clean as the playlist's kind is), an edit mode in which
 * songs are dragged to a new place or swiped away, each change saved to the playlist at once, and a
 * search mode that shows the songs whose title holds the typed text.
 * Back leaves either mode first. When playlists change (out of the edit mode), the playlist is read
 * again, with its new name, and the screen closes once it is gone. Opened with the playlist in the
 * "playlist" extra.
 */
class PlaylistDetailActivity : SlidingPanelActivity() {

    lateinit var binding: DetailListBinding
    lateinit var songAdapter: SongAdapter

    private val model = ViewModelLazy(PlaylistDetailModel::class, { viewModelStore }, {
        @Suppress("DEPRECATION")
        val playlist = intent.getParcelableExtra<Playlist>(EXTRA_PLAYLIST)!!
        viewModelFactory { initializer { PlaylistDetailModel(playlist) } }
    })

    fun playlistModel(): PlaylistDetailModel = model.value

    private val editModeBack = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (playlistModel().query.value != null) searchItem?.collapseActionView() else playlistModel().editMode.value = false
        }
    }

    private var searchItem: MenuItem? = null

    private val playlistsChanged = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (playlistModel().editMode.value) return
            lifecycleScope.launch {
                val name = playlistModel().playlist.name
                if (!playlistModel().refresh(this@PlaylistDetailActivity)) return@launch finish()
                // The menu's entries act on the playlist as it is now.
                if (playlistModel().playlist.name != name) invalidateOptionsMenu()
                supportActionBar?.title = playlistModel().playlist.name
                playlistModel().load(this@PlaylistDetailActivity)
            }
        }
    }

    /** Drags move a song, swipes remove it, while the edit mode is on. */
    private val touchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.START or ItemTouchHelper.END
    ) {
        override fun isLongPressDragEnabled() = playlistModel().editMode.value && playlistModel().query.value == null
        override fun isItemViewSwipeEnabled() = isLongPressDragEnabled

        override fun onMove(recyclerView: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
            moveSong(from.bindingAdapterPosition, to.bindingAdapterPosition)
            return true
        }

        override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) = removeSong(holder.bindingAdapterPosition)
    })

    override fun createContentView(): View {
        binding = DetailListBinding.inflate(layoutInflater)
        return wrapSlidingMusicPanel(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = playlistModel().playlist.name
        // Back from the toolbar, unless this screen is the task's root.
        binding.toolbar.setNavigationOnClickListener { if (!isTaskRoot) onBackPressedDispatcher.onBackPressed() }
        ToolbarHelper.applyToolbarColor(this, binding.toolbar, ThemeUtil.themeColor(this))
        onBackPressedDispatcher.addCallback(this, editModeBack)
        songAdapter = SongAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = songAdapter
        touchHelper.attachToRecyclerView(binding.recyclerView)
        val model = playlistModel()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch { model.shownSongs.collect {
                    songAdapter.setItems(it)
                    binding.empty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                } }
                launch { model.editMode.combine(model.query) { edit, query -> edit || query != null }.collect { editModeBack.isEnabled = it } }
            }
        }
        model.load(this)
        LocalBroadcastManager.getInstance(this).registerReceiver(playlistsChanged, IntentFilter(PLAYLISTS_CHANGED))
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(playlistsChanged)
        super.onDestroy()
    }

    /** Moves the song at [from] to [to], in the list at once and then in the playlist. */
    fun moveSong(from: Int, to: Int) {
        if (from < 0 || to < 0) return
        val songs = songAdapter.dataset.toMutableList()
        songs.add(to, songs.removeAt(from))
        songAdapter.dataset = songs
        songAdapter.notifyItemMoved(from, to)
        playlistModel().moveItem(this, from, to)
    }

    /** Removes the song at [position] from the playlist. */
    fun removeSong(position: Int) {
        val song = songAdapter.dataset.getOrNull(position) ?: return
        playlistModel().deleteItem(this, song, position)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The playlist rows' menu: play, shuffle, play next, queue, add to playlist, rename, delete or clear, pin, save.
        PlaylistMenu.populate(menu, this, playlistModel().playlist)
        menuInflater.inflate(R.menu.menu_search, menu)
        searchItem = menu.findItem(R.id.search).apply {
            setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    playlistModel().editMode.value = false
                    playlistModel().query.value = ""
                    return true
                }

                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    playlistModel().query.value = null
                    return true
                }
            })
            (actionView as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String) = false

                override fun onQueryTextChange(text: String): Boolean {
                    if (playlistModel().query.value != null) playlistModel().query.value = text
                    return true
                }
            })
        }
        val color = ComposeHelpers.primaryColorForTheme(this, ThemeUtil.themeColor(this))
        MenuTinter.tintMenu(color, menu)
        SearchViewTint.tint(searchItem!!.actionView as SearchView, color)
        binding.toolbar.collapseIcon?.let { binding.toolbar.collapseIcon = TintHelper.tint(it, color) }
        val builder = DrawerMenuBuilder(menu, this)
        builder.item { it.title = getString(R.string.action_tag_editor); it.onClick = ClickAction(15, PlaylistTagAction(this, playlistModel().playlist, 3)) }
        builder.item(ToolbarMenuConfigurator(this, color, ::execute, 1))
        when ((playlistModel().playlist.location as? VirtualPlaylistLocation)?.type) {
            null -> builder.item(MenuActionHandler(this, ::execute, 1))
            // Last added: its interval (LastAddedDialog), the list following it once the dialog is gone.
            4 -> builder.item {
                it.itemId = R.id.action_setting_last_added_interval
                it.title = getString(R.string.pref_title_last_added_interval)
                it.icon = UiHelpers2.getTintedDrawable(this, R.drawable.ic_timer_white_24dp, color, 6)
                it.onClick = ClickAction(15, MenuActionHandler(this, ::execute, 0))
            }
            // Favorites: Clean (DispatchLambda4 case 2, DispatchingLambda case 20) drops the favorites whose song is gone.
            2 -> builder.item {
                it.title = getString(R.string.action_clean)
                it.icon = UiHelpers2.getTintedDrawable(this, R.drawable.ic_cleaning_bucket_24dp, color, 6)
                it.onClick = ClickAction(15) {
                    AlertDialog.Builder(this).setTitle(R.string.action_clean).setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, DialogClickListener(3, this)).show()
                }
            }
        }
        return true
    }

    /**
     * The menu's playlist actions, as [MenuItemHandler] and [LastAddedObserver] hand them on:
     * [PassThroughModule] reads the songs again, [ToolbarAction] 4 turns the edit mode on or off,
     * 8 opens the search.
     */
    fun execute(action: Module): Boolean {
        when {
            action is PassThroughModule -> playlistModel().load(this)
            action is ToolbarAction && action.kind == 4 -> {
                searchItem?.collapseActionView()
                playlistModel().editMode.value = !playlistModel().editMode.value
            }
            action is ToolbarAction && action.kind == 8 -> searchItem?.expandActionView()
        }
        return true
    }

    companion object {
        const val EXTRA_PLAYLIST = "playlist"

        fun launchIntent(context: Context, playlist: Playlist): Intent =
            Intent(context, PlaylistDetailActivity::class.java).putExtra(EXTRA_PLAYLIST, playlist)
    }
}
