/*
 * Checks the upgrade migration both through the screens and by calling MigrationRuleBase.migrate
 * directly. The stored PREVIOUS_VERSION decides the launch path. With the intro marked shown and
 * 20001 stored, the launcher opens MigrationActivity, which migrates, writes the current version
 * back and enables Continue; afterwards the launcher goes straight to MainActivity. Results are
 * polled: waitFor sleeps in real time while advancing the looper clock, for up to ten seconds. On
 * timeout it returns silently and leaves the following assertion to fail.
 */
package player.phonograph.ui.modules.auxiliary

import android.content.Context
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.phonograph.plus.R
import player.phonograph.ui.modules.main.MainActivity
import unnamed.LegacyPreferenceMigration
import unnamed.MigrationRuleBase
import unnamed.PreferenceStore

@RunWith(RobolectricTestRunner::class)
class MigrationActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val store = PreferenceStore(app)

    /**
     * Consumes the next started activity and returns its class name. It throws if no activity was
     * started or the intent has no component.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity.component!!.className

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // the main looper's clock moves on, past the screen's short pause before migrating
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    @Test
    fun firstLaunchAfterAnUpgradeMigratesOnceThenOpensTheMainScreen() {
        // Marking the intro as shown keeps the launcher from sending this launch to the intro.
        PhonographIntroActivity.markShown(app)
        store.set(MigrationRuleBase.PREVIOUS_VERSION, 20001)

        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        assertEquals(MigrationActivity::class.java.name, nextStarted())
        Robolectric.buildActivity(MigrationActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val next = activity.findViewById<Button>(R.id.button_continue)
            waitFor { next.isEnabled }
            assertEquals(activity.getString(R.string.msg_migration_done), activity.findViewById<TextView>(R.id.migration_stage).text)
            // The stored previous version now equals the app's current one, which is why the
            // second launch skips migration.
            assertEquals(MigrationActivity.currentVersion(app), store.get(MigrationRuleBase.PREVIOUS_VERSION).data)
            next.performClick()
            assertEquals(MainActivity::class.java.name, nextStarted())
        }

        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, nextStarted())
    }

    @Test
    fun legacySettingRuleRunsOnlyForTheUpgradeThatCrossesIt() {
        var runs = 0
        // The rule carries version 20002. The first call goes from the stored 20001 to 20002 and
        // crosses it; the second call, to 20003, is expected not to run it again.
        val rule = object : LegacyPreferenceMigration(20002) {
            override fun doMigrate(context: Context) {
                runs++
                removeLegacySetting(context, "old_setting")
            }
        }
        val progress = mutableListOf<String>()
        // Each progress report is recorded as current/total, so a single rule run adds exactly one
        // 1/1 entry.
        val listener = object : MigrationRuleBase.Listener {
            override fun onStage(stage: String?) {}
            override fun onProgress(current: Int, total: Int) { progress += "$current/$total" }
            override fun onFinish() {}
        }
        val preferences = PreferenceStore.preferences(app)
        preferences.edit().putBoolean("old_setting", true).commit()
        store.set(MigrationRuleBase.PREVIOUS_VERSION, 20001)

        MigrationRuleBase.migrate(app, 20002, listOf(rule), listener)
        // The test waits for the legacy key to disappear before checking the progress list.
        waitFor { !preferences.contains("old_setting") }
        assertFalse(preferences.contains("old_setting"))
        assertEquals(listOf("1/1"), progress)

        MigrationRuleBase.migrate(app, 20003, listOf(rule), listener)
        // Still one run and one progress entry after the second call, so that upgrade did not
        // cross the rule.
        assertEquals(1, runs)
        assertTrue(progress.size == 1)
    }
}
