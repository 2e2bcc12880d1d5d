/*
 * Drives the settings screen and the main screen under Robolectric, finding rows by text in their
 * Compose semantics tree and clicking them through their OnClick actions. The tap helper polls
 * that tree, idling the main looper between tries, because rows and dialogs appear only after the
 * looper has run; screen switches between the activity's decor view and the latest dialog's. The
 * first test depends on call order: the reset comes before the later edits, and each sub-panel is
 * left by a back press before the next category row is tapped. Stored values are checked through
 * the preference readers rather than the UI.
 */
package player.phonograph.ui.modules.setting

import player.phonograph.texts
import player.phonograph.composeNodes
import android.Manifest
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.util.ReflectionHelpers
import java.lang.ref.WeakReference
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.phonograph.model.notification.NotificationAction
import player.phonograph.model.notification.NotificationActionsConfig
import player.phonograph.model.pages.PagesConfig
import player.phonograph.service.registerMusicServiceBinding
import org.robolectric.shadows.ShadowDialog
import player.phonograph.plus.R
import player.phonograph.ui.modules.main.MainActivity
import unnamed.HomeTabConfigSerializer
import unnamed.NotificationActionsSetting
import unnamed.QueueSongHelper
import unnamed.PreferenceStore
import unnamed.ThemeUtil

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * A getter is read on each use, so every use sees the application Robolectric set up for the
     * current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs the main-looper tasks due within the next 100 ms of the paused clock, which lets
     * Compose recompose and dialogs show; a task posted for later than that is not run by one
     * call.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** The texts shown in [view]'s Compose content, or, when [dialog], in the last dialog's. */
    private fun screen(view: View, dialog: Boolean = false): List<SemanticsNode> {
        // Robolectric keeps the last shown dialog, and the non-null assertion fails the test if no
        // dialog has been shown yet.
        val root = if (dialog) ShadowDialog.getLatestDialog().window!!.decorView else view
        return composeNodes(root)
    }

    /** Taps the row or button showing [text], once it shows. */
    private fun tap(view: View, text: String, dialog: Boolean = false) {
        // A node matches only if its texts include [text] and it has a click action, so a plain
        // label with the same words is skipped.
        val find = { screen(view, dialog).firstOrNull { text in texts(it) && SemanticsActions.OnClick in it.config } }
        // Up to 20 idle passes, about 2 seconds of looper time, run while the row is missing; once
        // it is found the remaining rounds do nothing, and if it never shows, the !! on the next
        // line throws.
        repeat(20) { if (find() == null) idle() }
        val node = find()!!
        // Invoking the semantics action clicks without any pointer input, and the idle afterwards
        // lets the click's effects settle before the caller checks state.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * setup takes the activity through create, start, resume and visible, and the idle then lets
     * the first composition finish so that screen finds the rows.
     */
    private fun launchSettings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().also { idle() }

    @Test
    fun settingsListsTheCategoriesResetRestoresTheDefaultsAndChosenNotificationActionsAndThemeAreStored() {
        // Non-default theme and home tabs are stored first, so the reset's effect on them can be
        // observed.
        SettingsActivity.setTheme(app, "auto_lightdark")
        HomeTabConfigSerializer.HOME_TAB_CONFIG.write(app, PagesConfig(listOf(PagesConfig.GENRE)))
        val controller = launchSettings()
        val view = controller.get().window.decorView
        val shown = screen(view).flatMap(::texts)
        // Each category title must appear on the first screen, and the title is the assertion
        // message, so a failure names the missing one.
        for (category in listOf("Appearance", "Content", "Behaviour", "Notification", "Lyrics", "Advanced", "Updates")) {
            assertTrue(category, category in shown)
        }

        tap(view, app.getString(R.string.action_reset))
        // The first tap opens a confirmation dialog whose button has the same reset label, and
        // only this second tap resets.
        tap(view, app.getString(R.string.action_reset), dialog = true)
        assertEquals(SettingsActivity.THEME_AUTO_LIGHT_BLACK, ThemeUtil.themeSetting(app))
        assertEquals(PagesConfig.DEFAULT_CONFIG, HomeTabConfigSerializer.HOME_TAB_CONFIG.read(app))

        // The notification actions panel: hiding "next" and saving leaves previous and play/pause.
        tap(view, "Notification")
        tap(view, app.getString(R.string.pref_title_notification_actions))
        // Tapping the next action in the dialog toggles it off, and OK then saves, leaving the two
        // remaining actions in their order.
        tap(view, app.getString(R.string.service_action_next), dialog = true)
        tap(view, app.getString(android.R.string.ok), dialog = true)
        assertEquals(
            listOf(NotificationAction.Prev, NotificationAction.PlayPause),
            (NotificationActionsSetting.INSTANCE.read(app) as NotificationActionsConfig).actions.map { it.notificationAction }
        )
        // Back returns from the notification panel to the category list, where the Behaviour row
        // can then be tapped.
        controller.get().onBackPressedDispatcher.onBackPressed()

        // The external play request panel (Behaviour, so titled): "play next" for a single song is stored.
        tap(view, "Behaviour")
        assertTrue("Behaviour" in screen(view).flatMap(::texts))
        tap(view, app.getString(R.string.pref_title_external_play_request))
        tap(view, app.getString(R.string.action_play_next), dialog = true)
        tap(view, app.getString(android.R.string.ok), dialog = true)
        // The single-song mode is stored as an int under this key, and the 0 default passed here
        // makes a missing value fail the check.
        assertEquals(101, PreferenceStore.preferences(app).getInt("external_play_request_single_mode", 0))
        controller.get().onBackPressedDispatcher.onBackPressed()

        // The night mode change recreates every AppCompat activity alive: only this screen, not those
        // that earlier test classes left behind in the same sandbox.
        ReflectionHelpers.getStaticField<MutableCollection<WeakReference<AppCompatDelegate>>>(AppCompatDelegate::class.java, "sActivityDelegates")
            .removeAll { it.get() !== controller.get().delegate }
        tap(view, "Appearance")
        tap(view, "Theme")
        tap(view, "Dark", dialog = true)
        assertEquals("dark", ThemeUtil.themeSetting(app))
        // Choosing Dark both stores the theme setting and sets AppCompat's process-wide default
        // night mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        controller.destroy()
        // The default night mode is static, so it is set back here to keep it from carrying into
        // later tests in the same sandbox.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun homeTabsSettingChoosesTheMainPagesAndAnInvalidOneFallsBackToTheDefault() {
        // The storage and audio read permissions are granted before launching, so the main screen
        // starts with them already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO)
        registerMusicServiceBinding(app)
        // Two pages are stored, so the pager is expected to report two items and the drawer's
        // first page item to show the album label.
        HomeTabConfigSerializer.HOME_TAB_CONFIG.write(app, PagesConfig(listOf(PagesConfig.ALBUM, PagesConfig.SONG)))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val activity = controller.get()
        assertEquals(2, activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager).adapter!!.itemCount)
        val menu = activity.viewBinding.navigationView.menu
        // The drawer item with id 1000 is expected to carry the first stored page's label.
        assertEquals(QueueSongHelper.getCategoryLabel(activity.resources, PagesConfig.ALBUM), menu.findItem(1000).title.toString())
        // The drawer's settings item opens the settings screen.
        assertTrue(menu.performIdentifierAction(R.id.nav_settings, 0))
        // A longer idle than idle(), giving the click's navigation 200 ms of looper time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        // nextStartedActivity takes the intent the main activity started, and its component must
        // name the settings screen.
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        controller.destroy()

        // An empty page list is written directly, and reading it back gives the default
        // configuration instead.
        HomeTabConfigSerializer.HOME_TAB_CONFIG.write(app, PagesConfig(emptyList()))
        assertEquals(PagesConfig.DEFAULT_CONFIG, HomeTabConfigSerializer.HOME_TAB_CONFIG.read(app))
    }
}
