package unnamed

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import player.phonograph.plus.R

/**
 * The views of layout `activity_list_detail` (the genre and playlist screens): the [toolbar] over
 * the [recyclerView] of songs, and the [empty] text shown when there are none.
 */
class DetailListBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: Toolbar,
    @JvmField val recyclerView: FastScrollRecyclerView,
    @JvmField val empty: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DetailListBinding {
            val root = inflater.inflate(R.layout.activity_list_detail, null, false) as LinearLayout
            return DetailListBinding(
                root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.recycler_view),
                root.findViewById(R.id.empty),
            )
        }
    }
}
