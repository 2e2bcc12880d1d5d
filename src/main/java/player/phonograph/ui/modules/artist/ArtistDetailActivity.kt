package player.phonograph.ui.modules.artist

import player.phonograph.ui.modules.web.WebSearchActivity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.phonograph.model.Artist
import player.phonograph.plus.R
import unnamed.AlbumItemAdapter
import unnamed.ArtistDetailBinding
import unnamed.ArtistActionItem
import unnamed.ArtistMenuListener
import unnamed.DrawerMenuBuilder
import unnamed.ImagePicker
import unnamed.addItem
import unnamed.CustomArtistImageStore
import unnamed.BooleanDefault
import unnamed.ResultPair2
import unnamed.PreferenceKey2
import unnamed.PreferenceStore
import unnamed.YearAlbumItem
import unnamed.ResetArtistImageTask
import unnamed.SlidingPanelActivity
import unnamed.SongAdapter
import unnamed.ThemeUtil

/**
 * An artist: a header with the artist's image (a custom one when set) and counts, the artist's
 * albums and songs, and a menu (play, shuffle, play next, add to queue, set or reset the artist
 * image). Opened with the artist's id in [EXTRA_ARTIST_ID].
 */
class ArtistDetailActivity : SlidingPanelActivity() {

    lateinit var viewBinding: ArtistDetailBinding
    lateinit var songAdapter: SongAdapter
    lateinit var albumAdapter: AlbumItemAdapter

    private val model = ViewModelLazy(ArtistDetailViewModel::class, { viewModelStore }, {
        // A missing extras bundle yields -1, a bundle without the key 0.
        val artistId = intent.extras?.getLong(EXTRA_ARTIST_ID) ?: -1L
        viewModelFactory { initializer { ArtistDetailViewModel(artistId) } }
    })

    fun detailModel(): ArtistDetailViewModel = model.value

    /** Picks an image from storage for the custom artist image ([ArtistMenuListener]). */
    @JvmField
    val imagePicker = ImagePicker(this)

    override fun createContentView(): View {
        viewBinding = ArtistDetailBinding.inflate(layoutInflater)
        return wrapSlidingMusicPanel(viewBinding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewBinding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        songAdapter = SongAdapter(this)
        viewBinding.albumRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        setUpAlbumAdapter()
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = songAdapter

        val model = detailModel()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch { model.artist.collect { artist ->
                    if (artist == null) return@collect
                    supportActionBar?.title = artist.name
                    invalidateOptionsMenu()
                    viewBinding.albumCountText.text =
                        resources.getQuantityString(R.plurals.item_albums, artist.albumCount, artist.albumCount)
                    viewBinding.songCountText.text =
                        resources.getQuantityString(R.plurals.item_songs, artist.songCount, artist.songCount)
                    showImage()
                } }
                launch { model.albums.collect { albumAdapter.dataset = it; albumAdapter.notifyDataSetChanged() } }
                launch { model.songs.collect { songAdapter.setItems(it) } }
            }
        }
        model.load(this)
    }

    /** The artist screen's own "Coloured footers" setting. */
    private val coloredFooters get() = PreferenceStore(this).get(ResultPair2(PreferenceKey2("album_artist_colored_footers"), BooleanDefault(4)))

    /** The artist's albums as cards with their year (YearAlbumItem), footers coloured after the covers when [coloredFooters] is on. */
    private fun setUpAlbumAdapter() {
        val config = YearAlbumItem(coloredFooters.data)
        val albums = if (::albumAdapter.isInitialized) albumAdapter.dataset else emptyList()
        albumAdapter = AlbumItemAdapter(this, config, false, true).apply {
            itemLayout = config.getLayoutStyle_3gSN59Y()
            usePalette = config.getUsePalette()
            dataset = albums
        }
        viewBinding.albumRecyclerView.adapter = albumAdapter
    }

    /** The artist's image from the app's image loader (a custom one first), else the artist placeholder. */
    private fun showImage() {
        val artist = detailModel().artist.value ?: return
        viewBinding.image.load(artist) {
            placeholder(R.drawable.ic_person_white_24dp)
            error(R.drawable.ic_person_white_24dp)
        }
    }

    /** Copies the picked image into the custom artist image store and shows it. */
    suspend fun setArtistImage(uri: Uri) {
        val artist = detailModel().artist.value ?: return
        withContext(Dispatchers.IO) { CustomArtistImageStore(this@ArtistDetailActivity).setCustomArtistImage(artist.id, artist.name, uri) }
        showImage()
    }

    /** Removes [artist]'s custom image (ResetArtistImageTask) and shows the placeholder again. */
    suspend fun resetArtistImage(artist: Artist) {
        val store = CustomArtistImageStore(this)
        withContext(Dispatchers.IO) { ResetArtistImageTask(store, artist.id, artist.name, this@ArtistDetailActivity, null).invokeSuspend(Unit) }
        showImage()
    }

    /** The artist's menu, as the first commit lists it: each entry built by [ArtistActionItem]. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val artist = detailModel().artist.value ?: return false
        val color = ThemeUtil.iconColor(this)
        val builder = DrawerMenuBuilder(menu, this)
        fun entry(id: Int, title: Int, type: Int) = builder.addItem(id, getString(title), ArtistActionItem(this, color, this, artist, type))
        entry(R.id.action_play, R.string.action_play, 0)
        entry(R.id.action_shuffle, R.string.action_shuffle_artist, 1)
        entry(R.id.action_play_next, R.string.action_play_next, 2)
        entry(R.id.action_add_to_playing_queue, R.string.action_add_to_playing_queue, 3)
        entry(R.id.action_add_to_playlist, R.string.action_add_to_playlist, 4)
        entry(R.id.action_set_artist_image, R.string.action_set_artist_image, 5)
        entry(R.id.action_reset_artist_image, R.string.action_reset_artist_image, 6)
        entry(R.id.action_tag_editor, R.string.action_tag_editor, 7)
        entry(Menu.NONE, R.string.action_delete_from_device, 8)
        entry(Menu.NONE, R.string.label_biography, 9)
        menu.add(R.string.action_search_online).setOnMenuItemClickListener { WebSearchActivity.searchOnline(this, "artist", artist); true }
        menu.add(R.string.label_colored_footers).setCheckable(true).setChecked(coloredFooters.data).setOnMenuItemClickListener { item ->
            coloredFooters.set(!coloredFooters.data)
            item.isChecked = coloredFooters.data
            setUpAlbumAdapter()
            true
        }
        return true
    }

    companion object {
        const val EXTRA_ARTIST_ID = "extra_artist_id"

        fun launchIntent(context: Context, artistId: Long): Intent =
            Intent(context, ArtistDetailActivity::class.java).putExtra(EXTRA_ARTIST_ID, artistId)
    }
}
