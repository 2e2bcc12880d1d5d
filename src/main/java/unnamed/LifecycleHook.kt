package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStarted
import kotlinx.coroutines.CompletableDeferred

/**
 * Observes an activity's lifecycle to ask for runtime permissions from a coroutine: the request
 * launcher has to be registered at ON_CREATE, before the activity is started.
 */
class LifecycleHook : DefaultLifecycleObserver {

    private var launcher: ActivityResultLauncher<Array<String>>? = null
    private var pending: CompletableDeferred<Map<String, Boolean>>? = null

    override fun onCreate(owner: LifecycleOwner) {
        val registry = (owner as ActivityResultRegistryOwner).activityResultRegistry
        launcher = registry.register(KEY, owner, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            pending?.complete(result)
            pending = null
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The registry drops the launcher itself on destroy; a request still waiting is cancelled.
        pending?.cancel()
        pending = null
        launcher = null
    }

    /**
     * Asks for [permissions] once [lifecycle] is started and suspends until the user answered;
     * returns each permission with whether it is granted now.
     */
    suspend fun requestPermissions(lifecycle: Lifecycle, permissions: Array<String>): Map<String, Boolean> {
        val result = CompletableDeferred<Map<String, Boolean>>()
        lifecycle.withStarted {
            val launcher = checkNotNull(launcher) { "Permissions requested before ON_CREATE" }
            pending?.cancel()
            pending = result
            launcher.launch(permissions)
        }
        return result.await()
    }

    private companion object {
        const val KEY = "runtime_permissions"
    }
}
