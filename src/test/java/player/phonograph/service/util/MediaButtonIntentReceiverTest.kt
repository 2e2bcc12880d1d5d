package player.phonograph.service.util

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.phonograph.service.MusicService

@RunWith(RobolectricTestRunner::class)
class MediaButtonIntentReceiverTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun press(keyCode: Int) {
        val intent = Intent(Intent.ACTION_MEDIA_BUTTON)
            .setComponent(ComponentName(app, MediaButtonIntentReceiver::class.java))
            .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun startedActions(): List<String?> = generateSequence { shadowOf(app).nextStartedService }
        .onEach { assertEquals(ComponentName(app, MusicService::class.java), it.component) }
        .map { it.action }.toList()

    @Test
    fun aKeyBecomesTheServiceCommandAndTheWakeLockIsReleased() {
        press(KeyEvent.KEYCODE_MEDIA_NEXT)
        assertEquals(listOf(MusicService.ACTION_SKIP_TO_NEXT), startedActions())
        assertNull(MediaButtonIntentReceiver.wakeLock)
    }

    @Test
    fun headsetButtonTogglesOnceOrSkipsWhenPressedTwice() {
        press(KeyEvent.KEYCODE_HEADSETHOOK)
        press(KeyEvent.KEYCODE_HEADSETHOOK)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(MusicService.ACTION_SKIP_TO_NEXT), startedActions())

        press(KeyEvent.KEYCODE_HEADSETHOOK)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(MusicService.ACTION_TOGGLE_PAUSE), startedActions())
    }
}
