package player.phonograph

import android.content.Intent
import androidx.room.MultiInstanceInvalidationService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app as Robolectric starts it for every test (its "Test" + application class name): [App],
 * with Room's invalidation service bound as the host binds it, since Robolectric hands a bound
 * connection no binder unless one is registered.
 */
class TestApp : App() {

    override fun onCreate() {
        val intent = Intent(this, MultiInstanceInvalidationService::class.java)
        val binder = Robolectric.buildService(MultiInstanceInvalidationService::class.java, intent).create().get().onBind(intent)
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, binder)
        super.onCreate()
    }
}
