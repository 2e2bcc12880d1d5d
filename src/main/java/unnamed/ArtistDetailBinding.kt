/*
 * Gathers the artist detail screen's views by inflating one layout and looking each view up by id,
 * so callers reach them as fields. The inflate factory is the one place that builds a binding.
 */
package unnamed

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import player.phonograph.plus.R

/**
 * The views of layout `activity_artist_detail`: the [toolbar], the header with the artist [image],
 * [albumCountText] and [songCountText], the artist's albums ([albumRecyclerView]) and songs
 * ([recyclerView]).
 */
class ArtistDetailBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: Toolbar,
    @JvmField val image: ImageView,
    @JvmField val albumCountText: TextView,
    @JvmField val songCountText: TextView,
    @JvmField val albumRecyclerView: RecyclerView,
    @JvmField val recyclerView: FastScrollRecyclerView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ArtistDetailBinding {
            // The layout is inflated with no parent and not attached, so the caller must set root
            // as content itself; the cast throws if the layout's top view is not a LinearLayout.
            val root = inflater.inflate(R.layout.activity_artist_detail, null, false) as LinearLayout
            // Each findViewById result must be present and match its parameter's type, or
            // construction fails.
            return ArtistDetailBinding(
                root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.image),
                root.findViewById(R.id.album_count_text),
                root.findViewById(R.id.song_count_text),
                root.findViewById(R.id.album_recycler_view),
                root.findViewById(R.id.recycler_view),
            )
        }
    }
}
