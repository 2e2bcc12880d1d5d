package unnamed

import androidx.fragment.app.FragmentActivity
import player.phonograph.model.Song

/** The song list of a detail screen: rows as on the songs page; a tap plays the list from the song. */
class SongAdapter(activity: FragmentActivity) : DisplayAdapter<Song>(activity, SongItemConfig, false, false) {

    fun setItems(items: List<Song>) {
        dataset = items
        notifyDataSetChanged()
    }
}
