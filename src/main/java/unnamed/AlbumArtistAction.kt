package unnamed

import android.content.Context
import android.view.MenuItem
import player.phonograph.model.Album
import player.phonograph.ui.modules.artist.ArtistDetailActivity

/** An album screen's "go to artist" entry ([MenuActionMapper]): opens [album]'s artist's screen from [activity]. */
class AlbumArtistAction(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val activity: Context,
    private val album: Album,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (MenuItem) -> Boolean {

    override fun invoke(item: MenuItem): Boolean {
        activity.startActivity(ArtistDetailActivity.launchIntent(activity, album.artistId))
        return true
    }
}
