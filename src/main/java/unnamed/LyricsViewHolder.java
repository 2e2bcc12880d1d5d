/*
 * Holds the two TextViews of one lyrics row and fills them from a line of text and its timestamp.
 * bind splits the text on escaped line breaks, sizes it from the shared settings and attaches a
 * long-click listener that carries the time. It then shows the formatted time or hides that label.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;
import player.phonograph.plus.R;

public final class LyricsViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final TextView line;
    public final TextView times;
    public final LyricsItemSettings settings;


    public LyricsViewHolder(final View itemView, LyricsItemSettings itemSettings) {
        super(itemView);
        this.settings = itemSettings;
        this.line = itemView.findViewById(R.id.dialog_lyrics_line);
        this.times = itemView.findViewById(R.id.dialog_lyrics_times);
    }

    public final void bind(String lineContent, boolean showTimes, int time, LyricsLineListener onClick) {
        final StringBuffer lyricText = new StringBuffer();
        // Escaped line breaks (\n, \r) inside the lyric split it into separate lines.
        for (Object line : StringsKt.split(lineContent, Pattern.compile("\\\\[nNrR]"), 0)) {
            // Each piece gets a trailing newline, and the trim on the next step drops the last one
            // along with any surrounding whitespace.
            lyricText.append((String) line).append('\n');
        }

        this.line.setText(StringsKt.trim(lyricText).toString());
        this.line.setTypeface(Typeface.DEFAULT);
        this.line.setTextSize(this.settings.textSize);
        this.line.setOnLongClickListener(new LyricsLongClickListener(time, onClick));

        if (showTimes) {
            times.setText(TimeFormats.lyricsTime.getValue().format(time));
            times.setTypeface(Typeface.DEFAULT);
            // The time label is 4 smaller than the lyric but never below 6. For example, textSize
            // 16 gives 12, and textSize 8 gives 6.
            times.setTextSize(Math.max(this.settings.textSize - 4.0F, 6.0F));
            times.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden time label takes up no layout space.
            times.setVisibility(View.GONE);
        }
    }

}
