package unnamed

import android.view.View

/** Told the [time] (milliseconds) of the lyrics line that was long-pressed. */
fun interface LyricsLineListener {
    fun onLine(time: Int)
}

/** Long-press listener of a lyrics line: hands its [time] to [listener]. */
class LyricsLongClickListener(private val time: Int, private val listener: LyricsLineListener) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        listener.onLine(time)
        return true
    }
}
