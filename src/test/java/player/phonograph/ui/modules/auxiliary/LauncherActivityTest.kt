/*
 * Follows the app's launch path from the package's launch intent, through the intro, to the main
 * screen, then launches once more to check that the intro is skipped. start builds whichever
 * activity an intent names, so each step feeds it the intent the previous activity started. button
 * searches a view tree for a button by its text. The music service binding is registered first,
 * before any screen starts.
 */
package player.phonograph.ui.modules.auxiliary

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import player.phonograph.plus.R
import player.phonograph.service.registerMusicServiceBinding
import player.phonograph.ui.modules.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The class comes from the intent's component name, so the caller's type parameter must match
     * it; the cast itself is unchecked.
     */
    private fun <T : Activity> start(intent: Intent): ActivityController<T> {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Depth-first search in child order. It returns the first Button whose text equals text
     * exactly, or null when there is none.
     */
    private fun button(view: View, text: String): Button? = when {
        view is Button && view.text == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun launcherShowsIntroOnceThenMainScreenWithDrawerAndToolbar() {
        registerMusicServiceBinding(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

        start<LauncherActivity>(launch)
        val intro = start<PhonographIntroActivity>(shadowOf(app).nextStartedActivity).get()
        // Tapping Skip on the intro is what starts the MainActivity read next from the application
        // shadow.
        button(intro.window.decorView, "Skip")!!.performClick()
        val controller = start<MainActivity>(shadowOf(app).nextStartedActivity)
        val main = controller.get()
        assertTrue(main.findViewById<View>(R.id.toolbar).isShown)
        assertTrue(main.viewBinding.navigationView.menu.size() > 0)
        // The main screen is destroyed before the second launch.
        controller.destroy()

        // The intro was recorded as shown: the next launch opens the main screen directly.
        start<LauncherActivity>(launch)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
