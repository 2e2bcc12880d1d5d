/*
 * Drives the sleep timer dialog inside a plain themed activity and checks the alarms it leaves in
 * the shadow AlarmManager. setUp puts a freshly created MusicService into
 * MusicPlayerRemote.service, and tearDown resets the SleepTimerClock fields and the service so
 * that one test's timer state does not carry into the next. pick() sets the arc and the checkbox
 * and records elapsedRealtime just before pressing a button. The tests compare alarm trigger times
 * against that instant.
 */
package unnamed

import android.app.AlarmManager
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.triggertrap.seekarc.SeekArc
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.phonograph.plus.R
import player.phonograph.service.MusicService

@RunWith(RobolectricTestRunner::class)
class SleepTimerDialogTest {

    class TestActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that the AppCompat dialog views inflate
            // with the app's theme.
            setTheme(R.style.Theme_MusicPlayer)
            super.onCreate(savedInstanceState)
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every access reads the current shadow of the alarm service.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private lateinit var activity: TestActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        MusicPlayerRemote.service = Robolectric.buildService(MusicService::class.java).create().get()
        activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // These are shared static fields; leaving a deadline or PendingIntent behind would affect
        // the next test.
        SleepTimerClock.pendingIntent = null
        SleepTimerClock.deadline = -1L
        SleepTimerClock.finishLastSong = false
        MusicPlayerRemote.service = null
    }

    /**
     * Opens the dialog, picks [minutes] (and "finish last song") and presses [button]; returns
     * the time of the press.
     */
    private fun pick(minutes: Int, finishLastSong: Boolean, button: Int): Long {
        val fragment = SleepTimerDialog()
        fragment.show(activity.supportFragmentManager, "timer")
        idle()
        val dialog = fragment.dialog as AlertDialog
        // The arc's progress is read as minutes: 30 gives an alarm 30 × 60,000 = 1,800,000 ms
        // after the press.
        dialog.findViewById<SeekArc>(R.id.seek_arc)!!.setProgress(minutes)
        dialog.findViewById<CheckBox>(R.id.should_finish_last_song)!!.isChecked = finishLastSong
        // Read just before the press; the main looper is only idled, not advanced, so this instant
        // is the base that the trigger time is compared against.
        val now = SystemClock.elapsedRealtime()
        dialog.getButton(button).performClick()
        idle()
        return now
    }

    /**
     * Returns the action of the intent behind the next alarm's PendingIntent, or null when no
     * alarm is scheduled.
     */
    private fun scheduledAction(): String? =
        alarms.peekNextScheduledAlarm()?.let { shadowOf(it.operation).savedIntent.action }

    @Test
    fun setSchedulesQuitAfterChosenMinutes() {
        val now = pick(30, false, DialogInterface.BUTTON_POSITIVE)
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type)
        // For example, with now = 100 the alarm must trigger at 100 + 1,800,000 ms.
        assertEquals(now + 30 * 60_000L, alarm.triggerAtMs)
        assertEquals(MusicService.ACTION_STOP_AND_QUIT_NOW, scheduledAction())
        assertEquals(1, alarms.scheduledAlarms.size)

        // Setting again replaces the alarm; "finish last song" asks for the pending quit.
        val later = pick(5, true, DialogInterface.BUTTON_POSITIVE)
        assertEquals(1, alarms.scheduledAlarms.size)
        assertEquals(later + 5 * 60_000L, alarms.peekNextScheduledAlarm()!!.triggerAtMs)
        assertEquals(MusicService.ACTION_STOP_AND_QUIT_PENDING, scheduledAction())
    }

    @Test
    fun withoutTheServiceOnlyANoticeShows() {
        // Clears the service that setUp provided, so pressing Set takes the disconnected path
        // instead of scheduling.
        MusicPlayerRemote.service = null
        pick(10, false, DialogInterface.BUTTON_POSITIVE)
        assertNull(alarms.peekNextScheduledAlarm())
        // The latest dialog is the notice shown after the timer dialog, not the timer dialog
        // itself.
        val notice = org.robolectric.shadows.ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.tips_service_disconnected), notice.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun cancelRemovesTheAlarm() {
        pick(10, true, DialogInterface.BUTTON_POSITIVE)
        // The negative button on a second dialog cancels the alarm set by the first; a deadline of
        // -1 marks that no timer is set.
        pick(10, true, DialogInterface.BUTTON_NEGATIVE)
        assertNull(alarms.peekNextScheduledAlarm())
        assertEquals(-1L, SleepTimerClock.deadline)
        // The service is told to drop its pending quit.
        assertEquals(MusicService.ACTION_CANCEL_PENDING_QUIT, shadowOf(app).nextStartedService.action)
    }
}
