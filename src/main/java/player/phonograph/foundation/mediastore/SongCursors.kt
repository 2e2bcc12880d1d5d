package player.phonograph.foundation.mediastore

import android.database.Cursor
import player.phonograph.model.Song

/**
 * Reads every row of a MediaStore audio cursor into [Song]s, then closes the cursor.
 *
 * Columns are found by name, so any projection holding the song columns works (`_id`, `title`,
 * `track`, `year`, `duration`, `_data`, `date_added`, `date_modified`, `album_id`, `album`,
 * `artist_id`, `artist`, `album_artist`, `composer`); a column left out reads as 0 or null.
 * A null cursor gives an empty list.
 */
fun readSongs(cursor: Cursor?): List<Song> {
    if (cursor == null) return emptyList()
    return cursor.use {
        val columns = SongColumns(it)
        val songs = ArrayList<Song>(it.count.coerceAtLeast(0))
        if (it.moveToFirst()) {
            do {
                songs.add(columns.read(it))
            } while (it.moveToNext())
        }
        songs
    }
}

private class SongColumns(cursor: Cursor) {
    private val id = cursor.getColumnIndex("_id")
    private val title = cursor.getColumnIndex("title")
    private val track = cursor.getColumnIndex("track")
    private val year = cursor.getColumnIndex("year")
    private val duration = cursor.getColumnIndex("duration")
    private val data = cursor.getColumnIndex("_data")
    private val dateAdded = cursor.getColumnIndex("date_added")
    private val dateModified = cursor.getColumnIndex("date_modified")
    private val albumId = cursor.getColumnIndex("album_id")
    private val album = cursor.getColumnIndex("album")
    private val artistId = cursor.getColumnIndex("artist_id")
    private val artist = cursor.getColumnIndex("artist")
    private val albumArtist = cursor.getColumnIndex("album_artist")
    private val composer = cursor.getColumnIndex("composer")

    fun read(cursor: Cursor): Song = Song(
        trackNumber = cursor.int(track),
        year = cursor.int(year),
        id = cursor.long(id),
        duration = cursor.long(duration),
        dateAdded = cursor.long(dateAdded),
        dateModified = cursor.long(dateModified),
        albumId = cursor.long(albumId),
        artistId = cursor.long(artistId),
        title = cursor.string(title) ?: "",
        data = cursor.string(data) ?: "",
        albumName = cursor.string(album),
        artistName = cursor.string(artist),
        albumArtistName = cursor.string(albumArtist),
        composer = cursor.string(composer),
    )

    private fun Cursor.int(index: Int): Int = if (index < 0 || isNull(index)) 0 else getInt(index)
    private fun Cursor.long(index: Int): Long = if (index < 0 || isNull(index)) 0L else getLong(index)
    private fun Cursor.string(index: Int): String? = if (index < 0) null else getString(index)
}
