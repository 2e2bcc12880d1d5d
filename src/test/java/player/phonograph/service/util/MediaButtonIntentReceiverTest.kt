/*
 * Checks how media-button key presses become MusicService commands. Each press sends an explicit
 * ACTION_MEDIA_BUTTON broadcast carrying a key-down event, then runs the main looper so the
 * receiver's work and anything it posted finish before the checks. startedActions drains the
 * application's record of started services, so each check sees only the starts since the previous
 * drain. The third test drains that record after starting playback, so only what the session
 * callback sends is compared.
 */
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import player.phonograph.model.Song
import player.phonograph.service.MusicService
import unnamed.MediaSessions

@RunWith(RobolectricTestRunner::class)
class MediaButtonIntentReceiverTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Only a key-down event is built. The component makes the broadcast explicit, so it reaches
     * MediaButtonIntentReceiver alone.
     */
    private fun keyIntent(keyCode: Int) = Intent(Intent.ACTION_MEDIA_BUTTON)
        .setComponent(ComponentName(app, MediaButtonIntentReceiver::class.java))
        .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, keyCode))

    private fun press(keyCode: Int) {
        app.sendBroadcast(keyIntent(keyCode))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Pulls started services until the shadow returns null and asserts that each one targets
     * MusicService. The record is consumed, so a second call returns an empty list unless new
     * starts happened in between.
     */
    private fun startedActions(): List<String?> = generateSequence { shadowOf(app).nextStartedService }
        .onEach { assertEquals(ComponentName(app, MusicService::class.java), it.component) }
        .map { it.action }.toList()

    @Test
    fun aKeyBecomesTheServiceCommandAndTheWakeLockIsReleased() {
        press(KeyEvent.KEYCODE_MEDIA_NEXT)
        assertEquals(listOf(MusicService.ACTION_SKIP_TO_NEXT), startedActions())
        // Once the command is sent, the receiver's static wake lock must be back to null, so
        // nothing stays held after a press.
        assertNull(MediaButtonIntentReceiver.wakeLock)
    }

    @Test
    fun headsetButtonTogglesOnceOrSkipsWhenPressedTwice() {
        // Two presses made before any clock time passes combine into one skip. idleFor then moves
        // the looper clock one second ahead, so the pending decision runs.
        press(KeyEvent.KEYCODE_HEADSETHOOK)
        press(KeyEvent.KEYCODE_HEADSETHOOK)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(MusicService.ACTION_SKIP_TO_NEXT), startedActions())

        // A lone press, once the clock passes the same one-second window, resolves to a toggle
        // instead.
        press(KeyEvent.KEYCODE_HEADSETHOOK)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(MusicService.ACTION_TOGGLE_PAUSE), startedActions())
    }

    @Test
    fun playAndPauseKeysOfThePlayingSessionToggleOnlyFromTheOtherState() {
        val song = Song(1, 2000, 1, 1000, 0, 0, 0, 0, "t1", "/music/1.mp3", null, null, null, null)
        // The MediaPlayer shadow needs media info for the song's path, here a 60000 ms duration,
        // before that data source can be prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.data), ShadowMediaPlayer.MediaInfo(60000, 0))
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        service.playQueue(listOf(song), 0, shuffle = false)
        shadowOf(Looper.getMainLooper()).idle()
        // Discards the starts caused by playQueue, so the assertions below see only what the
        // session callback sends.
        startedActions()
        val session = MediaSessions.SessionCallback(service)
        // Playback was started above, so a play key from the session starts nothing. Only pause,
        // the opposite state, produces a toggle.
        session.onMediaButtonEvent(keyIntent(KeyEvent.KEYCODE_MEDIA_PLAY))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), startedActions())
        session.onMediaButtonEvent(keyIntent(KeyEvent.KEYCODE_MEDIA_PAUSE))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(MusicService.ACTION_TOGGLE_PAUSE), startedActions())
    }
}
