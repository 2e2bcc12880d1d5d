/*
 * Drives the main screen to check that a song file added to the music folder after start-up
 * appears only once the drawer's Scan media action and its dialog's button are used. A temporary
 * folder is seeded with one FLAC resource. MediaStoreStub and the start_directory preference are
 * pointed at that folder, the audio-read permissions are granted and the music service binding is
 * registered. All of this happens before MainActivity is built, because the activity is set up
 * last.
 */
package player.phonograph.ui.modules.main

import player.phonograph.composeNodes
import android.Manifest
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.shadows.ShadowToast
import player.phonograph.model.pages.PagesConfig
import player.phonograph.plus.R
import player.phonograph.service.registerMusicServiceBinding
import player.phonograph.stubs.MediaStoreStub
import unnamed.LibraryPage
import unnamed.PreferenceStore
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScanMediaTest {

    @get:Rule
    val temp = TemporaryFolder()

    @Test
    fun scanMediaFromTheDrawerAddsANewFileToTheLibrary() {
        val app = RuntimeEnvironment.getApplication()
        val folder = temp.newFolder("music")
        File(javaClass.getResource("/music/city-01-neon.flac")!!.toURI()).copyTo(File(folder, "neon.flac"))
        MediaStoreStub.install(app, folder)
        // commit() writes the preference synchronously, so the value is stored before the activity
        // reads settings.
        PreferenceStore.preferences(app).edit().putString("start_directory", folder.path).commit()
        // Both the older storage permission and the audio-only one are granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO)
        registerMusicServiceBinding(app)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Starting state: only neon.flac is in the folder.
        activity.songsShown(1)

        // A new file is not in the library until Scan media (drawer, then the dialog's button) scans its folder; a playlist file is scanned too.
        File(javaClass.getResource("/music/city-02-rain.flac")!!.toURI()).copyTo(File(folder, "rain.flac"))
        File(folder, "mix.m3u").writeText("neon.flac\n")
        assertTrue(activity.viewBinding.navigationView.menu.performIdentifierAction(R.id.action_scan, 0))
        // Runs the work the menu action posted to the main thread, so its dialog is showing before
        // its Compose nodes are read.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = composeNodes(ShadowDialog.getLatestDialog().window!!.decorView)
        // The node must both carry the Scan media label and have a click action, because the label
        // text can also sit on nodes that cannot be clicked.
        val scan = dialog.first {
            app.getString(R.string.action_scan_media) in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } &&
                SemanticsActions.OnClick in it.config
        }
        scan.config[SemanticsActions.OnClick].action!!.invoke()
        activity.songsShown(2)
        // The three files are neon.flac, rain.flac and mix.m3u, which gives "3 of 3".
        assertEquals("Scanned 3 of 3 files", ShadowToast.getTextOfLatestToast())
        controller.destroy()
    }
}
