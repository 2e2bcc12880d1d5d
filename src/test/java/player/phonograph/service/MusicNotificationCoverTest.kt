package player.phonograph.service

import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.os.Looper
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import player.phonograph.model.Song

@RunWith(RobolectricTestRunner::class)
class MusicNotificationCoverTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun largeIconIsTheDefaultCoverThenTheSongsCover() {
        // A cover file beside the song (source ExternalFile).
        val song = Song(1, 0, 5, 1000, 0, 0, 50, 0, "t", File(folder.root, "a.flac").path, null, null, null, null)
        ImageIO.write(BufferedImage(90, 40, BufferedImage.TYPE_INT_RGB), "png", File(folder.root, "folder.png"))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.data), ShadowMediaPlayer.MediaInfo(1000, 0))
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        val manager = service.getSystemService(NotificationManager::class.java)
        fun largeIcon(): Bitmap = ReflectionHelpers.callInstanceMethod<Bitmap>(
            shadowOf(manager).getNotification(MusicNotification.NOTIFICATION_ID).getLargeIcon() as Icon, "getBitmap"
        )

        service.playQueue(listOf(song), 0, shuffle = false)
        // The system scales large icons down to its size: the square default cover stays square,
        // the 90x40 cover stays wider than high.
        assertEquals(largeIcon().width, largeIcon().height)

        // The cover loads in the background and the notification is posted again with it.
        val deadline = System.currentTimeMillis() + 5000
        while (largeIcon().width == largeIcon().height && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertEquals(90f / 40, largeIcon().width.toFloat() / largeIcon().height, 0.1f)
    }
}
