package player.phonograph.foundation.mediastore

import player.phonograph.model.Album
import player.phonograph.model.Artist
import player.phonograph.model.Genre
import player.phonograph.model.Song
import player.phonograph.model.file.FileItem
import unnamed.SongColumn
import unnamed.SortMode

/**
 * The items sorted by [sortMode]: songs, albums, artists, genres and files by the value of the mode's
 * column (see [sortKey]), descending when the mode is reverted. Strings ignore case; ties keep
 * their order. Items of other kinds, and columns an item lacks, compare as equal.
 */
fun <T> List<T>.sortedByMode(sortMode: SortMode): List<T> {
    val column = sortMode.sortRef
    val comparator = Comparator<T> { a, b -> SongColumn.NAME_ORDER.compare(sortKey(a, column), sortKey(b, column)) }
    return sortedWith(if (sortMode.revert) comparator.reversed() else comparator)
}

/** The value of [column] of a library item, or null when the item has no such column. */
fun sortKey(item: Any?, column: SongColumn): Comparable<*>? = when (item) {
    is Song   -> when (column) {
        SongColumn.ID                -> item.id
        SongColumn.DISPLAY_NAME      -> item.title
        SongColumn.ALBUM_NAME        -> item.albumName
        SongColumn.ARTIST_NAME       -> item.artistName
        SongColumn.ALBUM_ARTIST_NAME -> item.albumArtistName
        SongColumn.COMPOSER          -> item.composer
        SongColumn.YEAR              -> item.year
        SongColumn.DURATION          -> item.duration
        SongColumn.TRACK_NUMBER      -> item.trackNumber
        SongColumn.ADDED_DATE        -> item.dateAdded
        SongColumn.MODIFIED_DATE     -> item.dateModified
        SongColumn.PATH              -> item.data
        else                         -> null
    }
    is Album  -> when (column) {
        SongColumn.ID                -> item.id
        SongColumn.DISPLAY_NAME,
        SongColumn.ALBUM_NAME        -> item.title
        SongColumn.ARTIST_NAME,
        SongColumn.ALBUM_ARTIST_NAME -> item.artistName
        SongColumn.YEAR              -> item.year
        SongColumn.MODIFIED_DATE     -> item.dateModified
        SongColumn.SONG_COUNT        -> item.songCount
        else                         -> null
    }
    is Artist -> when (column) {
        SongColumn.ID                -> item.id
        SongColumn.DISPLAY_NAME,
        SongColumn.ARTIST_NAME       -> item.name
        SongColumn.SONG_COUNT        -> item.songCount
        SongColumn.ALBUM_COUNT       -> item.albumCount
        else                         -> null
    }
    is Genre  -> when (column) {
        SongColumn.ID                -> item.id
        SongColumn.DISPLAY_NAME      -> item.name
        SongColumn.SONG_COUNT        -> item.songCount
        else                         -> null
    }
    is FileItem -> when (column) {
        SongColumn.DISPLAY_NAME      -> item.name
        SongColumn.ADDED_DATE,
        SongColumn.MODIFIED_DATE     -> item.dateModified
        SongColumn.SIZE              -> item.size
        else                         -> null
    }
    else      -> null
}
