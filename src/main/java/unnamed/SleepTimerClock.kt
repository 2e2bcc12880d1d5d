package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import player.phonograph.service.MusicService

/**
 * The sleep timer: one alarm (elapsed-realtime clock) that sends MusicService
 * [MusicService.ACTION_STOP_AND_QUIT_NOW], or [MusicService.ACTION_STOP_AND_QUIT_PENDING] to quit
 * after the current song. Setting and cancelling are synchronized, so the stored intent, flag and
 * [deadline] always describe the same alarm.
 */
object SleepTimerClock {

    /** When the alarm goes off ([SystemClock.elapsedRealtime] millis), -1 while none is set. */
    @JvmField
    @Volatile
    var deadline: Long = -1L

    private var pendingIntent: PendingIntent? = null

    /** Whether the alarm set asks for a quit after the current song. */
    private var finishLastSong = false

    /** Sets the timer to [minutes] from now, replacing any earlier one. */
    @JvmStatic
    @Synchronized
    fun set(context: Context, minutes: Long, finishLastSong: Boolean) {
        val appContext = context.applicationContext
        cancelAlarm(appContext)
        this.finishLastSong = finishLastSong
        deadline = SystemClock.elapsedRealtime() + minutes * 60_000L
        val intent = Intent(appContext, MusicService::class.java).setAction(
            if (finishLastSong) MusicService.ACTION_STOP_AND_QUIT_PENDING else MusicService.ACTION_STOP_AND_QUIT_NOW
        )
        val newIntent = PendingIntent.getService(
            appContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        pendingIntent = newIntent
        alarmManager(appContext).set(AlarmManager.ELAPSED_REALTIME_WAKEUP, deadline, newIntent)
    }

    /** Cancels the timer, if one is set. */
    @JvmStatic
    @Synchronized
    fun cancel(context: Context) {
        if (cancelAlarm(context.applicationContext)) {
            pendingIntent = null
            deadline = -1L
        }
    }

    /**
     * Cancels the alarm set, and a quit already pending in the service; returns whether there
     * was one.
     */
    private fun cancelAlarm(appContext: Context): Boolean {
        val intent = pendingIntent ?: return false
        alarmManager(appContext).cancel(intent)
        intent.cancel()
        if (finishLastSong) {
            appContext.startService(
                Intent(appContext, MusicService::class.java).setAction(MusicService.ACTION_CANCEL_PENDING_QUIT)
            )
        }
        return true
    }

    private fun alarmManager(context: Context) =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
}
