package unnamed

import android.Manifest
import android.os.Looper
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.phonograph.service.registerMusicServiceBinding

@RunWith(RobolectricTestRunner::class)
class BaseMusicActivityTest {

    class TestActivity : BaseMusicActivity()

    @Test
    fun bindsMusicServiceOnStartAndUnbindsOnDestroy() {
        val app = RuntimeEnvironment.getApplication()
        val shadowApp = shadowOf(app)
        shadowApp.grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.POST_NOTIFICATIONS,
        )
        registerMusicServiceBinding(app)

        val controller = Robolectric.buildActivity(TestActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(MusicPlayerRemote.service)
        assertNotNull(controller.get().musicService)
        assertTrue(MusicPlayerRemote.connectionMap.isNotEmpty())

        controller.destroy()
        assertTrue(MusicPlayerRemote.connectionMap.isEmpty())
        assertNull(MusicPlayerRemote.service)
        assertTrue(shadowApp.unboundServiceConnections.isNotEmpty())
    }
}
