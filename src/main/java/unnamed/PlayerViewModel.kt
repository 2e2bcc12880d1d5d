package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import player.phonograph.model.Song
import player.phonograph.model.service.QueueObserver
import player.phonograph.model.service.RepeatMode

/**
 * What the player screens show of the queue: current song, position, queue, repeat mode and
 * shuffle mode (stored value, 0 none, 1 shuffle). Seeded by BaseMusicActivity, then kept current as
 * a [QueueObserver] of the ApplicationSetup.
 */
class PlayerViewModel : ViewModel(), QueueObserver {

    val songState = MutableStateFlow<Song?>(null)
    val positionState = MutableStateFlow(0)
    val queueState = MutableStateFlow<List<Song>>(emptyList())
    val modeState = MutableStateFlow(RepeatMode.NONE)
    val shuffleState = MutableStateFlow(0)

    override fun onRepeatModeChanged(newMode: RepeatMode) {
        modeState.value = newMode
    }

    override fun onQueueChanged(newPlayingQueue: List<Song>, newOriginalQueue: List<Song>) {
        queueState.value = newPlayingQueue
    }

    override fun onCurrentPositionChanged(song: Song?, position: Int) {
        songState.value = song
        positionState.value = position
    }

    override fun onShuffleModeChanged(newMode: Int) {
        shuffleState.value = newMode
    }
}
