package player.phonograph.service

import android.app.Application
import android.content.ComponentName
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Lets [app]'s activities bind [MusicService] under Robolectric, which hands a bound connection
 * no binder (nor component name) unless one is registered, as the host does on a device.
 */
fun registerMusicServiceBinding(app: Application) {
    val binder = Robolectric.buildService(MusicService::class.java).create().get().onBind(null)
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), binder)
}
