package unnamed

import android.content.Context
import android.view.MenuItem
import android.view.SubMenu
import player.phonograph.model.Album
import player.phonograph.model.Artist
import player.phonograph.model.Genre
import player.phonograph.model.Song
import player.phonograph.model.SongCollection
import player.phonograph.model.playlist.Playlist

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

    /**
     * Adds a submenu titled [title] after [builder]'s entries; [fill] adds its entries, given the
     * submenu and a builder of it ([MenuEvent]).
     */
    @JvmStatic
    fun addSubMenu(builder: DrawerMenuBuilder, title: String, fill: (MenuEvent) -> Any?): SubMenu {
        val menu = builder.menu.addSubMenu(title)
        fill(MenuEvent(menu, DrawerMenuBuilder(menu, builder.context)))
        return menu
    }

    /** The songs of a list item: a song itself, or the songs of an album, artist, genre, folder or playlist. */
    @JvmStatic
    suspend fun getSongsForItem(item: Any?, context: Context): List<Song> {
        val kind: SongsFetcher = when (item) {
            is Song -> return listOf(item)
            is Album -> SongCollectionKind.ALBUM
            is Artist -> SongCollectionKind.ARTIST
            is Genre -> SongCollectionKind.GENRE
            is SongCollection -> SongCollectionKind.SONGS
            is Playlist -> return estimatePlaylistReader(item, false).allSongs(context)
            else -> return emptyList()
        }
        return kind.fetchSongs(context, item)
    }
}
