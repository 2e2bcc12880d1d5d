/*
 * Shows artists in a list page: it builds an artist item adapter with the default config and both
 * flags set, reads its items from the model state, and swaps in new data by replacing the
 * adapter's dataset and redrawing every row.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import player.phonograph.model.Artist

class ArtistAdapter : ItemListPage<Artist>() {


    override fun createAdapter(
        activity: FragmentActivity
    ): ArtistItemAdapter {
             return ArtistItemAdapter(
        activity, ArtistItemConfig.DEFAULT, true, true)
    }

    override fun pageState(): PageItems {
        return model().state
    }

    override fun updateDataset(dataSet: List<Artist>) {
        (currentAdapter() as? ArtistItemAdapter)?.let {
            it.dataset = dataSet
            it.notifyDataSetChanged()
        }
    }
}
