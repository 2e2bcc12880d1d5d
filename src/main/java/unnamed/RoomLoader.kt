package unnamed

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import org.koin.core.context.GlobalContext
import player.phonograph.model.Artist
import player.phonograph.repo.room.ArtistDao
import player.phonograph.repo.room.GenreDao
import player.phonograph.repo.room.MusicDatabase
import player.phonograph.repo.room.entity.ArtistEntity
import player.phonograph.repo.room.entity.GenreEntity

/**
 * Base of the loaders that read the library from the app's [MusicDatabase] (the Koin singleton).
 * First-commit loaders name it `SerializerLookup`, `ActionCallback` or `DatabaseLoader`.
 */
abstract class RoomLoader {

    fun getMusicDatabase(): MusicDatabase = database()

    val database: MusicDatabase get() = database()

    /** A raw query for the DAOs' `@RawQuery` methods; [args] are bound to the `?`s in order. */
    fun query(sql: String, args: Array<out Any?>? = null): SupportSQLiteQuery = SimpleSQLiteQuery(sql, args)

    companion object {
        /** Also reached unqualified from the loaders. */
        fun database(): MusicDatabase = GlobalContext.get().get()
    }
}

/** A blank artist, standing for one that was not found. */
fun Artist(): Artist = Artist(0, 0, -1, "")

/** All artists in [sortMode]'s order (by name unless the mode says counts or id). */
suspend fun ArtistDao.all(sortMode: SortMode): List<ArtistEntity> {
    val column = when (sortMode.sortRef) {
        SongColumn.ID          -> "artist_id"
        SongColumn.SONG_COUNT  -> "song_count"
        SongColumn.ALBUM_COUNT -> "album_count"
        else                   -> "artist COLLATE NOCASE"
    }
    return all(SimpleSQLiteQuery("SELECT * from artists order by $column ${direction(sortMode)}"))
}

/** All genres in [sortMode]'s order (by name unless the mode says song count or id). */
suspend fun GenreDao.allGenres(sortMode: SortMode): List<GenreEntity> {
    val column = when (sortMode.sortRef) {
        SongColumn.ID         -> "genre_id"
        SongColumn.SONG_COUNT -> "song_count"
        else                  -> "genre COLLATE NOCASE"
    }
    return allGenres(SimpleSQLiteQuery("SELECT * from genres order by $column ${direction(sortMode)}"))
}

private fun direction(sortMode: SortMode) = if (sortMode.revert) "DESC" else "ASC"
