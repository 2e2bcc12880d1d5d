/*
 * Checks that starting playback in the music service posts the playing notification with the
 * song's title and artist and with the actions stored in the preferences, in their stored order.
 * The test writes the action list as JSON into the preferences and registers media info for the
 * song's path so the shadow media player can prepare it. It then builds the service, plays a
 * one-song queue and drains the main looper before it reads the notification posted under id 1.
 */
package unnamed

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
class PlaybackNotificationTest {

    @Test
    fun postsThePlayingSongWithTheConfiguredActions() {
        // Next, then play/pause (only this one in the compact view).
        PreferenceStore.preferences(RuntimeEnvironment.getApplication()).edit().putString(
            "notification_actions",
            """{"actions":[{"notificationAction":"Next","displayInCompat":false},""" +
                """{"notificationAction":"PlayPause","displayInCompat":true}]}"""
        ).commit()
        // The path passed here becomes song.data, which is the key the next line registers with
        // the shadow media player.
        val song = Song(1, 0, 5, 1000, 0, 0, 0, 0, "Title", "/music/a.mp3", "Album", "Artist", null, null)
        // The shadow player prepares only data sources that have registered media info, with a
        // duration and a preparation delay (1000 ms and 0 here); without it, playback would not
        // start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.data), ShadowMediaPlayer.MediaInfo(1000, 0))
        val service = Robolectric.buildService(MusicService::class.java).create().get()

        service.playQueue(listOf(song), 0, shuffle = false)
        // Playback and the notification update run as posted work on the main looper, so they
        // happen only when the looper is idled here.
        shadowOf(Looper.getMainLooper()).idle()

        val notification = shadowOf(service.getSystemService(NotificationManager::class.java)).getNotification(1)
        assertEquals("playing_notification", notification.channelId)
        assertEquals("Title", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Artist", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(
            listOf(MusicService.ACTION_SKIP_TO_NEXT, MusicService.ACTION_TOGGLE_PAUSE),
            notification.actions.map { shadowOf(it.actionIntent).savedIntent.action }
        )
        // Compact-view indices point into the actions list above: PlayPause is the second entry,
        // so the only compact index is 1.
        assertArrayEquals(intArrayOf(1), notification.extras.getIntArray(Notification.EXTRA_COMPACT_ACTIONS))
        // Playing keeps the service in the foreground with it.
        assertEquals(1, shadowOf(service).lastForegroundNotificationId)
    }
}
