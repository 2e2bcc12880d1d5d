package unnamed

import android.content.Context
import android.view.MenuItem
import player.phonograph.model.Album
import player.phonograph.model.Artist
import player.phonograph.model.Genre
import player.phonograph.model.Song
import player.phonograph.model.playlist.Playlist
import player.phonograph.model.repo.loader.ISongs

/** Helpers of the list menus: menu entries, and the songs that a list item stands for. */
object FocusUtils {

    /** Adds an entry titled [title] to [builder]'s menu; a click hands the item to [onClick]. */
    @JvmStatic
    fun addMenuItem(builder: DrawerMenuBuilder, title: String, onClick: (MenuItem) -> Any?): MenuItem =
        builder.item {
            it.title = title
            it.onClick = ClickAction(0, onClick)
        }

    /** Gives [item] the icon, click listener and action display that [builder] holds. */
    @JvmStatic
    fun applyToMenuItem(item: MenuItem, builder: ActionBuilder): MenuItem = item.apply {
        icon = builder.icon
        setOnMenuItemClickListener(builder.onClick)
        setShowAsAction(builder.showAsAction)
    }

    /** The songs of a list item: a song itself, or the songs of an album, artist, genre or playlist. */
    @JvmStatic
    suspend fun getSongsForItem(item: Any?, context: Context): List<Song> = when (item) {
        is Song -> listOf(item)
        is Album -> (SongsDelegate.INSTANCE as ISongs).album(context, item.id)
        is Artist -> (SongsDelegate.INSTANCE as ISongs).artist(context, item.id)
        is Genre -> MusicLibrarySettings.genres(context).songs(context, item.id)
        is Playlist -> estimatePlaylistReader(item, false).allSongs(context)
        else -> emptyList()
    }
}
