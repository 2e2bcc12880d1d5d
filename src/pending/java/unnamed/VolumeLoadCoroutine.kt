/*
 * Loads one kind of volume data into the model's volume state, picked by select, and then
 * refreshes the model.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadVolume(
    model: VolumeViewModel,
    context: FragmentActivity,
    select: Int,
) {
    // 0 fills history, 1 fills backup from the local volume, and any other value fills backup from
    // a cloud volume; each case first resets the name to the default.
    when (select) {
        0 -> {
            val state = model.volumeState
            state.name = model.defaultName
            withContext(Dispatchers.IO) { state.history = context.filesDir.createDirectories("#") }
        }
        1 -> {
            val state = model.volumeState
            state.name = model.defaultName
            withContext(Dispatchers.IO) { state.backup = context.loadLocalVolume().backup }
        }
        else -> {
            val state = model.volumeState
            state.name = model.defaultName
            withContext(Dispatchers.IO) { state.backup = context.createCloudVolume().backup }
        }
    }
    // Runs after the IO step finishes, back on the caller's context.
    model.refresh(context)
}
