package unnamed

import android.content.Context
import androidx.room.withTransaction
import androidx.sqlite.db.SimpleSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import player.phonograph.model.Song
import player.phonograph.repo.room.MusicDatabase
import player.phonograph.repo.room.entity.AlbumEntity
import player.phonograph.repo.room.entity.ArtistEntity
import player.phonograph.repo.room.entity.GenreEntity
import player.phonograph.repo.room.entity.LinkageAlbumAndArtist
import player.phonograph.repo.room.entity.LinkageGenreAndSong
import player.phonograph.repo.room.entity.LinkageSongAndArtist
import player.phonograph.repo.room.entity.Metadata
import player.phonograph.repo.room.entity.SongEntity

/**
 * Copies MediaStore's music into the app's [MusicDatabase]: songs, then the albums, artists and
 * genres built from them. First-commit callers name it `NewInstanceFactory` / `DatabaseUtil`.
 */
object MusicLibrarySync {

    /** Key of the [Metadata] row holding the time (ms) of the last sync ([AccessTimeMetadata]'s). */
    const val LAST_SYNC = "access_time"

    /** What a sync changed: songs added or modified, and songs removed. */
    data class Result(val updated: Int, val removed: Int)

    /**
     * Brings the database up to MediaStore: songs gone from MediaStore are removed, new or modified
     * ones stored; [clean] drops every song first. Albums, artists and (unless [withGenres] is
     * false, the `exclude_genres` sync mode) genres are built anew. A [host] dialog shows how many
     * songs were read.
     */
    suspend fun refresh(
        context: Context,
        database: MusicDatabase = RoomLoader.database(),
        clean: Boolean = false,
        withGenres: Boolean = true,
        host: DatabaseDialog? = null,
    ): Result {
        val songs = withContext(Dispatchers.IO) { MediaStoreSongLoader.all(context) }
        host?.report(songs.size)
        val genres = if (withGenres) withContext(Dispatchers.IO) { genresOf(context) } else emptyList()
        return database.withTransaction {
            val songDao = database.songDao()
            if (clean) songDao.deleteAll()
            val stored = songDao.rawQuery(SimpleSQLiteQuery("SELECT * from mediastore")).associateBy { it.id }
            val current = songs.map { it.id }.toSet()
            val removed = stored.keys - current
            val writable = database.openHelper.writableDatabase
            for (id in removed) writable.delete("mediastore", "_id = ?", arrayOf(id))
            val changed = songs.filter { song -> stored[song.id]?.let { it.toSong() != entity(song).toSong() } ?: true }
            if (changed.isNotEmpty()) songDao.insert(changed.map { entity(it) })
            rebuildCollections(database, songs, genres)
            database.metadataDao().insert(Metadata(LAST_SYNC, AccessTimeMetadata(System.currentTimeMillis().toString()).value))
            Result(changed.size, removed.size)
        }
    }

    /** Drops everything synced before and copies MediaStore anew. */
    suspend fun rebuild(
        context: Context,
        database: MusicDatabase = RoomLoader.database(),
        withGenres: Boolean = true,
        host: DatabaseDialog? = null,
    ): Result = refresh(context, database, clean = true, withGenres = withGenres, host = host)

    /** MediaStore's genres with their songs' ids. */
    private suspend fun genresOf(context: Context): List<Pair<GenreEntity, List<Long>>> =
        MediaStoreGenreLoader.all(context, SortMode(SongColumn.ID)).map { genre ->
            val ids = MediaStoreGenreLoader.songs(context, genre.id).map { it.id }
            GenreEntity(0, genre.name ?: "", null, genre.id, ids.size) to ids
        }

    private suspend fun rebuildCollections(
        database: MusicDatabase,
        songs: List<Song>,
        genres: List<Pair<GenreEntity, List<Long>>>,
    ) {
        val albumDao = database.albumDao()
        val artistDao = database.artistDao()
        val genreDao = database.genreDao()
        albumDao.deleteAll()
        artistDao.unlinkAllSongs()
        artistDao.unlinkAllAlbums()
        artistDao.deleteAll()
        genreDao.unlinkAll()
        genreDao.deleteAll()

        albumDao.insert(songs.groupBy { it.albumId }.map { (id, members) ->
            val album = albumOf(id, members)
            AlbumEntity(album.year, album.songCount, id, album.artistId, album.dateModified, album.title, album.artistName)
        })
        artistDao.insert(songs.groupBy { it.artistId }.map { (id, members) ->
            ArtistEntity(members.map { it.albumId }.distinct().size, members.size, id, members.first().artistName ?: "")
        })
        artistDao.linkSongs(songs.map { LinkageSongAndArtist(it.id, it.artistId, 0) })
        artistDao.linkAlbums(songs.map { LinkageAlbumAndArtist(it.albumId, it.artistId) }.distinct())

        val present = songs.map { it.id }.toSet()
        for ((genre, ids) in genres) {
            val members = ids.filter { it in present }
            if (members.isEmpty()) continue
            val genreId = genreDao.insert(genre.copy(songCount = members.size))
            genreDao.link(members.map { LinkageGenreAndSong(genreId, it, "mediastore") })
        }
    }

    private fun entity(song: Song) = SongEntity(
        song.year, song.trackNumber, song.id, song.duration, song.dateAdded, song.dateModified,
        song.albumId, song.artistId, song.data, song.title,
        song.albumName ?: "", song.artistName ?: "", song.albumArtistName ?: "", song.composer ?: "",
    )
}
