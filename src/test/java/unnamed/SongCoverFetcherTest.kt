package unnamed

import android.graphics.drawable.BitmapDrawable
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.images.ArtworkFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import player.phonograph.model.Song

@RunWith(RobolectricTestRunner::class)
class SongCoverFetcherTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val context get() = RuntimeEnvironment.getApplication()

    private fun song(file: File) = Song(1, 0, 7, 1000, 0, 0, 70, 0, "t", file.path, null, null, null, null)

    private fun copyOfTestSong(): File {
        val file = folder.newFile("song.flac")
        javaClass.getResourceAsStream("/music/city-01-neon.flac")!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    private fun load(song: Song) = runBlocking {
        val request = ImageRequest.Builder(context).data(song).size(1000).dispatcher(Dispatchers.Unconfined).build()
        SongCoverFetcher.createImageLoader(context).execute(request)
    }

    @Test
    fun embeddedArtworkIsTheCoverAndASongWithoutAnyHasNone() {
        val plain = copyOfTestSong()
        val none = load(song(plain))
        // No source has a picture: the request fails, showing its error drawable (none set here).
        assertTrue((none as ErrorResult).throwable is SongCoverFetcher.NoCoverException)
        assertNull(none.drawable)

        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", it) }
        val audio = AudioFileIO.read(plain)
        val artwork = ArtworkFactory.getNew().apply {
            binaryData = png.toByteArray()
            mimeType = "image/png"
            pictureType = 3
            width = 7
            height = 5
        }
        audio.tagOrCreateAndSetDefault.setField(artwork)
        audio.commit()

        val loaded = load(song(plain)) as SuccessResult
        val bitmap = (loaded.drawable as BitmapDrawable).bitmap
        assertEquals(7 to 5, bitmap.width to bitmap.height)
    }
}
