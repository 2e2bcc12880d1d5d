package player.phonograph.model.service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

/**
 * The connection an activity binds the music service with; it passes both events on to [callback].
 * Kept as its own type so the binding can be found again (and unbound) by its connection.
 */
class MusicServiceConnection(private val callback: ServiceConnection) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        callback.onServiceConnected(name, service)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        callback.onServiceDisconnected(name)
    }
}
