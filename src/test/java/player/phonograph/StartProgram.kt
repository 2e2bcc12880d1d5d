package player.phonograph

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import player.phonograph.service.registerMusicServiceBinding
import player.phonograph.stubs.MediaStoreStub

/**
 * Starts the program in its host, Robolectric, as Android would: the launcher activity of the
 * manifest's launcher intent, then each activity it starts; on the first-run intro it taps Skip as
 * a user would. The host's MediaStore is the stand-in, indexing src/test/resources/music. Prints
 * each activity that shows with the texts on screen, and saves a screenshot of the last one's
 * window to `target/start.png`.
 * Run: `mvn -B test -Dtest=StartProgram`
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        MediaStoreStub.install(app, File("src/test/resources/music"))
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
        val window = activity!!.window.decorView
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

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
