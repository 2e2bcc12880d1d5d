package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import player.phonograph.plus.R

/** Views of `fragment_album_cover`: one album cover of the player's cover pager. */
class AlbumCoverBinding(val root: View, val playerImage: ImageView) {
    companion object {
        fun inflate(inflater: LayoutInflater): AlbumCoverBinding {
            val root = inflater.inflate(R.layout.fragment_album_cover, null, false)
            return AlbumCoverBinding(root, root.findViewById(R.id.player_image))
        }
    }
}
