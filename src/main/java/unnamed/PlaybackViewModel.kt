package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import player.phonograph.model.Song

/**
 * Playback state shown outside the player: the [currentSong] (null when nothing is queued).
 */
class PlaybackViewModel : ViewModel() {
    @JvmField
    val currentSong = MutableStateFlow<Song?>(null)
}
