package unnamed

import android.content.Context
import android.content.res.Resources
import player.phonograph.model.pages.PagesConfig
import player.phonograph.plus.R

/**
 * The drawer entry of library page [page] at [index]: icon by page name, id `1000 + index`, in the
 * checkable page group [GROUP]. A click calls [onClosing] (closes the drawer), then [onSelect] with
 * the index.
 */
class PageItemBuilder(
    private val context: Context,
    private val page: String?,
    private val iconColor: Int,
    private val resourcesOwner: Context,
    private val index: Int,
    private val onClosing: () -> Unit,
    private val onSelect: (Int) -> Unit,
) : (DrawerMenuItem) -> Unit {

    override fun invoke(item: DrawerMenuItem) {
        item.groupId = GROUP
        item.itemId = index + ITEM_ID_BASE
        item.icon = DrawerMenuBuilder.tintedIcon(context, iconOf(page), iconColor)
        item.title = pageTitle(resourcesOwner.resources, page)
        item.onClick = {
            onClosing()
            onSelect(index)
        }
    }

    companion object {
        const val GROUP = 999999
        const val ITEM_ID_BASE = 1000

        /** Unknown names get the library icon; FOLDER and FILES share the folder icon. */
        @JvmStatic
        fun iconOf(page: String?): Int = when (page) {
            PagesConfig.FOLDER, PagesConfig.FILES -> R.drawable.ic_folder_white_24dp
            PagesConfig.SONG -> R.drawable.ic_music_note_white_24dp
            PagesConfig.PLAYLIST -> R.drawable.ic_queue_music_white_24dp
            PagesConfig.ALBUM -> R.drawable.ic_album_white_24dp
            PagesConfig.ARTIST -> R.drawable.ic_person_white_24dp
            PagesConfig.GENRE -> R.drawable.ic_bookmark_music_white_24dp
            else -> R.drawable.ic_library_music_white_24dp
        }

        /** The display name of [page]; an unknown name is shown as it is. */
        @JvmStatic
        fun pageTitle(resources: Resources, page: String?): String = when (page) {
            PagesConfig.SONG -> resources.getString(R.string.label_songs)
            PagesConfig.ALBUM -> resources.getString(R.string.label_albums)
            PagesConfig.ARTIST -> resources.getString(R.string.label_artists)
            PagesConfig.PLAYLIST -> resources.getString(R.string.label_playlists)
            PagesConfig.GENRE -> resources.getString(R.string.label_genres)
            PagesConfig.FILES -> resources.getString(R.string.label_files)
            PagesConfig.FOLDER -> resources.getString(R.string.label_folders)
            else -> page.orEmpty()
        }
    }
}
