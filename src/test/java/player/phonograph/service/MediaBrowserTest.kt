/*
 * Drives the music service end to end through a MediaBrowserCompat. The test copies sample music
 * into a temporary folder, installs a media store stub over it, syncs the library and then binds a
 * browser to the service. The browse tree is read by subscribing to one node at a time, and
 * playback requests go straight to the session callback. The checks cover the root categories,
 * album and playlist listings that open with a "Play" item, playing by media id, search, the
 * shuffle reset, and a playlist file with relative and absolute entries.
 */
package player.phonograph.service

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaBrowserCompat.MediaItem
import androidx.media.MediaBrowserServiceCompat
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import player.phonograph.stubs.MediaStoreStub
import unnamed.MediaSessions
import unnamed.ShuffleMode
import unnamed.MusicLibrarySync
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaBrowserTest {

    @get:Rule
    val temp = TemporaryFolder()

    /**
     * Runs the main looper and checks the condition up to 200 times, sleeping 20 ms between tries,
     * about four seconds in all. When time runs out it returns quietly, so the following assertion
     * reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aMediaBrowserListsTheLibraryAndPlaysTheSongItPicks() {
        val app = RuntimeEnvironment.getApplication()
        val folder = temp.newFolder("music")
        File(javaClass.getResource("/music")!!.toURI()).copyRecursively(folder)
        // Registers each copied file with the shadow player as one second of audio, so the service
        // can prepare any of them.
        folder.listFiles()!!.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.path), ShadowMediaPlayer.MediaInfo(1000, 0)) }
        // The playlist names one song by a path relative to the folder and the other by its
        // absolute path; the expected "Rain", "Dawn" listing shows that both forms resolve.
        File(folder, "Evening.m3u").writeText("#EXTM3U\ncity-02-rain.flac\n${File(folder, "morning-01-dawn.flac").path}\n")
        MediaStoreStub.install(app, folder)
        runBlocking { MusicLibrarySync.refresh(app) }

        val service = Robolectric.buildService(MusicService::class.java).create().get()
        val name = ComponentName(app, MusicService::class.java)
        val browse = Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(name)
        // Robolectric connects a bind request only to a service registered for that intent, so
        // this routes the browser's bind to this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(browse, name, service.onBind(browse))
        // The connection callback does nothing, and the test polls isConnected instead.
        val browser = MediaBrowserCompat(app, name, MediaBrowserCompat.ConnectionCallback(), null)
        browser.connect()
        waitFor { browser.isConnected }
        assertTrue(browser.isConnected)

        // Subscribes to one node, waits for its children and unsubscribes, so each call reads a
        // fresh listing. The final !! fails the test if nothing arrived in time.
        fun children(parentId: String): List<MediaItem> {
            var loaded: List<MediaItem>? = null
            browser.subscribe(parentId, object : MediaBrowserCompat.SubscriptionCallback() {
                override fun onChildrenLoaded(parentId: String, children: List<MediaItem>) {
                    loaded = children
                }
            })
            waitFor { loaded != null }
            browser.unsubscribe(parentId)
            return loaded!!
        }

        assertEquals(listOf("Songs", "Albums", "Artists", "Genres", "Playlists"), children(browser.root).map { it.description.title.toString() })
        // ALBUMS is a fixed node id, while album and playlist nodes are reached through the ids
        // that their items carry.
        val albums = children("ALBUMS")
        assertTrue(albums.all { it.isBrowsable })
        val city = albums.first { it.description.title == "City Nights" }
        val album = children(city.mediaId!!)
        // An album lists a "Play" item ahead of its songs, so index 2 below is the song "Rain".
        assertEquals(listOf("Play", "Neon", "Rain"), album.map { it.description.title.toString() })
        assertTrue(album.all { it.isPlayable })

        // The browser plays the album's second song through the session's callback (Robolectric's
        // sessions hand their controllers' commands to none).
        MediaSessions.SessionCallback(service).onPlayFromMediaId(album[2].mediaId!!, null)
        waitFor { service.controller.currentSong?.title == "Rain" }
        assertEquals("Rain", service.controller.currentSong?.title)
        assertEquals(PlayerState.PLAYING, service.playerState)
        // A search plays the songs whose title holds it.
        MediaSessions.SessionCallback(service).onPlayFromSearch("neo", null)
        waitFor { service.controller.currentSong?.title == "Neon" }
        // Only the title that holds "neo" is queued.
        assertEquals(listOf("Neon"), service.queueManager.playingQueue().map { it.title })
        // A search that matches nothing keeps the queue.
        MediaSessions.SessionCallback(service).onPlayFromSearch("zzzz no such song", null)
        // This waits the full time unless the queue empties, which gives the unmatched search time
        // to act before the check.
        waitFor { service.queueManager.playingQueue().isEmpty() }
        assertEquals(listOf("Neon"), service.queueManager.playingQueue().map { it.title })

        // The album's "Play" item plays it in order, shuffle off.
        service.queueManager.setShuffleMode(ShuffleMode.SHUFFLE)
        MediaSessions.SessionCallback(service).onPlayFromMediaId(album[0].mediaId!!, null)
        // The "Play" item queues the album's two songs and not the item itself.
        waitFor { service.queueManager.playingQueue().size == 2 }
        assertEquals(listOf("Neon", "Rain"), service.queueManager.playingQueue().map { it.title })
        assertEquals(ShuffleMode.NONE.value, service.queueManager.shuffleMode())

        // A playlist file lists its songs, and its "Play" item plays them.
        val playlist = children("PLAYLISTS").single()
        assertEquals("Evening", playlist.description.title)
        val evening = children(playlist.mediaId!!)
        assertEquals(listOf("Play", "Rain", "Dawn"), evening.map { it.description.title.toString() })
        MediaSessions.SessionCallback(service).onPlayFromMediaId(evening[0].mediaId!!, null)
        // Waits for the queue size and the current song together, with Rain as the playlist's
        // first entry.
        waitFor { service.queueManager.playingQueue().size == 2 && service.controller.currentSong?.title == "Rain" }
        assertEquals(listOf("Rain", "Dawn"), service.queueManager.playingQueue().map { it.title })
        browser.disconnect()
    }
}
