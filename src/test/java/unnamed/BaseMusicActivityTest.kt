/*
 * Checks two behaviours of BaseMusicActivity under Robolectric. The first is binding to the music
 * service, whose connection is recorded in MusicPlayerRemote. The second is the snackbar shown
 * when the audio permission is denied. Each test calls registerMusicServiceBinding(app) before
 * building an activity. It then idles the main looper so posted work has run, and checks the state
 * before and after the activity is destroyed.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.phonograph.plus.R
import player.phonograph.service.registerMusicServiceBinding

@RunWith(RobolectricTestRunner::class)
class BaseMusicActivityTest {

    class TestActivity : BaseMusicActivity()

    @Test
    fun bindsMusicServiceOnStartAndUnbindsOnDestroy() {
        val app = RuntimeEnvironment.getApplication()
        val shadowApp = shadowOf(app)
        /**
         * This test runs with storage, audio and notification permissions all granted. The next
         * test grants only notifications.
         */
        shadowApp.grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.POST_NOTIFICATIONS,
        )
        registerMusicServiceBinding(app)

        val controller = Robolectric.buildActivity(TestActivity::class.java).setup()
        /**
         * Idling runs posted main-looper work, such as the service connection callback, before the
         * service is checked.
         */
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(MusicPlayerRemote.service)
        assertNotNull(controller.get().musicService)
        assertTrue(MusicPlayerRemote.connectionMap.isNotEmpty())

        /**
         * Destroying the activity must empty connectionMap and clear the service. Robolectric
         * records the unbound connection.
         */
        controller.destroy()
        assertTrue(MusicPlayerRemote.connectionMap.isEmpty())
        assertNull(MusicPlayerRemote.service)
        assertTrue(shadowApp.unboundServiceConnections.isNotEmpty())
    }

    @Test
    fun aDeniedPermissionOffersGrantWhileItMayBeAskedAgainElseSettings() {
        val app = RuntimeEnvironment.getApplication()
        registerMusicServiceBinding(app)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // When the system may still ask again, the snackbar action is Grant. Otherwise it is
        // Settings.
        for ((askAgain, action) in listOf(true to R.string.action_grant, false to R.string.action_settings)) {
            shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_AUDIO, askAgain)
            val controller = Robolectric.buildActivity(SlidingPanelActivityTest.TestActivity::class.java).setup()
            val activity = controller.get()
            shadowOf(Looper.getMainLooper()).idle()
            // The test takes the permission request the activity made while starting and answers
            // it with a denial.
            val request = shadowOf(activity).lastRequestedPermission
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            shadowOf(Looper.getMainLooper()).idle()
            // The snackbar's action button is found by Material's snackbar_action id in the
            // window.
            val button = activity.window.decorView.findViewById<Button>(com.google.android.material.R.id.snackbar_action)
            assertEquals(app.getString(action), button.text.toString())
            controller.destroy()
        }
    }
}
