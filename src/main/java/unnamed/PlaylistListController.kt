package unnamed

import androidx.fragment.app.FragmentActivity
import player.phonograph.model.playlist.Playlist
import unnamed.PageItems as BufferedFlowDelegate
import unnamed.PlaylistItemAdapter as DisplayAdapter

class PlaylistListController : ListController<Playlist>() {

    override val itemsState: BufferedFlowDelegate
        get() = viewModel().playlists

    override fun createAdapter(adapterContext: FragmentActivity): DisplayAdapter {
        return DisplayAdapter(adapterContext, PlaylistDisplayConfig, true, true)
    }

    override fun setItems(items: List<Playlist>) {
        // Items are dropped if the adapter is absent or of another type. Otherwise the whole list
        // is rebound.
        val adapter = this.recyclerAdapter() as? DisplayAdapter
        if (adapter != null) {
            adapter.dataset = items
            adapter.notifyDataSetChanged()
        }
    }
}
