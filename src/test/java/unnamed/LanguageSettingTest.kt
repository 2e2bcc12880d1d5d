/*
 * Drives the language dialog inside a Robolectric activity and checks that a picked language
 * reaches both AppCompatDelegate's application locales and the preferences file named by
 * LocalePreferences.FILE_NAME, under the key "language". The steps run in a fixed order. The test
 * shows the dialog, clicks the second list item and then the positive button. It then shows a
 * fresh dialog and presses the neutral button. After each step it idles the main looper, so the
 * dialog fragment's transactions and the locale change are carried out before the assertions read
 * them.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import player.phonograph.plus.R
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class LanguageSettingTest {

    /**
     * Sets the app's theme before super.onCreate, which is where AppCompat reads the activity
     * theme, so dialogs shown from this activity use it.
     */
    class TestActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_MusicPlayer)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Runs every task queued on the paused main looper, so posted work such as fragment commits
     * happens before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aChosenLanguageIsAppliedAndStoredAndSystemLanguageGoesBackToTheDevicesOne() {
        val controller = Robolectric.buildActivity(TestActivity::class.java).setup()
        val activity = controller.get()
        // a locale change recreates every AppCompat activity alive: only this one, not those of earlier tests
        ReflectionHelpers.getStaticField<MutableCollection<WeakReference<AppCompatDelegate>>>(AppCompatDelegate::class.java, "sActivityDelegates")
            .removeAll { it.get() !== activity.delegate }
        val stored = activity.getSharedPreferences(LocalePreferences.FILE_NAME, Context.MODE_PRIVATE)

        LanguageSettingDialog().show(activity.supportFragmentManager, "LANGUAGE")
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // German, the second language offered
        dialog.listView.performItemClick(null, 1, 1)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals("de", stored.getString("language", null))

        LanguageSettingDialog().show(activity.supportFragmentManager, "LANGUAGE")
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        idle()
        // The neutral button clears the application locales, leaving an empty tag list. The stored
        // value becomes the device locale's language code rather than being removed.
        assertEquals("", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals(LocaleState.systemLocale.language, stored.getString("language", null))
        controller.destroy()
    }
}
