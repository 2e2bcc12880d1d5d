package player.phonograph

import android.content.Intent
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.room.MultiInstanceInvalidationService
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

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
        // Compose's main-thread dispatcher lives as long as the process: what an earlier test left
        // posted was dropped with the looper's reset, and the dispatcher, still marked as scheduled,
        // would never post again (no recomposition, no apply notifications): it posts anew.
        val compose = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        ReflectionHelpers.setField(compose, "scheduledTrampolineDispatch", false)
        ReflectionHelpers.setField(compose, "scheduledFrameDispatch", false)
        compose.dispatch(EmptyCoroutineContext) {}
    }
}
