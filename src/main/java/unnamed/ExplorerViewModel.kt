package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import player.phonograph.App
import player.phonograph.model.file.FileItem
import player.phonograph.mechanism.explorer.MediaPaths.ActualMediaPath

class ExplorerViewModel : ViewModel() {

    val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()

    init {
        // the application instance is read here; its value is not used
        App.instance
    }

    /**
     * The start directory is resolved once, when the model is constructed.
     */
    val pathState = MutableStateFlow(resolveStartDirectory(startDirectorySetting()))
    /**
     * This getter wraps pathState again on every access, unlike loading and files, which are
     * wrapped once.
     */
    val path get() = pathState.asStateFlow()

    /* Item scroll position memory */
    val scrollPositions = mutableMapOf<ActualMediaPath, Int>()

    val filesState = MutableStateFlow(emptyList<Displayable>())
    val files = filesState.asStateFlow()

    var loading2 = false
    /**
     * The default is read when the call is made, so a call without a path refreshes whatever path
     * is current.
     */
    fun refreshFiles(context: Context, mediaPath: ActualMediaPath = path.value) {
        viewModelScope.launch(Dispatchers.IO) {
            loading2 = true
            fetchPath(context, mediaPath)
            loading2 = false
        }
    }

    /** Set by the page that shows the files once its views exist. */
    var enabled = false

    /** The listing last fetched, and the one before it (see [fetchPath]). */
    var listed = emptyList<FileItem>()
    var previous = emptyList<FileItem>()
}
