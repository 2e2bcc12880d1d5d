/*
 * Library page for albums that creates the album item adapter and, when new data arrives, replaces
 * the adapter's whole dataset and redraws it.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import player.phonograph.model.Album

class AlbumAdapter : LibraryPage<Album>() {
    override fun createAdapter(dataHost: FragmentActivity): AlbumItemAdapter {
        return AlbumItemAdapter(dataHost, ItemDescriptor.DEFAULT, true,true)
    }

    override fun dataSource(): PageItems =
        adapter().items

    override fun updateData(data: List<Album>) {
        // If the recycler adapter is not an AlbumItemAdapter, the update is dropped.
        val itemAdapter = recyclerAdapter() as? AlbumItemAdapter
        if (itemAdapter != null){
            itemAdapter.dataset = data
            itemAdapter.notifyDataSetChanged()
        }
    }
}
