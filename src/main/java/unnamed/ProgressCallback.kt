package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Told the playing song's [progress] and [total] duration, both in milliseconds. */
fun interface ProgressCallback {
    fun onProgress(progress: Int, total: Int)
}

/**
 * Tells [callback] the progress of the playing song every [intervalMillis] while this owner is at
 * least STARTED (views of a fragment: pass its viewLifecycleOwner).
 */
fun LifecycleOwner.launchProgressUpdates(callback: ProgressCallback, intervalMillis: Long = 500L) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            while (true) {
                callback.onProgress(MusicPlayerRemote.songProgressMillis, MusicPlayerRemote.songDurationMillis)
                delay(intervalMillis)
            }
        }
    }
}

/** Formats [millis] as m:ss (or h:mm:ss from one hour on). */
fun formatShortDuration(millis: Int): String {
    val seconds = (millis / 1000).coerceAtLeast(0)
    val h = seconds / 3600
    val m = seconds / 60 % 60
    val s = seconds % 60
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
}
