package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches the last-added dialog that [MenuActionHandler] shows: once it is gone, [callback] (the
 * playlist screen's action handler) gets a refresh ([PassThroughModule]), so that the list follows
 * the interval the dialog stored.
 */
class LastAddedObserver(private val callback: (Module) -> Any?) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        callback(PassThroughModule())
    }
}
