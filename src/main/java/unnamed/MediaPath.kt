package unnamed

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.support.v4.media.MediaBrowserCompat.MediaItem
import player.phonograph.foundation.mediastore.albumArtUri
import player.phonograph.model.Album
import player.phonograph.model.Artist
import player.phonograph.model.Genre
import player.phonograph.model.pages.PagesConfig
import player.phonograph.model.playlist.FilePlaylistLocation
import player.phonograph.plus.R

/**
 * The media browser's tree, by [SongQuery] media ids: the root lists the library's categories
 * (`SONGS`, `ALBUMS`, `ARTISTS`, `GENRES`, `PLAYLISTS`); a category lists its songs, or its items
 * as browsable nodes (`ALBUMS/7`); an item is a [PlayRequestFactory], which lists its songs after
 * a "Play" item (`ALBUMS/7/ALL?shuffle=false`) and plays them; `SONGS/42` plays one song.
 */
object MediaPath {

    /** The root's media id (a browser refuses an empty one). */
    const val ROOT = "ROOT"

    private val CATEGORIES = listOf(
        "SONGS" to R.string.label_songs, "ALBUMS" to R.string.label_albums, "ARTISTS" to R.string.label_artists,
        "GENRES" to R.string.label_genres, "PLAYLISTS" to R.string.label_playlists,
    )

    /** The node of [mediaId]; an unknown id gives a node that lists and plays nothing. */
    @JvmStatic
    fun parse(mediaId: String): AppUtils {
        val path = mediaId.substringBefore('?').split('/')
        val category = path[0]
        val id = path.getOrNull(1)?.toLongOrNull()
        val kind = listOf("ALBUMS", "ARTISTS", "GENRES", "PLAYLISTS", "SONGS").indexOf(category)
        return when {
            mediaId == ROOT -> Root
            kind < 0 -> Unknown
            id != null -> PlayRequestFactory(kind, id)
            else -> Category(category)
        }
    }

    private object Unknown : AppUtils()

    private object Root : AppUtils() {
        override suspend fun provideEmptyList(context: Context): MediaItemList =
            CATEGORIES.map { (name, title) -> browsable(name, context.getString(title), null, null) }
    }

    private class Category(val name: String) : AppUtils() {
        override suspend fun provideEmptyList(context: Context): MediaItemList = when (name) {
            "SONGS" -> LibraryPageModel.load(context, PagesConfig.SONG).map { createSongMediaItem(it as player.phonograph.model.Song) }
            "ALBUMS" -> LibraryPageModel.load(context, PagesConfig.ALBUM).map {
                val album = it as Album
                browsable("ALBUMS/${album.id}", album.title, album.artistName, ContentUris.withAppendedId(albumArtUri.value, album.id))
            }
            "ARTISTS" -> LibraryPageModel.load(context, PagesConfig.ARTIST).map { (it as Artist).let { a -> browsable("ARTISTS/${a.id}", a.name, null, null) } }
            "GENRES" -> LibraryPageModel.load(context, PagesConfig.GENRE).map { (it as Genre).let { g -> browsable("GENRES/${g.id}", g.name, null, null) } }
            // Playlist files that MediaStore knows: their id finds them again.
            else -> MediaStorePlaylists.all(context).map { browsable("PLAYLISTS/${(it.location as FilePlaylistLocation).id}", it.name, null, null) }
        }
    }

    private fun browsable(mediaId: String, title: String?, subtitle: String?, icon: Uri?): MediaItem {
        val description = MediaDescriptionBuilder().also {
            it.mediaId = mediaId
            it.title = title
            it.subtitle = subtitle
            it.iconUri = icon
        }
        return MediaItem(description.build(), MediaItem.FLAG_BROWSABLE)
    }
}
