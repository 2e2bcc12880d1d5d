/*
 * Runs the Room music database in memory and exercises each DAO. Songs are replaced by id and
 * found by id, path or pattern. Favorites are kept once and matched by id or path, and playlist
 * songs are ordered by position. Albums, artists and genres are reached through link tables, and
 * an image cache is keyed by three values. A fresh database is built before each test and closed
 * after it, so no test sees another test's rows.
 */
package player.phonograph.repo.room

import androidx.room.Room
import androidx.room.withTransaction
import androidx.sqlite.db.SimpleSQLiteQuery
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import player.phonograph.repo.room.entity.AlbumEntity
import player.phonograph.repo.room.entity.ArtistEntity
import player.phonograph.repo.room.entity.FavoriteSongEntity
import player.phonograph.repo.room.entity.GenreEntity
import player.phonograph.repo.room.entity.ImageCacheEntity
import player.phonograph.repo.room.entity.LinkageAlbumAndArtist
import player.phonograph.repo.room.entity.LinkageGenreAndSong
import player.phonograph.repo.room.entity.LinkageSongAndArtist
import player.phonograph.repo.room.entity.PlaylistEntity
import player.phonograph.repo.room.entity.PlaylistSongEntity
import player.phonograph.repo.room.entity.SongEntity

@RunWith(RobolectricTestRunner::class)
class MusicDatabaseTest {

    private lateinit var db: MusicDatabase

    @Before
    fun open() {
        // Main-thread queries are allowed because the tests call the DAOs straight from the test
        // thread, where Room would otherwise throw.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MusicDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    /**
     * Arguments are positional, and the conversion test shows their meaning: year 2000, track, id,
     * duration 1000, date added 0, modified, album id, artist id 1, path, title, album, then "Ar"
     * as artist and album artist, and an empty composer.
     */
    private fun song(id: Long, path: String, album: String = "A", albumId: Long = 1, track: Int = 0, modified: Long = 0) =
        SongEntity(2000, track, id, 1000, 0, modified, albumId, 1, path, "title $id", album, "Ar", "Ar", "")

    private fun favorite(id: Long, path: String, date: Long) = FavoriteSongEntity(id, path, "title $id", date)

    @Test
    fun schemaHasTheIdentityOfTheExistingDatabase() {
        // Room hashes every CREATE statement; the app's existing databases carry this hash.
        val cursor = db.openHelper.readableDatabase.query("SELECT identity_hash FROM room_master_table")
        cursor.moveToFirst()
        // Any change to an entity, index or table changes the computed hash, and this check fails.
        assertEquals("261741ad6ed8b3004afdd49beb39449a", cursor.getString(0))
        cursor.close()
    }

    @Test
    fun songsAreFoundByIdPathAndPatternAndReplacedById() = runBlocking {
        val songs = db.songDao()
        songs.insert(listOf(song(1, "/music/a.mp3", modified = 5), song(2, "/music/b.mp3", modified = 9)))
        // Inserting id 1 again replaces the row, so the old path "/music/a.mp3" no longer resolves
        // and the count stays at 2.
        songs.insert(listOf(song(1, "/music/a2.mp3")))
        assertEquals("/music/a2.mp3", songs.id(1)?.data)
        assertEquals(2L, songs.path("/music/b.mp3")?.id)
        assertNull(songs.path("/music/a.mp3"))
        // The pattern takes SQL LIKE wildcards, so "%a2%" matches only the replaced path.
        assertEquals(listOf(1L), songs.searchByPath("%a2%").map { it.id })
        assertEquals(2, songs.count())
        // After the replacement, song 1 has modified time 0 against song 2's 9, and latest is
        // expected to return song 2.
        assertEquals(2L, songs.latest()?.id)
        // Raw queries name the table "mediastore" directly and bind their argument; here they
        // return the ids above 1.
        assertEquals(listOf(2L), songs.rawQuery(SimpleSQLiteQuery("SELECT * from mediastore where _id > ?", arrayOf(1L))).map { it.id })
        // The track DAO reads the same song rows, and queryByIdAndData needs both the id and the
        // path to match.
        assertEquals(1L, db.trackDao().getByPath("/music/a2.mp3")?.id)
        assertEquals(1, db.trackDao().queryByIdAndData(1, "/music/a2.mp3").size)
        assertTrue(db.trackDao().queryByIdAndData(1, "/music/b.mp3").isEmpty())
        songs.deleteAll()
        assertEquals(0, songs.count())
    }

    @Test
    fun songEntityBecomesTheSameSong() {
        val song = song(7, "/music/c.mp3", album = "Album", albumId = 3, track = 4, modified = 11).toSong()
        assertEquals(listOf(4, 2000), listOf(song.trackNumber, song.year))
        assertEquals(listOf(7L, 1000L, 0L, 11L, 3L, 1L), listOf(song.id, song.duration, song.dateAdded, song.dateModified, song.albumId, song.artistId))
        assertEquals(listOf("title 7", "/music/c.mp3", "Album", "Ar", "Ar", ""), listOf(song.title, song.data, song.albumName, song.artistName, song.albumArtistName, song.composer))
    }

    @Test
    fun favoritesAreAddedOnceFoundByIdOrPathAndRemovedByBoth() = runBlocking {
        val favorites = db.favoriteDao()
        // A new favorite returns a positive row id, and the same id a second time returns -1, the
        // ignored result.
        assertTrue(favorites.insertOrIgnore(favorite(1, "/a", 10)) > 0)
        assertEquals(-1L, favorites.insertOrIgnore(favorite(1, "/a", 20)))
        // The batch insert reports each item separately: the duplicate id 1 is ignored and the new
        // id 2 is added.
        assertEquals(listOf(false, true), favorites.insertAll(listOf(favorite(1, "/a", 30), favorite(2, "/b", 40))).map { it > 0 })
        // isFavorite matches on id or on path. Id 1 with another path counts, and so does the
        // unknown id 99 with path "/b", while id 99 with "/c" does not.
        assertTrue(db.songDao().isFavorite(1, "/elsewhere"))
        assertTrue(db.songDao().isFavorite(99, "/b"))
        assertFalse(db.songDao().isFavorite(99, "/c"))
        // The expected order puts id 2, favorited at 40, ahead of id 1 at 10.
        assertEquals(listOf(2L, 1L), db.songDao().allFavoriteTracks().map { it.id })
        // Deleting needs the id and path to match together, so id 1 with "/b" removes nothing.
        assertEquals(0, favorites.delete(1, "/b"))
        assertEquals(1, favorites.delete(1, "/a"))
        assertFalse(db.songDao().isFavorite(1, "/a"))
        // clear returns the number of rows it removed, so a second call gives 0.
        assertEquals(1, favorites.clear())
        assertEquals(0, favorites.clear())
    }

    @Test
    fun transactionRollsBackFavoriteDeletions() = runBlocking {
        db.favoriteDao().insertOrIgnore(favorite(1, "/a", 10))
        // runCatching swallows the thrown error, so the test goes on to check the state after the
        // rollback.
        runCatching {
            db.withTransaction {
                db.favoriteDao().delete(1, "/a")
                error("abort")
            }
        }
        // The deletion made inside the failed transaction is rolled back, so the favorite is still
        // there.
        assertTrue(db.songDao().isFavorite(1, "/a"))
    }

    @Test
    fun playlistSongsComeByPositionAndGoWithTheirPlaylist() = runBlocking {
        val playlists = db.playlistDao()
        db.songDao().insert(listOf(song(1, "/a"), song(2, "/b")))
        // insert returns the new row id, and every later call refers to the playlist by that id.
        val id = playlists.insert(PlaylistEntity(0, 100, 200, "Mix"))
        assertEquals("Mix", playlists.id(id)?.name)
        // An empty playlist reports -1 as its last position.
        assertEquals(-1, playlists.lastPosition(id))
        // Rows go in out of order and song 1 appears twice. The fields are row id, song id,
        // playlist id, position and path, as the lookup at position 1 returning song 2 confirms.
        playlists.insertSongs(
            listOf(
                PlaylistSongEntity(0, 2, id, 1, "/b"),
                PlaylistSongEntity(0, 1, id, 2, "/a"),
                PlaylistSongEntity(0, 1, id, 0, "/a"),
            )
        )
        val entries = playlists.songs(id)
        assertEquals(listOf(0, 1, 2), entries.map { it.position })
        assertEquals(listOf(1L, 2L, 1L), entries.map { it.song.id })
        assertEquals(2, playlists.lastPosition(id))
        assertEquals(2L, playlists.songAt(id, 1)?.songId)
        // Deleting the playlist also drops its song rows, so the lookup by position returns null.
        playlists.delete(playlists.id(id)!!)
        assertNull(playlists.songAt(id, 1))
        assertTrue(playlists.all().isEmpty())
    }

    @Test
    fun albumSongsComeByTrackThenPath() = runBlocking {
        db.songDao().insert(listOf(song(1, "/z", albumId = 5, track = 2), song(2, "/y", albumId = 5, track = 1), song(3, "/x", albumId = 5, track = 2), song(4, "/w", albumId = 6)))
        // Within album 5, song 2 (track 1) comes first, then the two track-2 songs by path, "/x"
        // (song 3) before "/z" (song 1). Song 4 belongs to album 6 and is left out.
        assertEquals(listOf(2L, 3L, 1L), db.albumDao().queryAll(5).map { it.id })
        assertEquals(3, db.albumDao().songCount(5))
    }

    @Test
    fun albumsAndArtistsAreFoundThroughTheirLinks() = runBlocking {
        val albums = db.albumDao()
        val artists = db.artistDao()
        // Albums 11 and 12 share the year 2005 and album 10 is from 1999; all three name artist 7.
        albums.insert(listOf(AlbumEntity(1999, 1, 10, 7, 0, "Old", "Ar"), AlbumEntity(2005, 2, 11, 7, 0, "B New", "Ar"), AlbumEntity(2005, 1, 12, 7, 0, "A New", "Ar")))
        artists.insert(listOf(ArtistEntity(3, 2, 7, "Ar"), ArtistEntity(0, 0, 8, "Other")))
        artists.linkAlbums(listOf(LinkageAlbumAndArtist(10, 7), LinkageAlbumAndArtist(11, 7), LinkageAlbumAndArtist(12, 7)))
        db.songDao().insert(listOf(song(1, "/1", album = "B", track = 2), song(2, "/2", album = "B", track = 1), song(3, "/3", album = "A", track = 9)))
        artists.linkSongs(listOf(LinkageSongAndArtist(1, 7, 0), LinkageSongAndArtist(2, 7, 0), LinkageSongAndArtist(3, 7, 1)))

        // The expected order is 12, 11, 10: the 1999 album comes last, and of the two 2005 albums
        // "A New" comes before "B New".
        assertEquals(listOf(12L, 11L, 10L), artists.artistAlbums(7).map { it.albumId })
        // Artist 7's songs come back as 3, 2, 1: album "A" before album "B", and within "B" track
        // 1 (song 2) before track 2 (song 1).
        assertEquals(listOf(3L, 2L, 1L), artists.queryAll(7).map { it.id })
        // Both counts are 3, matching the three album links and the three song links made above.
        assertEquals(listOf(3, 3), listOf(artists.albumCount(7), artists.songCount(7)))
        assertEquals("B New", albums.albumById(11)?.albumName)
        assertEquals(listOf(11L, 12L), albums.searchAlbums("%New%").map { it.albumId })
        // "%the%" matches "Other" but not "Ar".
        assertEquals(listOf(8L), artists.search("%the%").map { it.artistId })
        assertEquals(3, artists.id(7)?.albumCount)
        assertEquals(listOf("Other", "Ar"), artists.all(SimpleSQLiteQuery("SELECT * from artists order by artist DESC")).map { it.artistName })
    }

    @Test
    fun genresGetTheirOwnIdsAndTheirLinkedSongs() = runBlocking {
        val genres = db.genreDao()
        db.songDao().insert(listOf(song(1, "/1"), song(2, "/2"), song(3, "/3")))
        // Each insert returns the genre's own new row id, which differs from the media store id
        // (44 or 45) stored in the entity.
        val rock = genres.insert(GenreEntity(0, "Rock", null, 44, 2))
        val jazz = genres.insert(GenreEntity(0, "Jazz", null, 45, 1))
        genres.link(listOf(LinkageGenreAndSong(rock, 1, null), LinkageGenreAndSong(rock, 3, null), LinkageGenreAndSong(jazz, 2, null)))
        assertTrue(rock != jazz)
        // The ids are sorted before comparing because the test does not fix the order of a genre's
        // songs.
        assertEquals(listOf(1L, 3L), genres.songs(rock).map { it.id }.sorted())
        assertEquals(listOf(2L), genres.songIds(jazz))
        assertEquals(44L, genres.id(rock)?.mediastoreId)
        assertEquals(listOf("Jazz"), genres.searchByName("%az%").map { it.name })
        assertEquals(listOf("Jazz", "Rock"), genres.allGenres(SimpleSQLiteQuery("SELECT * from genres order by genre")).map { it.name })
    }

    @Test
    fun imageCacheEntriesAreKeyedByDomainIdAndSource() {
        val songs = db.songDao()
        // The three leading values form the key. The second entry differs only in the third value
        // and records an absent image with no path.
        songs.insertImageCache(ImageCacheEntity(1, 5, 2, 100, false, "/cache/x.png"))
        songs.insertImageCache(ImageCacheEntity(1, 5, 3, 100, true, null))
        assertEquals("/cache/x.png", songs.imageCache(1, 5, 2)?.path)
        assertTrue(songs.imageCache(1, 5, 3)!!.absent)
        // A different first value finds nothing.
        assertNull(songs.imageCache(2, 5, 2))
        // Deleting returns the count of removed rows, 1, and the same lookup is empty afterwards.
        assertEquals(1, songs.deleteImageCache(1, 5, 2))
        assertNull(songs.imageCache(1, 5, 2))
    }
}
