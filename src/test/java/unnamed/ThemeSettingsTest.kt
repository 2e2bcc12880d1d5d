/*
 * Goes through the Compose settings screens to pick a primary colour. It then checks that the
 * colour is stored in the preferences and returned by ThemeUtil, and that a MainActivity started
 * from the launcher paints its toolbar with it. tap() searches the semantics tree of the window,
 * or of the latest dialog, for a clickable node that shows the given text. It idles in 100 ms
 * steps until the node appears and then invokes the node's click action.
 */
package unnamed

import player.phonograph.texts
import player.phonograph.composeNodes
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.semantics.SemanticsActions
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import player.phonograph.plus.R
import player.phonograph.service.registerMusicServiceBinding
import player.phonograph.ui.modules.auxiliary.LauncherActivity
import player.phonograph.ui.modules.auxiliary.PhonographIntroActivity
import player.phonograph.ui.modules.main.MainActivity
import player.phonograph.ui.modules.setting.SettingsActivity

@RunWith(RobolectricTestRunner::class)
class ThemeSettingsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * idleFor moves the clock on by 100 ms, so delayed work and animations can run, which idle()
     * alone would not do.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Taps the clickable node showing [text] in [view] (or the last dialog), once it shows. */
    private fun tap(view: View, text: String, dialog: Boolean = false) {
        // A lambda, so each call searches the tree again and sees nodes composed after the last
        // idle.
        val find = {
            val root = if (dialog) ShadowDialog.getLatestDialog().window!!.decorView else view
            composeNodes(root)
                .firstOrNull { text in texts(it) && SemanticsActions.OnClick in it.config }
        }
        // Waits for at most 20 × 100 ms = 2 s of simulated time; if the node is still missing, the
        // next line throws.
        repeat(20) { if (find() == null) idle() }
        find()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun aColourChosenInTheThemeSettingsIsStoredAndUsedByTheTheme() {
        // Before any colour is chosen, the theme colour equals the value DefaultValueProvider3(10)
        // gives.
        assertEquals(DefaultValueProvider3(10).invoke(), ThemeUtil.themeColor(app))
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        idle()
        val view = controller.get().window.decorView
        // The Appearance page's Colours row opens the theme settings.
        tap(view, "Appearance")
        tap(view, app.getString(R.string.pref_header_colors))
        tap(view, app.getString(R.string.pref_title_primary_color))
        tap(view, "#F44336", dialog = true)
        tap(view, app.getString(R.string.action_select), dialog = true)
        // The colour is stored under "primary_color" as an ARGB int; with its alpha bits set,
        // 0xFFF44336 becomes a negative Int.
        assertEquals(0xFFF44336.toInt(), PreferenceStore.preferences(app).getInt("primary_color", 0))
        assertEquals(0xFFF44336.toInt(), ThemeUtil.themeColor(app))
        // Choosing a primary colour leaves the accent at the value DefaultValueProvider3(12)
        // gives.
        assertEquals(DefaultValueProvider3(12).invoke(), ThemeUtil.accentColor(app))
        controller.destroy()

        // Started again from the launcher, the main screen's app bar shows the colour, its title in white on it.
        registerMusicServiceBinding(app)
        // Marking the intro as shown lets the launcher go on to the main screen.
        PhonographIntroActivity.markShown(app)
        Robolectric.buildActivity(LauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // The main activity is built from the intent that the launcher started, not from a
        // hand-made one.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        idle()
        val toolbar = main.get().findViewById<Toolbar>(R.id.toolbar)
        assertEquals(0xFFF44336.toInt(), (toolbar.background as ColorDrawable).color)
        // single() requires the toolbar to hold exactly one TextView child, which is its title.
        val title = (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<TextView>().single()
        assertEquals(app.getString(R.string.app_name), title.text.toString())
        assertEquals(Color.WHITE, title.currentTextColor)
        main.destroy()
    }
}
