/*
 * Checks that MediaScannerHelper finishes a scan even when none of its paths exist. The test
 * installs the stub MediaStore over a temporary folder and listens for ACTION_MEDIASTORE_CHANGED
 * through LocalBroadcastManager. It then enqueues two missing files and idles the main looper, in
 * up to 200 rounds with 20 ms sleeps, until the broadcast arrives. Finally it checks the toast
 * that counts the failed files.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import player.phonograph.stubs.MediaStoreStub

@RunWith(RobolectricTestRunner::class)
class MediaScannerHelperTest {

    @get:Rule
    val temp = TemporaryFolder()

    @Test
    fun aScanWhoseFilesFailStillFinishes() {
        val app = RuntimeEnvironment.getApplication()
        MediaStoreStub.install(app, temp.newFolder("music"))
        // Set by the receiver when the broadcast is delivered on the main looper, and read by the
        // polling loop below to stop early.
        var changed = false
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                changed = true
            }
        }
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, IntentFilter(ACTION_MEDIASTORE_CHANGED))

        MediaScannerHelper(app).enqueueScan(arrayOf("/nowhere/a.flac", "/nowhere/b.flac"))
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (changed) break
            Thread.sleep(20)
        }
        LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver)
        // The failed paths count towards the end of the scan: it reports them and the library is reloaded.
        assertTrue(changed)
        assertEquals("Could not scan 2 files", ShadowToast.getTextOfLatestToast())
    }
}
