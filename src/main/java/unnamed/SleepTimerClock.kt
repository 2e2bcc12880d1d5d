package unnamed

import android.app.PendingIntent
import android.os.SystemClock

/**
 * The sleep timer's state, set and cleared by [SleepTimerClickListener] while holding this object:
 * the alarm's intent, whether it asks for a quit after the current song, and its [deadline].
 */
object SleepTimerClock {

    /** When the alarm goes off ([SystemClock.elapsedRealtime] millis), -1 while none is set. */
    @JvmField
    @Volatile
    var deadline: Long = -1L

    /** The intent of the alarm set, null while none is set. */
    @JvmField
    var pendingIntent: PendingIntent? = null

    /** Whether the alarm set asks for a quit after the current song. */
    @JvmField
    var finishLastSong = false
}
