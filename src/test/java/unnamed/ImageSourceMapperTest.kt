/*
 * Loads covers through the app's Coil image loader and tells apart two single-colour test
 * pictures. Red is written as a cover.jpg next to the song file, and blue is embedded in the FLAC
 * tag with JAudioTagger. The tests change which sources are used, and in what order, either by
 * storing image_source_config directly or by tapping the Compose settings screen. They also check
 * the image cache kept in the Room database. Loader results arrive on the main looper, so each
 * wait idles that looper while polling.
 */
package unnamed

import player.phonograph.composeNodes
import android.graphics.Color
import android.net.Uri
import androidx.core.graphics.drawable.toBitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import java.util.concurrent.CountDownLatch
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.fetch.SourceResult
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Size
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.images.ArtworkFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import player.phonograph.App
import player.phonograph.model.Artist
import player.phonograph.model.Song
import player.phonograph.model.coil.ImageSource
import player.phonograph.model.coil.ImageSourceConfig
import player.phonograph.plus.R
import player.phonograph.repo.room.entity.ImageCacheEntity
import player.phonograph.ui.modules.setting.SettingsActivity

@RunWith(RobolectricTestRunner::class)
class ImageSourceMapperTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * The 7 and 70 here are the same values passed to SongImageRequest below, so both refer to the
     * same song.
     */
    private fun song(file: File) = Song(1, 0, 7, 1000, 0, 0, 70, 0, "t", file.path, null, null, null, null)

    private fun copyOfTestSong(): File {
        // Each test copies the test song into its own temporary folder. A cover.jpg written next
        // to it is found as the folder's picture.
        val file = folder.newFile("song.flac")
        javaClass.getResourceAsStream("/music/city-01-neon.flac")!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    /** A 4x4 image of one [rgb] colour. */
    private fun image(rgb: Int, format: String): ByteArray {
        // Lossy JPEG can shift the pixel values slightly, so picture() compares red against blue
        // instead of checking an exact colour.
        val image = BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB).apply { for (x in 0..3) for (y in 0..3) setRGB(x, y, rgb) }
        return ByteArrayOutputStream().also { ImageIO.write(image, format, it) }.toByteArray()
    }

    /** Sets [rgb] as the embedded picture of the audio file [file]. */
    private fun embed(file: File, rgb: Int) {
        val audio = AudioFileIO.read(file)
        // Existing artwork is removed first, so a second embed replaces the picture rather than
        // adding one. The cache test relies on this when it embeds twice.
        audio.tagOrCreateAndSetDefault.deleteArtworkField()
        audio.tagOrCreateAndSetDefault.setField(ArtworkFactory.getNew().apply {
            binaryData = image(rgb, "png")
            mimeType = "image/png"
            pictureType = 3
        })
        audio.commit()
    }

    /** Loads [song]'s cover with the app's image loader, after storing [config] as the image-source setting. */
    private fun load(song: Song, config: ImageSourceConfig? = null): Any {
        // With a config, the preference is written synchronously before the request. Without one,
        // whatever is stored stays in effect.
        if (config != null) PreferenceStore.preferences(context).edit()
            .putString("image_source_config", Json.encodeToString(ImageSourceConfig.serializer(), config)).commit()
        // The error drawable means a failed load still carries a drawable, which the first test
        // asserts.
        val request = ImageRequest.Builder(context).data(song).size(1000).error(R.drawable.default_album_art).build()
        // The loader runs on its own threads and comes back to the main looper, which is idled here.
        val result = (context as App).newImageLoader().enqueue(request).job
        // The poll runs up to 500 rounds of 10 ms, idling the main looper each time, then awaits
        // the finished job.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (result.isCompleted) break
            Thread.sleep(10)
        }
        return runBlocking { result.await() }
    }

    /** Which of the two test pictures was loaded: "folder" (red) or "embedded" (blue). */
    private fun Any.picture() = ((this as? SuccessResult)?.drawable ?: this as Drawable).toBitmap().getPixel(0, 0)
        .let { if (Color.red(it) > Color.blue(it)) "folder" else "embedded" }

    @Test
    fun noPictureGivesThePlaceholderAnEmbeddedOneOrAFolderCoverIsLoadedInTheConfiguredOrder() {
        val file = copyOfTestSong()
        // With no picture anywhere, the load fails with NoCoverException.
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
        // Listing ExternalFile first makes the folder picture win over the embedded one.
        assertEquals("folder", load(song(file), folderFirst).picture())
        val embeddedOnly = ImageSourceConfig(listOf(
            ImageSourceConfig.Item(ImageSource.ExternalFile, false),
            ImageSourceConfig.Item(ImageSource.JAudioTagger, true),
        ))
        // With ExternalFile switched off, the tag's picture is used even though cover.jpg exists.
        assertEquals("embedded", load(song(file), embeddedOnly).picture())
    }

    @Test
    fun anArtistsCustomImageComesBeforeItsSongsCovers() {
        val artist = Artist(0, 0, 42, "Nobody")
        val picked = folder.newFile("picked.jpg").apply { writeBytes(image(0xFF0000, "jpg")) }
        CustomArtistImageStore(context).setCustomArtistImage(artist.id, artist.name, Uri.fromFile(picked))
        // execute with Dispatchers.Unconfined runs the request on the calling thread inside
        // runBlocking, so this load needs no looper polling.
        val loaded = runBlocking {
            (context as App).newImageLoader()
                .execute(ImageRequest.Builder(context).data(artist).size(8).dispatcher(Dispatchers.Unconfined).build())
        }
        assertEquals("folder", loaded.picture())
    }

    @Test
    fun aSongRowOfTheListsShowsTheEmbeddedPictureOfItsSong() {
        val file = copyOfTestSong()
        embed(file, 0x0000FF)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            // as the songs page makes its list
            adapter = DisplayAdapter(activity, SongItemConfig, true, true).apply { dataset = listOf(song(file)) }
        }
        activity.setContentView(list)
        // The poll waits until the row's image is a BitmapDrawable, up to 200 rounds of 20 ms.
        val image = { (list.findViewHolderForAdapterPosition(0) as? ViewHolderBase)?.image?.drawable }
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (image() is BitmapDrawable) break
            Thread.sleep(20)
        }
        assertEquals("embedded", image()!!.picture())
    }

    /**
     * Taps the settings row showing [text] in [view] (or the last dialog), once it shows (as
     * SettingsTest does); with [arrow], the row's own button (its arrow).
     */
    private fun tap(view: View, text: String, dialog: Boolean = false, arrow: Boolean = false) {
        // The lookup searches the Compose semantics nodes of the view, or of the latest dialog,
        // for a clickable node whose texts include text. With arrow, it takes that node's first
        // clickable child.
        val find = {
            composeNodes(if (dialog) ShadowDialog.getLatestDialog().window!!.decorView else view).firstOrNull {
                text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } && SemanticsActions.OnClick in it.config
            }?.let { row -> if (arrow) row.children.first { SemanticsActions.OnClick in it.config } else row }
        }
        // The lookup retries up to 20 times, advancing the main looper 100 ms between tries. It
        // then invokes the onClick action directly and lets 100 ms more run.
        repeat(20) { if (find() == null) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        find()!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun theCoverSourcesOrderedAndSwitchedInTheSettingsDecideTheCover() {
        val file = copyOfTestSong()
        embed(file, 0x0000FF)
        File(file.parentFile, "cover.jpg").writeBytes(image(0xFF0000, "jpg"))
        assertEquals("embedded", load(song(file)).picture())
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val view = settings.get().window.decorView
        val ok = context.getString(android.R.string.ok)
        tap(view, "Behaviour")
        // The folder's file moved above the tag: its picture is loaded.
        tap(view, context.getString(R.string.image_source_config))
        // The arrow on the ExternalFile row moves it up, and OK saves the new order.
        tap(view, ImageSource.ExternalFile.name, dialog = true, arrow = true)
        tap(view, ok, dialog = true)
        assertEquals("folder", load(song(file)).picture())
        // The folder's file switched off: the tag's picture again.
        tap(view, context.getString(R.string.image_source_config))
        // Tapping the row itself, rather than its arrow, switches the ExternalFile source off.
        tap(view, ImageSource.ExternalFile.name, dialog = true)
        tap(view, ok, dialog = true)
        assertEquals("embedded", load(song(file)).picture())
        settings.destroy()
    }

    /** The cache's row of the song (domain 2, id 7, by default JAudioTagger's source 4), once [present] or not. */
    private fun cacheRow(present: Boolean, source: Int = 4): ImageCacheEntity? {
        // The lookup runs on Dispatchers.IO, off the main thread. The poll waits up to 200 rounds
        // of 20 ms for the row's presence to match present.
        val row = { runBlocking(Dispatchers.IO) { RoomLoader.database().songDao().imageCache(2, 7, source) } }
        for (i in 0 until 200) {
            if ((row() != null) == present) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return row()
    }

    @Test
    fun withTheImageCacheOnFromTheSettingsACoverIsKeptInTheDatabaseAndServedFromItAndClearingEmptiesIt() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val view = settings.get().window.decorView
        // The test opens the Advanced page and switches the image cache on by tapping its row.
        tap(view, "Advanced")
        tap(view, context.getString(R.string.pref_title_image_cache))
        val file = copyOfTestSong()
        embed(file, 0x0000FF)
        assertEquals("embedded", load(song(file)).picture())
        // The store runs beside the load: wait for the database's row.
        val row = cacheRow(true)
        assertNotNull(row)
        // The row's path names a file under the cache directory's images folder.
        assertTrue(File(File(context.cacheDir, "images"), row!!.path!!).isFile)
        // The song's picture changes, the cached one is served.
        embed(file, 0xFF0000)
        assertEquals("embedded", load(song(file)).picture())
        // Without the cache, the file's own picture (red, as a folder picture).
        tap(view, context.getString(R.string.pref_title_image_cache))
        assertEquals("folder", load(song(file)).picture())
        // Clearing the cache must delete the row. cacheRow(false) waits for that.
        tap(view, context.getString(R.string.action_clear_image_cache))
        assertNull(cacheRow(false))
        settings.destroy()
    }

    @Test
    fun withTheImageCacheOnAFolderCoverIsStoredThoughCoilClosesItsSourceAndTenPassesServeTheCachedPicture() {
        // The cache is enabled through the preference directly, without the settings screen.
        PreferenceStore.preferences(context).edit().putBoolean("image_cache", true).commit()
        val file = copyOfTestSong()
        val cover = File(file.parentFile, "cover.jpg").apply { writeBytes(image(0xFF0000, "jpg")) }
        // As Coil does: the fetch on an IO thread, which closes the source once it has decoded it,
        // while the store task waits for an IO thread (all the others are held until then).
        val others = maxOf(64, Runtime.getRuntime().availableProcessors()) - 1
        val held = CountDownLatch(others)
        val free = CountDownLatch(1)
        repeat(others) { CoroutineScope(Dispatchers.IO).launch { held.countDown(); free.await() } }
        held.await()
        runBlocking(Dispatchers.IO) {
            val request = SongImageRequest(file.path, 7, 70)
            (ImageCacheFactory(context, ImageSource.ExternalFile).fetch(request, context, Size(8, 8), false, true) as SourceResult).source.close()
        }
        free.countDown()
        // The row is looked up under source 7, the number the ExternalFile fetch above stores it
        // with.
        assertNotNull(cacheRow(true, source = 7))
        cover.writeBytes(image(0x0000FF, "jpg"))
        // The cover file has turned blue, yet all ten loads return the cached red picture.
        repeat(10) { assertEquals("folder", load(song(file)).picture()) }
    }
}
