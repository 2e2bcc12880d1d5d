/*
 * Inflates the album detail layout without a parent and looks up each child view by id once, so
 * callers hold typed references to them. The root is cast to LinearLayout, so the layout's top
 * element must be one.
 */
package unnamed

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import player.phonograph.plus.R

/**
 * The views of layout `activity_album_detail`: the [toolbar], the [header] with the cover [image],
 * [artistText], [songCountText], [durationText] and [yearText], and the songs' [recyclerView].
 */
class AlbumDetailBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: Toolbar,
    @JvmField val header: ConstraintLayout,
    @JvmField val image: ImageView,
    @JvmField val artistText: TextView,
    @JvmField val songCountText: TextView,
    @JvmField val durationText: TextView,
    @JvmField val yearText: TextView,
    @JvmField val recyclerView: FastScrollRecyclerView,
) {
    companion object {
        /**
         * Lets Java callers write AlbumDetailBinding.inflate without going through Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AlbumDetailBinding {
            // With a null parent nothing is attached, so the caller must add root itself, for
            // example as the content view.
            val root = inflater.inflate(R.layout.activity_album_detail, null, false) as LinearLayout
            // Arguments follow the constructor's order. Each findViewById type comes from its
            // parameter, so a view of another type under that id fails at runtime.
            return AlbumDetailBinding(
                root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.header),
                root.findViewById(R.id.image),
                root.findViewById(R.id.artist_text),
                root.findViewById(R.id.song_count_text),
                root.findViewById(R.id.duration_text),
                root.findViewById(R.id.year_text),
                root.findViewById(R.id.recycler_view),
            )
        }
    }
}
