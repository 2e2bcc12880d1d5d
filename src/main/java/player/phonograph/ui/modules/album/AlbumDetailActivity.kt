package player.phonograph.ui.modules.album

import player.phonograph.ui.modules.web.WebSearchActivity
import unnamed.LastFmDialog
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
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
import unnamed.CollectionMenu
import unnamed.ImageRequest
import unnamed.LifecycleCollector
import unnamed.PaletteTarget
import unnamed.SlidingPanelActivity
import unnamed.SongAdapter
import unnamed.ThemeUtil

/**
 * An album: a header with its cover, artist, song count, duration and year coloured after the
 * album, its songs, and a menu on them (play, shuffle, play next, add to queue, go to artist).
 * Opened with the album's id in [EXTRA_ALBUM_ID].
 */
class AlbumDetailActivity : SlidingPanelActivity() {

    lateinit var viewBinding: AlbumDetailBinding
    lateinit var songAdapter: SongAdapter
    lateinit var bottomViewWindowInsetsController: BottomWindowInsetsController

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
            startActivity(ArtistDetailActivity.launchIntent(this, viewModel().album.value.artistId))
        }

        // Album, songs, colour and the player panel's visibility: AlbumDetailCollector kinds 0-3.
        val model = viewModel()
        collect(model.album, 0)
        collect(model.songs, 1)
        collect(model.paletteColor.filterNotNull(), 2)
        collect(playerState.queueEmpty, 3)
        model.load(this)
    }

    private fun collect(flow: Flow<Any?>, kind: Int) {
        lifecycleScope.launch(
            block = LifecycleCollector(lifecycle, Lifecycle.State.CREATED, flow, AlbumDetailCollector(this, kind))
        )
    }

    /** The album's menu, as the first commit lists it, with the entries whose targets exist. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val album = viewModel().album.value
        CollectionMenu.ALBUM.populate(menu, this, album)
        menu.add(Menu.NONE, R.id.action_go_to_artist, Menu.NONE, R.string.action_go_to_artist).setOnMenuItemClickListener {
            startActivity(ArtistDetailActivity.launchIntent(this, album.artistId))
            true
        }
        menu.add(R.string.label_wiki).setOnMenuItemClickListener { LastFmDialog.create("album", album).show(supportFragmentManager, "LastFmDialog"); true }
        menu.add(R.string.action_search_online).setOnMenuItemClickListener { WebSearchActivity.searchOnline(this, album); true }
        return true
    }

    companion object {
        const val EXTRA_ALBUM_ID = "extra_album_id"

        fun launchIntent(context: Context, albumId: Long): Intent =
            Intent(context, AlbumDetailActivity::class.java).putExtra(EXTRA_ALBUM_ID, albumId)

        /** Shows [album] in the header (title, artist, counts, year) and loads its cover. */
        @JvmStatic
        suspend fun updateAlbum(activity: AlbumDetailActivity, album: Album) {
            val binding = activity.viewBinding
            activity.supportActionBar?.title = album.title
            activity.invalidateOptionsMenu()
            binding.artistText.text = album.artistName
            binding.songCountText.text =
                activity.resources.getQuantityString(R.plurals.item_songs, album.songCount, album.songCount)
            binding.yearText.text = if (album.year > 0) album.year.toString() else "-"
            val songs = activity.viewModel().songs.value
            binding.durationText.text = DateUtils.formatElapsedTime(songs.sumOf { it.duration } / 1000)
            val first = songs.firstOrNull() ?: return
            // The cover's colour (the mean of its pixels, the theme's on a failed load) colours the header.
            val colorOf = { color: Color -> activity.viewModel().paletteColor.value = color.toArgb() }
            activity.imageLoader.enqueue(
                ImageRequest(activity) {
                    data(first)
                    palette(true)
                    error(R.drawable.default_album_art)
                    builder.target(PaletteTarget(ThemeUtil.themeColor(activity),
                        { bitmap, color -> binding.image.setImageBitmap(bitmap); colorOf(color) },
                        { drawable, color -> binding.image.setImageDrawable(drawable); colorOf(color) }))
                }
            )
        }
    }
}
