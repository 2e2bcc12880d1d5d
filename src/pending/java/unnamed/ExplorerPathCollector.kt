/*
 * Feeds one of three explorer flows into a FileExplorerFragment, choosing the branch by
 * stateIndex: 0 for the current path, 1 for the file list, and any other value for the loading
 * flag. A path update waits until the fragment is at least STARTED. It then redraws the
 * breadcrumbs, the back-button icon and the back callback. A file list is submitted to the
 * adapter, and the list scrolls to the position remembered for the model's current path.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import player.phonograph.mechanism.explorer.MediaPaths.ActualMediaPath
import player.phonograph.plus.R

class ExplorerPathCollector(
    val fragment: FileExplorerFragment,
    val stateIndex: Int,
) : FlowCollector2<Any> {

    suspend fun onPathChanged(path: ActualMediaPath) {
        val explorer = fragment
        // withStateAtLeast suspends until the lifecycle reaches STARTED, so the views are touched
        // only while the fragment is visible.
        explorer.lifecycle.withStateAtLeast(Lifecycle.State.STARTED) {
            explorer.binding.breadCrumbs.apply {
                setCrumbs(path.volume.name, path.basePathSegments)
                layoutManager.u0(width / 4, RecyclerState(), androidx.recyclerview.widget.f(recyclerView))

                explorer.binding.backButton.setImageDrawable(
                    UiHelpers2.getPrimaryTextDrawable(
                        explorer.requireContext(),
                        // the volume root shows the sdcard icon, any deeper path a back arrow
                        if (path.path == path.volume.root) R.drawable.ic_sdcard_white_24dp
                        else R.drawable.ic_nav_back_white_24dp
                    )
                )
            }
            explorer.updateBackCallback(path)
        }
    }

    override suspend fun emit(value: Any) {
        val explorer = fragment
        when (stateIndex) {
            0 -> onPathChanged(value as ActualMediaPath)
            1 -> {
                val files = value as List<Displayable>
                explorer.adapter.submit(files)
                val layoutManager = explorer.layoutManager
                val model = explorer.model
                val state = model.pathState.value
                // The key is the model's current pathState, not the emitted list. When no position
                // is stored for that path, the list scrolls to the top, position 0.
                val scrollPosition = model.scrollPositions[state] as Int?
                layoutManager.scrollToPosition(scrollPosition ?: 0)
            }
            else -> {
                val loading = value as Boolean
                explorer.binding.swipeRefresh.isRefreshing = loading
            }
        }
    }
}
