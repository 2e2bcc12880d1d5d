package unnamed

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import player.phonograph.model.Artist
import player.phonograph.ui.modules.artist.ArtistDetailActivity

/** Picks a file of a MIME type from storage for [caller] (registered with it), handing its uri to the callback of the [pick]. */
class ImagePicker(caller: ActivityResultCaller) {
    private var callback: ((Uri?) -> Unit)? = null
    private val launcher = caller.registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> callback?.invoke(uri) }

    fun pick(type: String, callback: (Uri?) -> Unit) {
        this.callback = callback
        launcher.launch(type)
    }
}

/** The artist screen's "set artist image" ([ArtistMenuListener]): the picked image becomes the artist's image. */
class ArtistImageCallback(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val activity: ComponentActivity,
    @Suppress("UNUSED_PARAMETER") artist: Artist,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri != null && activity is ArtistDetailActivity) activity.lifecycleScope.launch { activity.setArtistImage(uri) }
    }
}
