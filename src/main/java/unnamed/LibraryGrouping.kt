package unnamed

import android.content.Context
import player.phonograph.foundation.mediastore.sortedByMode
import player.phonograph.model.Album
import player.phonograph.model.Artist
import player.phonograph.model.Song

/*
 * Albums and artists built from songs, for the MediaStore source.
 */

/** One [Album] per album id of [songs], in [sortMode]'s order. */
fun groupIntoAlbums(songs: List<Song>, sortMode: SortMode): List<Album> =
    songs.groupBy { it.albumId }.map { (id, members) -> albumOf(id, members) }.sortedByMode(sortMode)

/** The album [id] made of [members]: its name and artist from the first song, its year the latest. */
fun albumOf(id: Long, members: List<Song>): Album {
    val first = members.first()
    return Album(
        songCount = members.size,
        year = members.maxOf { it.year },
        id = id,
        artistId = first.artistId,
        dateModified = members.maxOf { it.dateModified },
        title = first.albumName ?: "",
        artistName = first.albumArtistName ?: first.artistName ?: "",
    )
}

/** One [Artist] per artist id of [songs], with its album and song counts, in [sortMode]'s order. */
@Suppress("UNUSED_PARAMETER")
fun groupIntoArtists(context: Context, songs: List<Song>, sortMode: SortMode): List<Artist> =
    songs.groupBy { it.artistId }.map { (id, members) ->
        Artist(members.map { it.albumId }.distinct().size, members.size, id, members.first().artistName ?: "")
    }.sortedByMode(sortMode)
