/*
 * Resolves the songs whose file paths arrive in the intent, loads them into an activity-scoped
 * view model, and redraws a TagViews list whenever the loaded songs or the edit mode change.
 * Loading runs only while the view model holds no songs, so a recreated activity reuses what
 * survived. Paths that resolve to no song are dropped, and the activity closes when none are left.
 * Each tag row shows the value that all songs share, or a "various" label when they differ.
 * TagViews turns menu taps and field edits into actions on the view model.
 */
package player.phonograph.ui.modules.tag

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.phonograph.model.metadata.ConventionalMusicMetadataKey
import player.phonograph.model.repo.loader.ISongs
import player.phonograph.plus.R
import unnamed.MetadataEditorBase
import unnamed.MultiTagBrowserViewModel
import unnamed.SongDetail
import unnamed.SongsDelegate

/** The tags of several songs, edited together: each edit is written into every song's file. */
class MultiTagBrowserActivity : AppCompatActivity() {

    /**
     * viewModels() keeps this view model across configuration changes, while views is rebuilt in
     * each onCreate.
     */
    val viewModel: MultiTagBrowserViewModel by viewModels()
    private lateinit var views: TagViews

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tag_browser)
        setSupportActionBar(findViewById(R.id.toolbar))
        views = TagViews(this, viewModel)
        // A missing extra gives an empty list, which ends in finish() below.
        val paths = intent.getStringArrayListExtra(EXTRA_PATHS).orEmpty()
        lifecycleScope.launch {
            // A non-empty list means the songs survived recreation, so nothing is loaded again.
            if (viewModel.infosFlow.value.isEmpty()) {
                val songs = withContext(Dispatchers.IO) {
                    // Paths are resolved on the IO dispatcher, and any that give null are skipped.
                    paths.mapNotNull { (SongsDelegate.INSTANCE as ISongs).path(this@MultiTagBrowserActivity, it, false) }
                }
                if (songs.isEmpty()) {
                    finish()
                    return@launch
                }
                // The load runs on the IO dispatcher; the collector below draws once the view
                // model's infosFlow carries the songs.
                withContext(Dispatchers.IO) { viewModel.load(songs) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection pauses below STARTED and restarts on return; combine redraws on a new
                // song list or an edit mode switch, and an empty list draws nothing.
                combine(viewModel.infosFlow, viewModel.editMode) { infos, editing -> infos to editing }.collect { (infos, editing) ->
                    if (infos.isNotEmpty()) render(infos, editing)
                }
            }
        }
    }

    /**
     * A key is shown when at least one song has it, in the enum's declaration order.
     */
    private fun keys(infos: List<SongDetail>): Set<ConventionalMusicMetadataKey> =
        ConventionalMusicMetadataKey.entries.filter { key -> infos.any { key in it.metadata.musicMetadata.genericTagFields } }.toSet()

    /** Each tag of any song, with its value when all songs share it. */
    private fun render(infos: List<SongDetail>, editing: Boolean) {
        views.clear()
        views.header(getString(R.string.label_file_name))
        for (info in infos) views.property(info.song.title, info.metadata.fileProperties.fileName)
        views.header(getString(R.string.label_tags))
        for (key in keys(infos)) {
            // Example: titles "A" and "A" give the single value "A"; titles "A" and "B" give two
            // values, so the text is empty and the various label is used, as the hint in edit mode
            // or as the shown value otherwise.
            val values = infos.map { MetadataEditorBase.fieldText(it.metadata.musicMetadata.genericTagFields[key]) }.distinct()
            val value = values.singleOrNull().orEmpty()
            val various = if (values.size > 1) getString(R.string.label_various) else null
            if (editing) views.tagEditor(key, value, various) else views.property(key.name, various ?: value)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The keys that are present are computed from the view model's songs at the time add-tag
        // is tapped, not at menu creation. No image picker is passed, so no artwork items appear.
        views.populateMenu(menu, null) { keys(viewModel.infosFlow.value) }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = views.onMenuItem(item) || super.onOptionsItemSelected(item)

    companion object {
        const val EXTRA_PATHS = "PATHS"

        /** Edits the tags of the songs whose files are at [paths]. */
        fun launch(context: Context, paths: List<String>) {
            context.startActivity(Intent(context, MultiTagBrowserActivity::class.java).putStringArrayListExtra(EXTRA_PATHS, ArrayList(paths)))
        }
    }
}
