package player.phonograph

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import player.phonograph.plus.R
import player.phonograph.service.registerMusicServiceBinding
import player.phonograph.stubs.MediaStoreStub
import player.phonograph.stubs.WebServiceStub
import unnamed.ApiEndpoints
import unnamed.PreferenceStore
import unnamed.MusicPlayerRemote

/**
 * Starts the program in its host, Robolectric, as Android would: the launcher activity of the
 * manifest's launcher intent, then each activity it starts; on the first-run intro it taps Skip as
 * a user would. The host's MediaStore is the stand-in, indexing src/test/resources/music. Prints
 * each activity that shows with the texts on screen, taps the first song of the list and prints what
 * plays, and saves a screenshot of the last one's
 * window to `target/start.png`.
 * Run: `mvn -B test -Dtest=StartProgram`
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val music = File("src/test/resources/music")
        MediaStoreStub.install(app, music)
        // Last.fm and MusicBrainz look-ups go to their stand-in on this machine
        val webServices = WebServiceStub(WebServiceStub.DATA_FILE).start()
        PreferenceStore.preferences(app).edit().putString(ApiEndpoints.HOST_SETTING, webServices.address).commit()
        // the host's player knows the files' durations
        music.listFiles()!!.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.absolutePath), ShadowMediaPlayer.MediaInfo(60000, 0)) }
        // the user granted the permissions the app asks for, and the host binds its service
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        registerMusicServiceBinding(app)
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            settle()
            if (!activity.isFinishing) {
                println("Showing: " + activity.javaClass.name)
                texts(activity.window.decorView).forEach { println("  text: $it") }
            }
            intent = shadowOf(app).nextStartedActivity
            if (intent == null) {
                find(activity.window.decorView, "Skip")?.let {
                    println("  tap: Skip")
                    it.performClick()
                    shadowOf(Looper.getMainLooper()).idle()
                    intent = shadowOf(app).nextStartedActivity
                }
            }
        }
        // tap the first song of the list, as a user would, and tell what plays
        firstRow(activity!!.window.decorView)?.let {
            println("  tap: first song")
            it.performClick()
            settle()
            println("Playing: " + MusicPlayerRemote.currentSong?.title + " (" + MusicPlayerRemote.isPlaying + ")")
        }
        val window = activity.window.decorView
        val bitmap = Bitmap.createBitmap(window.width.coerceAtLeast(1), window.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/start.png")
    }

    /** Lets the main looper run while the app's background loading posts its results (about a second). */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun firstRow(view: View): View? = when {
        view is RecyclerView && view.id == R.id.recycler_view && view.isShown && view.childCount > 0 -> view.getChildAt(0)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstRow(view.getChildAt(it)) }
        else -> null
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
