package unnamed

import android.os.Bundle
import android.view.View
import player.phonograph.ui.modules.explorer.PathSelectorDialogActivity

class FileBrowserFragment : FileExplorerFragment() {

    override fun createRepository(): SongsRepository {
        // The repository reports switches back through this fragment's onSwitch.
        return SongsRepository(::onSwitch)
    }

    override fun createFileSource(): MenuProvider? {
        // On the files page, the row menu of FileBrowserFragment2 (pending), which this fragment
        // stands in for there; none in the path selector.
        return if (activity is PathSelectorDialogActivity) null else FileItemMenu
    }

    override val isSelectionEnabled: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Enabled only after the base class has run its own onViewCreated.
        model.enabled = true
        showImages(FilesPage.showFileImages())
    }

    /** Whether song rows show their covers (the `show_file_imagines` setting, as FileBrowserFragment2 follows it). */
    fun showImages(show: Boolean) {
        adapter.showImages = show
    }
}
