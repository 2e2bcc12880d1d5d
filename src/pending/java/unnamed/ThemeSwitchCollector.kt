/*
 * Applies each emitted Int as the owner's theme, then signals `themeUpdates`. Kind 0 applies at
 * once, while kinds 1 and 2 wait 500 ms first. Other kinds ignore the value and set theme 0 once
 * the lifecycle is resumed.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.withResumed
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ThemeSwitchCollector(
        val owner: ThemeHost,
        val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> { val dark = value as Int
                owner.setTheme(dark)
                // The signal goes out after `setTheme`, so collectors of `themeUpdates` observe
                // the new theme.
                owner.themeUpdates.emit(Unit)
            }
            1 -> emitAfterDelay(value as Int)
            2 -> emitAfterDelay(value as Int)
            else -> emitOnResume()
        }
    }

    suspend fun emitAfterDelay(dark: Int) {
        // The delay suspends and is cancellable, so cancellation skips the theme change.
        delay(500L)
        owner.setTheme(dark)
        owner.themeUpdates.emit(Unit)
    }

    suspend fun emitOnResume() {
        // runs at once when already resumed, otherwise waits for the resumed state
        owner.lifecycle.withResumed {
            // Posting defers `setTheme` to a later main-thread message instead of running it
            // inside the `withResumed` block.
            Handler(Looper.getMainLooper()).post(Runnable { owner.setTheme(0) })
        }
    }
}
