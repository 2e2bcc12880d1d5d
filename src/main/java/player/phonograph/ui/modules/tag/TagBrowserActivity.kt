/*
 * Resolves one song from the file path in the intent, loads it into the view model once, and
 * redraws the TagViews list on every change of the song detail or the edit mode. The view mode
 * shows the artwork, file and audio details, the tags, any extra raw tags and any load errors.
 * Edit mode swaps the tags for text fields and hides the details and raw tags. The options menu
 * wires the image picker into TagViews and adds an online search item. Picked images reach the
 * editor only after being copied into the cache directory.
 */
package player.phonograph.ui.modules.tag

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.phonograph.model.repo.loader.ISongs
import player.phonograph.plus.R
import unnamed.MetadataEditorViewModel
import unnamed.SongDetail
import unnamed.WikiSearchAction
import unnamed.SongsDelegate
import java.io.File

/** One song's details (file, audio properties, tags and raw tags) and its tag editor. */
class TagBrowserActivity : AppCompatActivity() {

    val viewModel: MetadataEditorViewModel by viewModels()
    private lateinit var views: TagViews

    /** The picked image is copied into the cache, where the editor loads it and the save reads it; one that can't be opened changes nothing. */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) lifecycleScope.launch {
            // The fixed name means each pick overwrites the previous copy.
            val file = File(cacheDir, "artwork")
            withContext(Dispatchers.IO) {
                // When openInputStream returns null, the whole block yields null, which the elvis
                // turns into an early return before the artwork is touched.
                contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            } ?: return@launch
            views.updateArtwork(file)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tag_browser)
        setSupportActionBar(findViewById(R.id.toolbar))
        views = TagViews(this, viewModel)
        // A missing extra leaves path null, which ends in finish() below.
        val path = intent.getStringExtra(EXTRA_PATH)
        lifecycleScope.launch {
            // Loading is skipped when the view model already holds a song from before recreation.
            if (viewModel.infoFlow.value == null) {
                val song = path?.let { withContext(Dispatchers.IO) { (SongsDelegate.INSTANCE as ISongs).path(this@TagBrowserActivity, it, false) } }
                if (song == null) {
                    finish()
                    return@launch
                }
                withContext(Dispatchers.IO) { viewModel.load(song) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection pauses below STARTED; each new detail or edit mode value rebuilds the
                // whole list, and a null detail draws nothing.
                combine(viewModel.infoFlow, viewModel.editMode) { info, editing -> info to editing }.collect { (info, editing) ->
                    if (info != null) render(info, editing)
                }
            }
        }
    }

    private fun render(info: SongDetail, editing: Boolean) {
        // clear() removes the previous rows and text fields, so each emission rebuilds the page
        // from scratch.
        views.clear()
        views.artwork(info.image)
        if (!editing) views.details(info.metadata)
        views.header(getString(R.string.label_tags))
        // In edit mode each tag becomes a text field filled with its text; in view mode, binary
        // fields show a placeholder instead of their content.
        for ((key, field) in info.metadata.musicMetadata.genericTagFields) {
            if (editing) views.tagEditor(key, unnamed.MetadataEditorBase.fieldText(field), null) else views.field(key.name, field)
        }
        // Only MappedMusicMetadata carries extras; other kinds show no raw section.
        val raw = (info.metadata.musicMetadata as? unnamed.MappedMusicMetadata)?.extras.orEmpty()
        if (!editing && raw.isNotEmpty()) {
            views.header(getString(R.string.label_raw_tags))
            for ((id, field) in raw) views.field(id, field)
        }
        // Errors are listed under the details label, and an error without a message shows the
        // empty placeholder.
        for (error in info.errors) views.property(getString(R.string.label_details), error.message.orEmpty())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The picker asks for any image type, and the key supplier lets the add-tag dialog leave
        // out tags the song already has.
        views.populateMenu(menu, { imagePicker.launch("image/*") }) { viewModel.infoFlow.value?.metadata?.musicMetadata?.genericTagFields?.keys.orEmpty() }
        // the first commit's web search button: the song's search options
        menu.add(R.string.action_search_online).setOnMenuItemClickListener { WikiSearchAction(this, viewModel.infoFlow).invoke(); true }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = views.onMenuItem(item) || super.onOptionsItemSelected(item)

    companion object {
        const val EXTRA_PATH = "PATH"

        /** Shows the details of the song whose file is at [path]. */
        fun launch(context: Context, path: String) {
            context.startActivity(Intent(context, TagBrowserActivity::class.java).putExtra(EXTRA_PATH, path))
        }
    }
}
