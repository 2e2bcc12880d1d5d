/*
 * Room queries on the `artists` table and on the two link tables that tie an artist to songs
 * (linkage_artist_song) and to albums (linkage_artist_album). Songs and albums of an artist are
 * reached only by joining through these links by id, so those queries return nothing for an artist
 * whose links are not stored. Artists and both kinds of link are inserted by separate calls. Each
 * delete method empties exactly one of the three tables.
 */
package player.phonograph.repo.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import player.phonograph.repo.room.entity.AlbumEntity
import player.phonograph.repo.room.entity.ArtistEntity
import player.phonograph.repo.room.entity.LinkageAlbumAndArtist
import player.phonograph.repo.room.entity.LinkageSongAndArtist
import player.phonograph.repo.room.entity.SongEntity

@Dao
interface ArtistDao {

    /** [query] selects `artists` rows; a missing count or id column reads as 0. */
    @RawQuery
    suspend fun all(query: SupportSQLiteQuery): List<ArtistEntity>

    /**
     * Null when no artist has this id.
     */
    @Query("SELECT * from artists where artist_id = :artistId")
    suspend fun id(artistId: Long): ArtistEntity?

    /** [name] is a LIKE pattern. */
    @Query("SELECT * from artists where artist like :name")
    suspend fun search(name: String): List<ArtistEntity>

    /** Songs of the artist by album, then by track number. */
    @Query("SELECT mediastore.* from linkage_artist_song inner join mediastore on linkage_artist_song._id = mediastore._id where linkage_artist_song.artist_id = :artistId order by album, track")
    suspend fun queryAll(artistId: Long): List<SongEntity>

    /** Albums of the artist, newest year first, then by name. */
    @Query("SELECT albums.* from linkage_artist_album inner join albums on linkage_artist_album.album_id = albums.album_id where linkage_artist_album.artist_id = :artistId order by year desc, album")
    suspend fun artistAlbums(artistId: Long): List<AlbumEntity>

    /**
     * Counts link rows, so an artist without stored album links counts 0.
     */
    @Query("SELECT COUNT(album_id) from linkage_artist_album where artist_id = :artistId")
    suspend fun albumCount(artistId: Long): Int

    /**
     * Counts link rows, so an artist without stored song links counts 0.
     */
    @Query("SELECT COUNT(_id) from linkage_artist_song where artist_id = :artistId")
    suspend fun songCount(artistId: Long): Int

    @Query("SELECT COUNT(*) from artists")
    suspend fun count(): Int

    /**
     * REPLACE: an artist whose primary key is stored already is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(artists: List<ArtistEntity>)

    /**
     * REPLACE: a link that conflicts with a stored one on a unique key replaces it instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun linkSongs(links: List<LinkageSongAndArtist>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun linkAlbums(links: List<LinkageAlbumAndArtist>)

    @Query("DELETE FROM artists")
    suspend fun deleteAll(): Int

    /**
     * Returns the number of artist–song link rows deleted.
     */
    @Query("DELETE FROM linkage_artist_song")
    suspend fun unlinkAllSongs(): Int

    /**
     * Returns the number of artist–album link rows deleted.
     */
    @Query("DELETE FROM linkage_artist_album")
    suspend fun unlinkAllAlbums(): Int
}
