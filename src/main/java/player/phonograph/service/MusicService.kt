package player.phonograph.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

/**
 * The background playback service. Activities bind it (BaseMusicActivity.bindMusicService) and get
 * the service itself through [MusicBinder.service]. Playback itself is not here yet.
 */
class MusicService : Service() {

    private val binder = MusicBinder()

    override fun onBind(intent: Intent?): IBinder = binder

    inner class MusicBinder : Binder() {
        val service: MusicService get() = this@MusicService
    }
}
