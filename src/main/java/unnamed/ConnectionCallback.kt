package unnamed

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import player.phonograph.service.MusicService

/**
 * Sets [MusicPlayerRemote.service] from the binder of the music service, clears it on disconnect,
 * and tells [listener] (the binding activity) either way.
 */
class ConnectionCallback(private val listener: ServiceEventListener) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        MusicPlayerRemote.service = (service as MusicService.MusicBinder).service
        listener.onServiceConnected()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        listener.onServiceDisconnected()
        MusicPlayerRemote.service = null
    }
}
