package unnamed

import android.os.Bundle
import android.view.View

class FileBrowserFragment : FileExplorerFragment() {

    override fun createRepository(): SongsRepository {
        // The repository reports switches back through this fragment's onSwitch.
        return SongsRepository(::onSwitch)
    }

    override fun createFileSource(): MenuProvider? {
        return null
    }

    override val isSelectionEnabled: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Enabled only after the base class has run its own onViewCreated.
        model.enabled = true
    }
}
