/*
 * Declares the Room database of the library, with thirteen entity classes at schema version 3 and
 * no schema export to a file; Room generates the subclass and each DAO getter. Several DAOs reach
 * the same tables: songDao and trackDao both read `mediastore`, and songDao also reads favorites
 * and the image cache. Changing an entity's columns means the version number must change too.
 */
package player.phonograph.repo.room

import androidx.room.Database
import androidx.room.RoomDatabase
import player.phonograph.repo.room.entity.AlbumEntity
import player.phonograph.repo.room.entity.ArtistEntity
import player.phonograph.repo.room.entity.FavoriteSongEntity
import player.phonograph.repo.room.entity.GenreEntity
import player.phonograph.repo.room.entity.ImageCacheEntity
import player.phonograph.repo.room.entity.LinkageAlbumAndArtist
import player.phonograph.repo.room.entity.LinkageGenreAndSong
import player.phonograph.repo.room.entity.LinkageSongAndArtist
import player.phonograph.repo.room.entity.Metadata
import player.phonograph.repo.room.entity.PinnedPlaylistEntity
import player.phonograph.repo.room.entity.PlaylistEntity
import player.phonograph.repo.room.entity.PlaylistSongEntity
import player.phonograph.repo.room.entity.SongEntity

/**
 * The app's own music library: a copy of MediaStore's songs with albums, artists and genres built
 * from them, database playlists, favorites, pinned playlists and the image cache.
 */
@Database(
    entities = [
        SongEntity::class,
        PlaylistEntity::class,
        PlaylistSongEntity::class,
        FavoriteSongEntity::class,
        PinnedPlaylistEntity::class,
        ImageCacheEntity::class,
        AlbumEntity::class,
        ArtistEntity::class,
        LinkageAlbumAndArtist::class,
        LinkageSongAndArtist::class,
        GenreEntity::class,
        LinkageGenreAndSong::class,
        Metadata::class,
    ],
    version = 3,
    exportSchema = false,
)
/**
 * Abstract because instances come from Room's database builder, which also supplies the DAO
 * implementations.
 */
abstract class MusicDatabase : RoomDatabase() {
    abstract fun songDao(): SongDao
    /**
     * Reads the same `mediastore` table as songDao, looking up single tracks by id, by path or by
     * both.
     */
    abstract fun trackDao(): TrackDao
    abstract fun favoriteDao(): FavoriteDao
    abstract fun genreDao(): GenreDao
    abstract fun playlistDao(): PlaylistDao
    abstract fun artistDao(): ArtistDao
    abstract fun albumDao(): AlbumDao
    /**
     * Writes key-value rows of the metadata table.
     */
    abstract fun metadataDao(): MetadataDao
}
