/*
 * Builds the album screen around an AlbumDetailViewModel kept in the activity's ViewModelStore.
 * onCreate wires the toolbar and the song list, starts four collectors on the model's flows and
 * the player state, and then asks the model to load. Each collector hands its values to
 * AlbumDetailCollector with a kind number. updateAlbum fills the header from an album and calls
 * invalidateOptionsMenu, so onCreateOptionsMenu rebuilds the menu around the loaded album.
 */
package player.phonograph.ui.modules.album

import player.phonograph.ui.modules.web.WebSearchActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.Menu
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import coil.imageLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import player.phonograph.model.Album
import player.phonograph.plus.R
import player.phonograph.ui.modules.artist.ArtistDetailActivity
import unnamed.AlbumDetailBinding
import unnamed.AlbumDetailCollector
import unnamed.BottomWindowInsetsController
import unnamed.DrawerMenuBuilder
import unnamed.MenuActionMapper
import unnamed.addItem
import unnamed.ImageRequest
import unnamed.LifecycleCollector
import unnamed.SlidingPanelActivity
import unnamed.SongAdapter
import unnamed.ThemeUtil

/**
 * An album: a header with its cover, artist, song count, duration and year coloured after the
 * album, its songs, and a menu on them (play, shuffle, play next, add to queue, go to artist).
 * Opened with the album's id in [EXTRA_ALBUM_ID].
 */
class AlbumDetailActivity : SlidingPanelActivity() {

    /**
     * Set in createContentView. onCreate reads it right after super.onCreate, so that call must
     * have built the content view by then.
     */
    lateinit var viewBinding: AlbumDetailBinding
    lateinit var songAdapter: SongAdapter
    lateinit var bottomViewWindowInsetsController: BottomWindowInsetsController

    /**
     * Resolved from viewModelStore on the first call to viewModel(). The factory built here
     * constructs a view model only when the store has none of this class, so a recreated activity
     * keeps the one already loaded.
     */
    private val model = ViewModelLazy(AlbumDetailViewModel::class, { viewModelStore }, {
        // A missing extras bundle yields -1, a bundle without the key 0.
        val albumId = intent.extras?.getLong(EXTRA_ALBUM_ID) ?: -1L
        viewModelFactory { initializer { AlbumDetailViewModel(albumId) } }
    })

    fun viewModel(): AlbumDetailViewModel = model.value

    override fun createContentView(): View {
        viewBinding = AlbumDetailBinding.inflate(layoutInflater)
        return wrapSlidingMusicPanel(viewBinding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewBinding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        songAdapter = SongAdapter(this)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = songAdapter
        bottomViewWindowInsetsController = BottomWindowInsetsController(viewBinding.recyclerView)
        viewBinding.artistText.setOnClickListener {
            // Reads the album at click time, so the link follows whatever album the model holds
            // then.
            startActivity(ArtistDetailActivity.launchIntent(this, viewModel().album.value.artistId))
        }

        // Album, songs, colour and the player panel's visibility: AlbumDetailCollector kinds 0-3.
        val model = viewModel()
        // The model's flows are StateFlows, which hand each new collector their current value, so
        // starting the collectors before load loses no update. filterNotNull holds the colour back
        // until one is set.
        collect(model.album, 0)
        collect(model.songs, 1)
        collect(model.paletteColor.filterNotNull(), 2)
        collect(playerState.queueEmpty, 3)
        // Loads on the IO dispatcher in the view model's scope.
        model.load(this)
    }

    /**
     * Launched in lifecycleScope, so collection ends when the activity is destroyed.
     */
    private fun collect(flow: Flow<Any?>, kind: Int) {
        lifecycleScope.launch(
            block = LifecycleCollector(lifecycle, Lifecycle.State.CREATED, flow, AlbumDetailCollector(this, kind))
        )
    }

    /** The album's menu, as the first commit lists it: each entry built by [MenuActionMapper]. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // This is the album as held now. Before load finishes it is the empty Album(), and
        // updateAlbum's invalidateOptionsMenu rebuilds the menu with the loaded album.
        val album = viewModel().album.value
        val color = ThemeUtil.iconColor(this)
        val builder = DrawerMenuBuilder(menu, this)
        // The last argument picks the action for MenuActionMapper, numbered 0 to 8 in menu order.
        builder.addItem(R.id.action_play, getString(R.string.action_play), MenuActionMapper(this, color, this, album, 0))
        builder.addItem(R.id.action_shuffle, getString(R.string.action_shuffle_album), MenuActionMapper(this, color, this, album, 1))
        builder.addItem(R.id.action_play_next, getString(R.string.action_play_next), MenuActionMapper(this, color, this, album, 2))
        builder.addItem(R.id.action_add_to_playing_queue, getString(R.string.action_add_to_playing_queue), MenuActionMapper(this, color, this, album, 3))
        builder.addItem(R.id.action_add_to_playlist, getString(R.string.action_add_to_playlist), MenuActionMapper(this, color, this, album, 4))
        builder.addItem(R.id.action_go_to_artist, getString(R.string.action_go_to_artist), MenuActionMapper(this, color, this, album, 5))
        builder.addItem(R.id.action_tag_editor, getString(R.string.action_tag_editor), MenuActionMapper(this, color, this, album, 6))
        // Menu.NONE gives these two entries no item id.
        builder.addItem(Menu.NONE, getString(R.string.action_delete_from_device), MenuActionMapper(this, color, this, album, 7))
        builder.addItem(Menu.NONE, getString(R.string.label_wiki), MenuActionMapper(this, color, this, album, 8))
        menu.add(R.string.action_search_online).setOnMenuItemClickListener { WebSearchActivity.searchOnline(this, "album", album); true }
        return true
    }

    companion object {
        const val EXTRA_ALBUM_ID = "extra_album_id"

        /**
         * The id put here is what the model's factory lambda reads back from the extras.
         */
        fun launchIntent(context: Context, albumId: Long): Intent =
            Intent(context, AlbumDetailActivity::class.java).putExtra(EXTRA_ALBUM_ID, albumId)

        /** Shows [album] in the header (title, artist, counts, year) and loads its cover, whose palette colour the screen takes. */
        @JvmStatic
        suspend fun updateAlbum(activity: AlbumDetailActivity, album: Album) {
            val binding = activity.viewBinding
            activity.supportActionBar?.title = album.title
            activity.invalidateOptionsMenu()
            binding.artistText.text = album.artistName
            binding.songCountText.text =
                activity.resources.getQuantityString(R.plurals.item_songs, album.songCount, album.songCount)
            // A year of 0 or below shows as a dash.
            binding.yearText.text = if (album.year > 0) album.year.toString() else "-"
            // load sets the songs before the album, so they are already here when the album
            // arrives.
            val songs = activity.viewModel().songs.value
            // Durations are summed in milliseconds and divided down to whole seconds. For example,
            // three songs of 200000 ms give 600 seconds, shown as 10:00.
            binding.durationText.text = DateUtils.formatElapsedTime(songs.sumOf { it.duration } / 1000)
            // With no songs, no cover is requested and the header image stays as it was.
            val first = songs.firstOrNull() ?: return
            activity.imageLoader.enqueue(
                ImageRequest(activity) {
                    // The cover is requested for the first song.
                    data(first)
                    placeholder(R.drawable.default_album_art)
                    error(R.drawable.default_album_art)
                    target(binding.image)
                    // The header takes the cover's palette colour.
                    paletteColor(ThemeUtil.themeColor(activity)) { activity.viewModel().paletteColor.value = it }
                }
            )
        }
    }
}
