/*
 * Supplies the playlist list page with its items from the view model and with a playlist adapter.
 * New lists are pushed into that adapter with a full refresh.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import player.phonograph.model.playlist.Playlist

class PlaylistListController : ListController<Playlist>() {

    override val itemsState: PageItems
        get() = viewModel().playlists

    override fun createAdapter(adapterContext: FragmentActivity): PlaylistItemAdapter {
        return PlaylistItemAdapter(adapterContext, PlaylistDisplayConfig, true, true)
    }

    override fun setItems(items: List<Playlist>) {
        // If the current adapter is absent or of another type, the items are dropped and the list
        // stays as it was.
        val adapter = this.recyclerAdapter() as? PlaylistItemAdapter
        if (adapter != null) {
            adapter.dataset = items
            // The whole dataset is swapped without diffing, so every row is rebound.
            adapter.notifyDataSetChanged()
        }
    }
}
