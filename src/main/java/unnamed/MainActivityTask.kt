/*
 * Runs one of four jobs for the main activity, chosen by variant: an upgrade check, collecting
 * pending page changes into the navigation drawer, repeating that collection across the lifecycle,
 * or emitting a refresh event. Each instance is a suspend function of a coroutine scope, so it can
 * be handed straight to launch or repeatOnLifecycle, as variant 2 does with variant 1.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import player.phonograph.ui.modules.main.MainActivity

class MainActivityTask(
    private val activity: MainActivity,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val catalog = UpdateChecker.fetchVersions()
                if (catalog != null) {
                    if (UpdateChecker.isUpgradeNeeded(catalog, true)) {
                        UpdateChecker.showUpgradeNotification(
                            activity,
                            catalog,
                            activity.createUpgradeIntent(catalog),
                        )
                    }
                    // The check time is stored only when the catalog was fetched, so a null
                    // catalog leaves the stored time unchanged.
                    PreferenceStore(activity).set(LAST_CHECK_UPGRADE_TIME, System.currentTimeMillis())
                }
            }

            1 -> {
                // collecting a state flow never completes
                activity.viewModel.pendingPageFlow.collect(NavigationDrawerCollector(activity, 0))
            }

            2 -> {
                // repeatOnLifecycle starts variant 1 each time the lifecycle reaches CREATED and
                // cancels it when the state falls below that, suspending until the lifecycle is
                // destroyed.
                activity.lifecycle.repeatOnLifecycle(
                    Lifecycle.State.CREATED,
                    MainActivityTask(activity, 1),
                )
            }

            else -> {
                activity.eventHub().events.emit(ActivityEvent.Refresh)
            }
        }
    }
}
