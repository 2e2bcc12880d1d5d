package unnamed

import android.content.Context
import player.phonograph.model.service.MusicServiceConnection
import player.phonograph.service.MusicService
import java.util.WeakHashMap

/**
 * The app side of the music service: the bound [service] (null while nothing is connected) and the
 * connection each binding context holds.
 */
object MusicPlayerRemote {

    /** Binding context -> its connection; an entry is removed when that context unbinds. */
    @JvmField
    val connectionMap: WeakHashMap<Context, MusicServiceConnection> = WeakHashMap()

    @JvmField
    var service: MusicService? = null
}
