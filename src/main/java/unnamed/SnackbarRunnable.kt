package unnamed

import com.google.android.material.snackbar.Snackbar

/**
 * Posted after a snackbar is built: kind 0 shows [snackbar].
 */
class SnackbarRunnable(private val kind: Int, private val snackbar: Snackbar) : Runnable {
    override fun run() {
        when (kind) {
            0 -> snackbar.show()
        }
    }
}
