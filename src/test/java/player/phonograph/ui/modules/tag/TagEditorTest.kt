/*
 * Tests tag reading and writing end to end: files are built or copied into a temporary folder,
 * read with the app's reader and with jaudiotagger, edited through the tag browser view models or
 * writeEdits, and read back from disk. library copies the test resources' FLAC files and registers
 * them with MediaStoreStub, so each test that needs those files calls it first. waitFor polls the
 * main looper with real sleeps because loading and saving finish off the main thread. texts
 * flattens a view tree into the strings its TextViews show, so rows are checked by what they
 * display.
 */
package player.phonograph.ui.modules.tag

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import org.jaudiotagger.tag.images.ArtworkFactory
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
import org.robolectric.shadows.ShadowDialog
import player.phonograph.model.Song
import player.phonograph.model.metadata.ConventionalMusicMetadataKey.ALBUM
import player.phonograph.model.metadata.ConventionalMusicMetadataKey.GENRE
import player.phonograph.model.metadata.ConventionalMusicMetadataKey.TITLE
import player.phonograph.model.metadata.ConventionalMusicMetadataKey.TRACK
import player.phonograph.model.metadata.EditAction
import player.phonograph.model.metadata.InteractiveAction
import player.phonograph.model.metadata.InteractiveAction.Edit
import player.phonograph.model.metadata.Metadata
import player.phonograph.model.metadata.MusicTagFormat
import player.phonograph.plus.R
import player.phonograph.stubs.MediaStoreStub
import unnamed.InteractiveActionRunner
import unnamed.MappedMusicMetadata
import unnamed.MetadataDifference
import unnamed.MetadataEditorBase
import unnamed.SongInfoReader
import unnamed.writeEdits
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class TagEditorTest {

    /**
     * The rule gives each test a fresh folder and deletes it afterwards, so files written in one
     * test don't reach another.
     */
    @get:Rule
    val temp = TemporaryFolder()

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Only the file name and path come from the file; every other Song field is fixed.
     */
    private fun song(file: File) = Song(0, 0, 1, 1000, 0, 0, 0, 0, file.name, file.path, null, null, null, null)

    /**
     * Writes title and track with jaudiotagger, creating a tag of the file's default format when
     * it has none, and commits to disk before returning the same file.
     */
    private fun tagged(file: File, title: String, track: String): File {
        val audio = AudioFileIO.read(file)
        audio.tagOrCreateAndSetDefault.apply {
            setField(FieldKey.TITLE, title)
            setField(FieldKey.TRACK, track)
        }
        audio.commit()
        return file
    }

    /**
     * Reads the first value of the field straight from disk; after a field is deleted the tests
     * expect an empty string here.
     */
    private fun tag(file: File, key: FieldKey): String = AudioFileIO.read(file).tag.getFirst(key)

    /** The library's FLAC files, in the MediaStore stand-in. */
    private fun library(): File {
        // newFolder fails if a folder of that name already exists, so library can be called only
        // once per test.
        val folder = temp.newFolder("music")
        // The resources' music folder is located on the test classpath, and copyRecursively keeps
        // its layout under the new folder.
        File(javaClass.getResource("/music")!!.toURI()).copyRecursively(folder)
        MediaStoreStub.install(context, folder)
        // the editor reads the files themselves; the library is read from MediaStore
        unnamed.MusicLibrarySettings.setSource(context, unnamed.MusicLibrarySettings.SOURCE_MEDIASTORE)
        return folder
    }

    /**
     * Up to 300 rounds of idling the main looper and then sleeping 20 ms, about 6 seconds in all,
     * so background work can finish and post back; the condition is checked after each idle, and
     * failing every round throws.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }

    /**
     * Depth-first over the children: nested groups are searched, each TextView, EditText included,
     * gives its text, and any other view gives nothing.
     */
    private fun texts(group: ViewGroup): List<String> = (0 until group.childCount).flatMap {
        when (val view = group.getChildAt(it)) {
            is ViewGroup -> texts(view)
            is TextView -> listOf(view.text.toString())
            else -> emptyList()
        }
    }

    @Test
    fun readsTheTagsAndPropertiesOfMp3FlacAndMp4Files() {
        val mp3 = tagged(TestAudioFiles.mp3(temp.newFile("tiny.mp3")), "Tiny", "3")
        val m4a = tagged(TestAudioFiles.m4a(temp.newFile("tiny.m4a")), "Small", "4")
        val flac = File(library(), "city-01-neon.flac")
        // Each file is read through a Song built from its path, so the reader works from the file
        // itself.
        val read = listOf(mp3, m4a, flac).map { SongInfoReader.readInfo(song(it), true).metadata }

        assertEquals(listOf(MusicTagFormat.ID3v23, MusicTagFormat.Mp4, MusicTagFormat.Flac), read.map { it.tagFormat })
        assertEquals(listOf("Tiny", "Small", "Neon"), read.map { (it.musicMetadata.genericTagFields[TITLE] as Metadata.TextualField).data })
        assertEquals(Metadata.TextualField("3"), read[0].musicMetadata.genericTagFields[TRACK])
        // Only the two generated files are checked for sampling rate, since both were built at
        // 44.1 kHz.
        assertEquals(listOf(44100L, 44100L), read.take(2).map { it.audioProperties.samplingRate })
        assertEquals("tiny.m4a", read[1].fileProperties.fileName)
        // the raw fields under the format's own ids
        assertEquals(Metadata.TextualField("Tiny"), (read[0].musicMetadata as MappedMusicMetadata).extras["TIT2"])

        // An empty file has no readable tag, and the reader reports one error and an Unknown
        // format instead of throwing.
        val broken = SongInfoReader.readInfo(song(temp.newFile("broken.mp3")), true)
        assertEquals(1, broken.errors.size)
        assertEquals(MusicTagFormat.Unknown, broken.metadata.tagFormat)
    }

    @Test
    fun anEditInTheTagBrowserIsShownThenWrittenToTheFileAndReadBack() {
        val file = File(library(), "city-01-neon.flac")
        // A 4×4 PNG is embedded first so the browser has an image, and the later 8×8 pick can then
        // be told apart by its width.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }
        val audio = AudioFileIO.read(file)
        audio.tag.setField(ArtworkFactory.getNew().apply { binaryData = png.toByteArray(); mimeType = "image/png" })
        audio.commit()
        // The browser is given only the file's path and reads the tags from disk.
        val intent = Intent(context, TagBrowserActivity::class.java).putExtra(TagBrowserActivity.EXTRA_PATH, file.path)
        val controller = Robolectric.buildActivity(TagBrowserActivity::class.java, intent).setup()
        val activity = controller.get()
        val model = activity.viewModel
        val rows = activity.findViewById<ViewGroup>(R.id.tag_rows)
        // Loading is asynchronous, so the test waits until the file's title shows in the rows.
        waitFor { "Neon" in texts(rows) }
        assertEquals(activity.getString(R.string.label_details), activity.title)
        assertTrue(model.infoFlow.value!!.image != null)

        model.editMode.value = true
        // the last edit of a key wins
        model.submitEvent(activity, Edit.UpdateTag(TITLE, "Neon Glow"))
        model.submitEvent(activity, Edit.UpdateTag(TITLE, "Neon Lights"))
        model.submitEvent(activity, Edit.RemoveTag(GENRE))
        val picked = temp.newFile("picked.png")
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picked)
        model.submitEvent(activity, Edit.UpdateArtwork(picked.path))
        // The artwork update loads the picked file, so a width of 8 shows that the change has
        // reached the model.
        waitFor { model.infoFlow.value!!.image?.width == 8 }
        assertEquals(Metadata.TextualField("Neon Lights"), model.infoFlow.value!!.metadata.musicMetadata.genericTagFields[TITLE])
        // Submitting edits changes only the model, and the file on disk still holds its original
        // genre.
        assertEquals("Jazz", tag(file, FieldKey.GENRE))

        // Run with 2, the runner returns the pending difference, with one entry per key giving the
        // final value paired with the old one: the two title edits collapse into a single Update
        // from Neon to Neon Lights, and the image entry pairs with an empty string.
        val difference = InteractiveActionRunner(model, activity, 2).invoke() as MetadataDifference
        assertEquals(listOf(EditAction.Update(TITLE, "Neon Lights") to "Neon", EditAction.Delete(GENRE) to "Jazz", EditAction.ImageReplace(picked) to ""), difference.entries)
        // Run with 3, the runner starts the save, and saveJob is awaited because the write
        // finishes in the background.
        InteractiveActionRunner(model, activity, 3).invoke()
        waitFor { model.saveJob!!.isCompleted }

        assertEquals("Neon Lights", tag(file, FieldKey.TITLE))
        assertEquals("", tag(file, FieldKey.GENRE))
        // The artwork list must hold exactly one image, whose bytes equal the picked file's.
        assertEquals(picked.readBytes().toList(), AudioFileIO.read(file).tag.artworkList.single().binaryData.toList())
        // After saving, edit mode ends and the rows show the title written to the file.
        waitFor { !model.editMode.value && "Neon Lights" in texts(rows) }
        controller.destroy()
    }

    @Test
    fun aBatchEditIsWrittenIntoEveryFile() {
        val folder = library()
        val files = listOf(File(folder, "city-01-neon.flac"), File(folder, "morning-02-haze.flac"))
        // Both paths go into one string-list extra, and the multi browser loads every file.
        val intent = Intent(context, MultiTagBrowserActivity::class.java)
            .putStringArrayListExtra(MultiTagBrowserActivity.EXTRA_PATHS, ArrayList(files.map { it.path }))
        val controller = Robolectric.buildActivity(MultiTagBrowserActivity::class.java, intent).setup()
        val activity = controller.get()
        val model = activity.viewModel
        val rows = activity.findViewById<ViewGroup>(R.id.tag_rows)
        // titles differ, so the batch editor shows none
        waitFor { activity.getString(R.string.label_various) in texts(rows) }

        model.editMode.value = true
        // Save turns every changed field into an edit, though the first edit re-renders the fields.
        fun editor(key: String): EditText = (0 until rows.childCount).first { (rows.getChildAt(it) as? TextView)?.text == key }
            .let { (rows.getChildAt(it + 1) as ViewGroup).getChildAt(0) as EditText }
        // The editors exist only after edit mode has re-rendered the rows, so the GENRE label is
        // awaited first.
        waitFor { texts(rows).contains("GENRE") }
        editor("ALBUM").setText("Collected")
        editor("GENRE").setText("Lounge")
        // Save opens a confirmation dialog, and clicking its positive button starts the write.
        assertTrue(activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_save, 0))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { model.saveJob?.isCompleted == true }

        assertEquals(listOf("Collected", "Collected"), files.map { tag(it, FieldKey.ALBUM) })
        assertEquals(listOf("Lounge", "Lounge"), files.map { tag(it, FieldKey.GENRE) })
        // Titles were not edited, so each file keeps its own title.
        assertEquals(listOf("Neon", "Haze"), files.map { tag(it, FieldKey.TITLE) })
        controller.destroy()
    }

    @Test
    fun aValueThatTheTagRefusesIsNotWrittenAndTheOtherEditsAre() {
        val m4a = tagged(TestAudioFiles.m4a(temp.newFile("tiny.m4a")), "Small", "4")
        // writeEdits applies each edit it can and returns the refused ones paired with a reason;
        // the MP4 tag refuses the non-numeric track, and the title still changes.
        val refused = writeEdits(context, m4a, listOf(EditAction.Update(TRACK, "four"), EditAction.Update(TITLE, "Smaller")))

        assertEquals(listOf(EditAction.Update(TRACK, "four")), refused.map { it.first })
        assertTrue(refused.single().second.reason.contains("four"))
        assertEquals("4", tag(m4a, FieldKey.TRACK))
        assertEquals("Smaller", tag(m4a, FieldKey.TITLE))
        // editKey names the refused edit by its key's name.
        assertEquals("TRACK", MetadataEditorBase.editKey(refused.single().first))
    }
}
