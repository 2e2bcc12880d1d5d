/*
 * Checks that the playing notification's ticker carries the current lyric line only when the
 * legacy status bar lyrics preference is on. A song file with a sibling .lrc file is played in 100
 * ms looper steps. The ticker stays empty while the preference is off, and once it is turned on
 * the ticker shows the line due at the playback position.
 */
package player.phonograph.service

import android.Manifest
import android.app.NotificationManager
import android.os.Looper
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import player.phonograph.model.Song
import unnamed.PreferenceStore

@RunWith(RobolectricTestRunner::class)
class StatusBarLyricsTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun theSungLineIsTheTickerOnlyWithTheLegacyApiChosen() {
        val app = RuntimeEnvironment.getApplication()
        // The storage and audio read permissions are granted before the service is created.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO)
        val song = Song(1, 0, 5, 60_000, 0, 0, 50, 0, "t", File(folder.root, "a.flac").path, null, null, null, null)
        folder.newFile("a.flac")
        // The lyrics file sits next to the song under the same base name, with lines due at 0 s
        // and 2 s.
        File(folder.root, "a.lrc").writeText("[00:00.00]first\n[00:02.00]second\n")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.data), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))
        fun ticker() = notifications.getNotification(StatusBarLyrics.PLAYING_NOTIFICATION_ID).tickerText?.toString()
        fun play(millis: Long) {
            // Advances the looper in 100 ms steps with a short real sleep after each, so work done
            // off the main thread can keep up between steps.
            repeat((millis / 100).toInt()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(5)
            }
        }

        service.playQueue(listOf(song), 0, shuffle = false)
        play(1_000)
        // After one second with the preference off, no ticker is set.
        assertNull(ticker())

        PreferenceStore.preferences(app).edit().putBoolean("use_legacy_status_bar_lyrics_api", true).commit()
        // Playback reaches 2.5 s in total, past the 2 s mark, so the ticker shows the second line.
        play(1_500)
        assertEquals("second", ticker())
        val flags = notifications.getNotification(StatusBarLyrics.PLAYING_NOTIFICATION_ID).flags
        // Both bits of this mask are expected to be set on the notification while the legacy
        // lyrics are shown.
        assertEquals(0x3000000, flags and 0x3000000)
        // Stops the service at the end of the test.
        service.quit()
    }
}
