package unnamed

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.util.concurrent.atomic.AtomicInteger

/**
 * One request of [MediaScannerHelper]: the files to scan and how their scans went. [id] is unique
 * in the process and also serves as the notification id.
 */
class ScanTask(@JvmField val paths: Array<String>) {

    @JvmField
    val id: Int = NEXT_ID.incrementAndGet()

    @JvmField
    val failedPaths: MutableList<String> = ArrayList()

    @JvmField
    var scannedCount: Int = 0

    /**
     * What runs on the main thread once every path is scanned: a toast with the failures, or
     * with the count scanned, then [ACTION_MEDIASTORE_CHANGED] is broadcast locally.
     */
    fun finished(helper: MediaScannerHelper): Runnable = Runnable {
        val context: Context = helper.context
        val message = if (failedPaths.isNotEmpty()) {
            String.format(helper.scanErrorMessage, failedPaths.size)
        } else {
            String.format(helper.scannedFilesMessage, scannedCount, paths.size)
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ACTION_MEDIASTORE_CHANGED))
    }

    private companion object {
        val NEXT_ID = AtomicInteger(1000)
    }
}
