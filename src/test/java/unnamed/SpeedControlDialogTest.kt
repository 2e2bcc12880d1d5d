/*
 * Opens the speed dialog while a freshly created MusicService is set in MusicPlayerRemote. The
 * test types 1.5 into the text field, presses the positive button and checks that the service's
 * controller now plays at speed 1.5. tearDown clears the static service afterwards.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.widget.EditText
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.phonograph.plus.R
import player.phonograph.service.MusicService

@RunWith(RobolectricTestRunner::class)
class SpeedControlDialogTest {

    class TestActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that the dialog's AppCompat views inflate
            // with the app's theme.
            setTheme(R.style.Theme_MusicPlayer)
            super.onCreate(savedInstanceState)
        }
    }

    @After
    fun tearDown() {
        MusicPlayerRemote.service = null
    }

    @Test
    fun chosenSpeedGoesToThePlayer() {
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        MusicPlayerRemote.service = service
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val fragment = SpeedControlDialog()
        fragment.show(activity.supportFragmentManager, "speed")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.dialog as AlertDialog
        // The current speed 1.0 sits at 500 of the bar's 1500.
        assertEquals(500, dialog.findViewById<SeekBar>(R.id.seek_bar)!!.progress)
        // The typed text decides the speed when the positive button is pressed; the bar is left at
        // its starting position.
        dialog.findViewById<EditText>(R.id.edit_text)!!.setText("1.5")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The delta is 0, so the match must be exact; 1.5 has an exact float value, so this holds.
        assertEquals(1.5f, service.controller.speed, 0f)
    }
}
