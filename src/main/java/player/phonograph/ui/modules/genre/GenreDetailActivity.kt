/*
 * Shows one genre's songs in a list inside the sliding music panel, with the genre's name as the
 * toolbar title. The view model is built lazily from the intent's genre id. onCreate starts
 * collecting the model's genre and songs flows before calling load, so their starting values (no
 * genre, no songs) show first and are replaced once loading ends. The options menu reads the genre
 * flow only when it is created.
 */
package player.phonograph.ui.modules.genre

import android.content.Context
import android.content.Intent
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
import kotlinx.coroutines.launch
import player.phonograph.plus.R
import unnamed.ComposeHelpers
import unnamed.DetailListBinding
import player.phonograph.model.Genre
import unnamed.DrawerMenuBuilder
import unnamed.GenrePlaybackAction
import unnamed.ThemeUtil
import unnamed.ToolbarHelper
import unnamed.addItem
import unnamed.SlidingPanelActivity
import unnamed.SongAdapter

/**
 * A genre: its songs, with play, shuffle and play next in the menu. Opened with the genre's id in
 * [EXTRA_GENRE_ID].
 */
class GenreDetailActivity : SlidingPanelActivity() {

    lateinit var viewBinding: DetailListBinding
    lateinit var songAdapter: SongAdapter

    val modelLazy = ViewModelLazy(GenreDetailModel::class, { viewModelStore }, {
        // With no extras at all the id is -1; Bundle.getLong returns 0 when extras exist but lack
        // this key.
        val genreId = intent.extras?.getLong(EXTRA_GENRE_ID) ?: -1L
        viewModelFactory { initializer { GenreDetailModel(genreId) } }
    })

    override fun createContentView(): View {
        // viewBinding is set here and is read by onCreate after super.onCreate.
        viewBinding = DetailListBinding.inflate(layoutInflater)
        return wrapSlidingMusicPanel(viewBinding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Back from the toolbar, unless this screen is the task's root.
        viewBinding.toolbar.setNavigationOnClickListener { if (!isTaskRoot) onBackPressedDispatcher.onBackPressed() }
        ToolbarHelper.applyToolbarColor(this, viewBinding.toolbar, ThemeUtil.themeColor(this))
        songAdapter = SongAdapter(this)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = songAdapter
        val model = modelLazy.value
        lifecycleScope.launch {
            // Collection lasts while the activity is at least CREATED and is cancelled once it is
            // destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // A null genre, before loading or when none is found, shows the unknown-genre
                // title.
                launch { model.genre.collect { supportActionBar?.title = it?.name ?: getString(R.string.unknown_genre) } }
                launch { model.songs.collect { songAdapter.setItems(it) } }
            }
        }
        // Runs on every onCreate, so after a configuration change the retained model queries the
        // songs again.
        model.load(this)
    }

    /** Play, shuffle and play next on the genre's songs, through [GenrePlaybackAction]. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val model = modelLazy.value
        // Before the genre has loaded, the actions get a Genre built from genreId with a null
        // name; they keep whichever value is read here.
        val genre = model.genre.value ?: Genre(0, model.genreId, null)
        val color = ComposeHelpers.primaryColorForTheme(this, ThemeUtil.themeColor(this))
        val builder = DrawerMenuBuilder(menu, this)
        builder.addItem(R.id.action_play, getString(R.string.action_play), GenrePlaybackAction(this, color, this, genre, 0))
        builder.addItem(R.id.action_shuffle, getString(R.string.action_shuffle_playlist), GenrePlaybackAction(this, color, this, genre, 1))
        builder.addItem(R.id.action_play_next, getString(R.string.action_play_next), GenrePlaybackAction(this, color, this, genre, 2))
        return true
    }

    companion object {
        const val EXTRA_GENRE_ID = "extra_genre_id"

        /**
         * The id is stored as a Long, matching the getLong read in modelLazy.
         */
        fun launchIntent(context: Context, genreId: Long): Intent =
            Intent(context, GenreDetailActivity::class.java).putExtra(EXTRA_GENRE_ID, genreId)
    }
}
