package unnamed

import android.graphics.Color
import android.net.Uri
import androidx.core.graphics.drawable.toBitmap
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.images.ArtworkFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import player.phonograph.App
import player.phonograph.model.Artist
import player.phonograph.model.Song
import player.phonograph.model.coil.ImageSource
import player.phonograph.model.coil.ImageSourceConfig
import player.phonograph.plus.R

@RunWith(RobolectricTestRunner::class)
class ImageSourceMapperTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val context get() = RuntimeEnvironment.getApplication()

    private fun song(file: File) = Song(1, 0, 7, 1000, 0, 0, 70, 0, "t", file.path, null, null, null, null)

    private fun copyOfTestSong(): File {
        val file = folder.newFile("song.flac")
        javaClass.getResourceAsStream("/music/city-01-neon.flac")!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    /** A 4x4 image of one [rgb] colour. */
    private fun image(rgb: Int, format: String): ByteArray {
        val image = BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB).apply { for (x in 0..3) for (y in 0..3) setRGB(x, y, rgb) }
        return ByteArrayOutputStream().also { ImageIO.write(image, format, it) }.toByteArray()
    }

    /** Loads [song]'s cover with the app's image loader, after storing [config] as the image-source setting. */
    private fun load(song: Song, config: ImageSourceConfig? = null) = runBlocking {
        if (config != null) SettingStore.preferences(context).edit()
            .putString("image_source_config", Json.encodeToString(ImageSourceConfig.serializer(), config)).commit()
        val request = ImageRequest.Builder(context).data(song).size(1000).error(R.drawable.default_album_art)
            .dispatcher(Dispatchers.Unconfined).build()
        (context as App).newImageLoader().execute(request)
    }

    /** Which of the two test pictures was loaded: "folder" (red) or "embedded" (blue). */
    private fun Any.picture() = (this as SuccessResult).drawable.toBitmap().getPixel(0, 0)
        .let { if (Color.red(it) > Color.blue(it)) "folder" else "embedded" }

    @Test
    fun noPictureGivesThePlaceholderAnEmbeddedOneOrAFolderCoverIsLoadedInTheConfiguredOrder() {
        val file = copyOfTestSong()
        val none = load(song(file)) as ErrorResult
        assertTrue(none.throwable is SongCoverFetcher.NoCoverException)
        assertNotNull(none.drawable) // the default album art

        File(file.parentFile, "cover.jpg").writeBytes(image(0xFF0000, "jpg"))
        assertEquals("folder", load(song(file)).picture())

        val audio = AudioFileIO.read(file)
        audio.tagOrCreateAndSetDefault.setField(ArtworkFactory.getNew().apply {
            binaryData = image(0x0000FF, "png")
            mimeType = "image/png"
            pictureType = 3
        })
        audio.commit()
        // Default order: the tag (JAudioTagger) comes before the folder's file.
        assertEquals("embedded", load(song(file)).picture())
        val folderFirst = ImageSourceConfig(listOf(
            ImageSourceConfig.Item(ImageSource.ExternalFile, true),
            ImageSourceConfig.Item(ImageSource.JAudioTagger, true),
        ))
        assertEquals("folder", load(song(file), folderFirst).picture())
        val embeddedOnly = ImageSourceConfig(listOf(
            ImageSourceConfig.Item(ImageSource.ExternalFile, false),
            ImageSourceConfig.Item(ImageSource.JAudioTagger, true),
        ))
        assertEquals("embedded", load(song(file), embeddedOnly).picture())
    }

    @Test
    fun anArtistsCustomImageComesBeforeItsSongsCovers() {
        val artist = Artist(0, 0, 42, "Nobody")
        val picked = folder.newFile("picked.jpg").apply { writeBytes(image(0xFF0000, "jpg")) }
        CustomArtistImageStore(context).setCustomArtistImage(artist.id, artist.name, Uri.fromFile(picked))
        val loaded = runBlocking {
            (context as App).newImageLoader()
                .execute(ImageRequest.Builder(context).data(artist).size(8).dispatcher(Dispatchers.Unconfined).build())
        }
        assertEquals("folder", loaded.picture())
    }
}
