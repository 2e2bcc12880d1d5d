package unnamed

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import player.phonograph.model.lyrics.AbsLyrics
import player.phonograph.plus.R

/** The lines of [lyrics] ([lines] and their [times]) as [LyricsViewHolder] rows. */
class LyricsAdapter(
    private val settings: LyricsItemSettings,
    private val listener: LyricsLineListener,
) : RecyclerView.Adapter<LyricsViewHolder>() {

    var lyrics: AbsLyrics? = null
    var lines: Array<String> = emptyArray()
    var times: IntArray = IntArray(0)

    /** The line being sung, drawn bold; -1 for none. */
    var currentLine = -1

    override fun getItemCount(): Int = lines.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LyricsViewHolder =
        LyricsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_lyrics_line, parent, false), settings)

    /** Times show for lyrics that have them (-1 for plain text). */
    override fun onBindViewHolder(holder: LyricsViewHolder, position: Int) {
        holder.bind(lines[position], times[position] >= 0, times[position], listener)
        if (position == currentLine) {
            holder.line.typeface = Typeface.DEFAULT_BOLD
            holder.times.typeface = Typeface.DEFAULT_BOLD
        }
    }
}
