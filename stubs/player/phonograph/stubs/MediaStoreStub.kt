// Stand-in for the host's MediaStore provider (authority `media`), used by the start command and
// by tests: Robolectric has no MediaStore. It indexes the audio files of one folder (tags read with
// jaudiotagger) and answers the MediaStore audio queries the app makes. Not part of the app.
package player.phonograph.stubs

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import org.jaudiotagger.tag.reference.GenreTypes
import java.io.File
import java.util.logging.Level
import java.util.logging.Logger

/**
 * In-memory MediaStore for the audio files under [folder].
 *
 * Tables (any volume name but `internal`, which is empty):
 * - `audio/media[/#]`: songs, ids 1.. in path order;
 * - `audio/albums[/#]`, `audio/artists[/#]`, `audio/artists/#/albums`;
 * - `audio/genres[/#]`, `audio/genres/#/members` (songs, plus `audio_id` and `genre_id`);
 * - `audio/playlists[/#]`, `audio/playlists/#/members`: always empty.
 *
 * Queries honour projection, selection ([Selection]: `=`, `!=`, `<>`, `<`, `<=`, `>`, `>=`, `LIKE`,
 * `IN`, `IS [NOT] NULL`, `AND`, `OR`, `NOT`, parentheses, `?` arguments) and sort order
 * (`col [ASC|DESC] [COLLATE NOCASE]`, several columns, `*_key` columns, trailing `LIMIT n`).
 * `delete` on songs drops index rows (never files). Album art is not served.
 */
class MediaStoreStub(private val folder: File) : ContentProvider() {

    private var songs: List<Map<String, Any?>> = emptyList()
    private var albums: List<Map<String, Any?>> = emptyList()
    private var artists: List<Map<String, Any?>> = emptyList()
    private var genres: List<Map<String, Any?>> = emptyList()

    override fun onCreate(): Boolean {
        index()
        return true
    }

    @Synchronized
    private fun index() {
        Logger.getLogger("org.jaudiotagger").level = Level.OFF
        val files = folder.walkTopDown()
            .filter { it.isFile && it.extension.lowercase() in MIME_TYPES }
            .sortedBy { it.absolutePath }
            .toList()
        val tracks = files.map { readTrack(it) }

        val artistIds = LinkedHashMap<String, Long>()
        for (track in tracks) artistIds.getOrPut(track.artist) { artistIds.size + 1L }
        val albumIds = LinkedHashMap<Pair<String, String>, Long>()
        for (track in tracks) albumIds.getOrPut(track.albumKey) { albumIds.size + 1L }
        val genreIds = LinkedHashMap<String, Long>()
        for (track in tracks) track.genre?.let { genreIds.getOrPut(it) { genreIds.size + 1L } }

        songs = tracks.mapIndexed { i, track ->
            linkedMapOf(
                "_id" to i + 1L,
                "_data" to track.file.absolutePath,
                "_display_name" to track.file.name,
                "_size" to track.file.length(),
                "mime_type" to MIME_TYPES[track.file.extension.lowercase()],
                "title" to track.title,
                "duration" to track.duration,
                "date_added" to track.file.lastModified() / 1000,
                "date_modified" to track.file.lastModified() / 1000,
                "album_id" to albumIds[track.albumKey],
                "album" to track.album,
                "artist_id" to artistIds[track.artist],
                "artist" to track.artist,
                "album_artist" to track.albumArtist,
                "composer" to track.composer,
                "year" to track.year,
                "track" to track.track,
                "genre_id" to track.genre?.let { genreIds[it] },
                "genre" to track.genre,
                "is_music" to 1L,
            )
        }
        albums = albumIds.map { (key, id) ->
            val members = songs.filter { it["album_id"] == id }
            val years = members.mapNotNull { it["year"] as Long? }.filter { it > 0 }
            val artist = key.second
            linkedMapOf(
                "_id" to id,
                "album_id" to id,
                "album" to key.first,
                "artist" to artist,
                "artist_id" to (artistIds[artist] ?: members.first()["artist_id"]),
                "album_artist" to members.first()["album_artist"],
                "numsongs" to members.size.toLong(),
                "first_year" to years.minOrNull(),
                "last_year" to years.maxOrNull(),
                "minyear" to years.minOrNull(),
                "maxyear" to years.maxOrNull(),
            )
        }
        artists = artistIds.map { (name, id) ->
            val members = songs.filter { it["artist_id"] == id }
            linkedMapOf(
                "_id" to id,
                "artist" to name,
                "number_of_albums" to members.map { it["album_id"] }.distinct().size.toLong(),
                "number_of_tracks" to members.size.toLong(),
            )
        }
        genres = genreIds.map { (name, id) -> linkedMapOf("_id" to id, "name" to name) }
    }

    private class Track(
        val file: File,
        val title: String,
        val artist: String,
        val album: String,
        val albumArtist: String?,
        val composer: String?,
        val year: Long,
        val track: Long,
        val genre: String?,
        val duration: Long,
    ) {
        val albumKey get() = album to (albumArtist ?: artist)
    }

    private fun readTrack(file: File): Track {
        val audio = runCatching { AudioFileIO.read(file) }.getOrNull()
        val tag = audio?.tag
        fun field(key: FieldKey): String? =
            runCatching { tag?.getFirst(key) }.getOrNull()?.trim()?.takeIf { it.isNotEmpty() }
        return Track(
            file = file,
            title = field(FieldKey.TITLE) ?: file.nameWithoutExtension,
            artist = field(FieldKey.ARTIST) ?: UNKNOWN,
            album = field(FieldKey.ALBUM) ?: (file.parentFile?.name ?: UNKNOWN),
            albumArtist = field(FieldKey.ALBUM_ARTIST),
            composer = field(FieldKey.COMPOSER),
            year = field(FieldKey.YEAR)?.let { LEADING_NUMBER.find(it)?.value?.toLong() } ?: 0,
            track = field(FieldKey.TRACK)?.let { LEADING_NUMBER.find(it)?.value?.toLong() } ?: 0,
            genre = field(FieldKey.GENRE)?.let { genreName(it) },
            duration = ((audio?.audioHeader?.preciseTrackLength ?: 0.0) * 1000).toLong(),
        )
    }

    /** ID3 genres may be stored as `(17)` or `17`: turn them into names. */
    private fun genreName(raw: String): String {
        val number = Regex("""\(?(\d+)\)?""").matchEntire(raw)?.groupValues?.get(1)?.toIntOrNull()
        return number?.let { GenreTypes.getInstanceOf().getValueForId(it) } ?: raw
    }

    /** The rows (and their full column list) a content URI stands for, or null for an unknown URI. */
    @Synchronized
    private fun table(uri: Uri): Pair<List<String>, List<Map<String, Any?>>>? {
        val path = uri.pathSegments
        if (path.size < 3 || path[1] != "audio") return null
        val internal = path[0] == "internal"
        val id = path.getOrNull(3)?.toLongOrNull()
        val (columns, rows) = when (path[2]) {
            "media"     -> MEDIA_COLUMNS to songs
            "albums"    -> ALBUM_COLUMNS to albums
            "artists"   -> ARTIST_COLUMNS to artists
            "genres"    -> GENRE_COLUMNS to genres
            "playlists" -> PLAYLIST_COLUMNS to emptyList()
            else        -> return null
        }
        if (internal) return columns to emptyList()
        return when {
            path.size == 3                   -> columns to rows
            id == null                       -> null
            path.size == 4                   -> columns to rows.filter { it["_id"] == id }
            path.size == 5 && path[4] == "albums" && path[2] == "artists" ->
                ALBUM_COLUMNS to albums.filter { album -> songs.any { it["artist_id"] == id && it["album_id"] == album["_id"] } }
            path.size == 5 && path[4] == "members" && path[2] == "genres" ->
                MEMBER_COLUMNS to songs.filter { it["genre_id"] == id }.map { it + mapOf("audio_id" to it["_id"], "genre_id" to id) }
            path.size == 5 && path[4] == "members" && path[2] == "playlists" ->
                (MEDIA_COLUMNS + listOf("audio_id", "playlist_id", "play_order")) to emptyList()
            else                             -> null
        }
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? {
        val (columns, rows) = table(uri) ?: throw IllegalArgumentException("Unknown URI $uri")
        val shown = projection?.toList() ?: columns
        for (column in shown) require(column in columns) { "no such column: $column ($uri)" }
        val filter = selection?.takeIf { it.isNotBlank() }?.let { Selection(it, selectionArgs?.toList().orEmpty()) }
        var result = if (filter == null) rows else rows.filter { filter.matches(it) }
        if (!sortOrder.isNullOrBlank()) result = sort(result, sortOrder)
        val cursor = MatrixCursor(shown.toTypedArray(), result.size)
        for (row in result) cursor.addRow(shown.map { row[it] })
        context?.let { cursor.setNotificationUri(it.contentResolver, uri) }
        return cursor
    }

    private fun sort(rows: List<Map<String, Any?>>, sortOrder: String): List<Map<String, Any?>> {
        var order = sortOrder.trim()
        var limit: Int? = null
        Regex("""(?i)\s*\bLIMIT\s+(\d+)\s*$""").find(order)?.let {
            limit = it.groupValues[1].toInt()
            order = order.substring(0, it.range.first)
        }
        var comparator: Comparator<Map<String, Any?>> = Comparator { _, _ -> 0 }
        for (term in order.split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            val words = term.split(Regex("""\s+"""))
            val column = words[0].substringAfterLast('.')
            val descending = words.any { it.equals("DESC", ignoreCase = true) }
            val noCase = words.any { it.equals("NOCASE", ignoreCase = true) || it.equals("LOCALIZED", ignoreCase = true) }
            val key: (Map<String, Any?>) -> Any? = when {
                column.endsWith("_key") && rows.firstOrNull()?.containsKey(column) != true -> {
                    val base = column.removeSuffix("_key");
                    { (it[base] as? String)?.lowercase() }
                }
                noCase -> { { (it[column] as? String)?.lowercase() ?: it[column] } }
                else   -> { { it[column] } }
            }
            val one = Comparator<Map<String, Any?>> { a, b -> compareCells(key(a), key(b)) }
            comparator = comparator.then(if (descending) one.reversed() else one)
        }
        val sorted = rows.sortedWith(comparator)
        return limit?.let { sorted.take(it) } ?: sorted
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val path = uri.pathSegments
        if (path.size < 3 || path[1] != "audio" || path[2] != "media" || path[0] == "internal") return 0
        val removed = synchronized(this) {
            val filter = selection?.takeIf { it.isNotBlank() }?.let { Selection(it, selectionArgs?.toList().orEmpty()) }
            val id = path.getOrNull(3)?.toLongOrNull()
            val gone = songs.filter { (id == null || it["_id"] == id) && (filter == null || filter.matches(it)) }
            songs = songs - gone.toSet()
            gone.size
        }
        if (removed > 0) context?.contentResolver?.notifyChange(uri, null)
        return removed
    }

    override fun getType(uri: Uri): String? {
        val path = uri.pathSegments
        val kind = path.getOrNull(2) ?: return null
        val item = path.size == 4
        return when (kind) {
            "media"     -> if (item) "vnd.android.cursor.item/audio" else "vnd.android.cursor.dir/audio"
            "albums"    -> if (item) "vnd.android.cursor.item/album" else "vnd.android.cursor.dir/albums"
            "artists"   -> if (item) "vnd.android.cursor.item/artist" else "vnd.android.cursor.dir/artists"
            "genres"    -> if (item) "vnd.android.cursor.item/genre" else "vnd.android.cursor.dir/genre"
            "playlists" -> if (item) "vnd.android.cursor.item/playlist" else "vnd.android.cursor.dir/playlist"
            else        -> null
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        const val AUTHORITY = "media"
        private const val UNKNOWN = "<unknown>"
        private val LEADING_NUMBER = Regex("""\d+""")

        private val MIME_TYPES = mapOf(
            "mp3" to "audio/mpeg", "flac" to "audio/flac", "ogg" to "audio/ogg", "oga" to "audio/ogg",
            "opus" to "audio/ogg", "m4a" to "audio/mp4", "mp4" to "audio/mp4", "aac" to "audio/aac",
            "wav" to "audio/x-wav", "wma" to "audio/x-ms-wma", "aif" to "audio/x-aiff", "aiff" to "audio/x-aiff",
            "dsf" to "audio/x-dsf",
        )

        private val MEDIA_COLUMNS = listOf(
            "_id", "_data", "_display_name", "_size", "mime_type", "title", "duration", "date_added",
            "date_modified", "album_id", "album", "artist_id", "artist", "album_artist", "composer", "year",
            "track", "genre_id", "genre", "is_music",
        )
        private val MEMBER_COLUMNS = MEDIA_COLUMNS + "audio_id"
        private val ALBUM_COLUMNS = listOf(
            "_id", "album_id", "album", "artist", "artist_id", "album_artist", "numsongs", "first_year",
            "last_year", "minyear", "maxyear",
        )
        private val ARTIST_COLUMNS = listOf("_id", "artist", "number_of_albums", "number_of_tracks")
        private val GENRE_COLUMNS = listOf("_id", "name")
        private val PLAYLIST_COLUMNS = listOf("_id", "_data", "name", "date_added", "date_modified")

        /**
         * Indexes [folder] and makes the stand-in answer `content://media/...` for [context]'s
         * content resolver. Needs Robolectric at run time (its ShadowContentResolver registry, reached
         * by reflection since this code is built without Robolectric); call it again to re-index.
         */
        @JvmStatic
        fun install(context: Context, folder: File): MediaStoreStub {
            val provider = MediaStoreStub(folder)
            val info = ProviderInfo().apply {
                authority = AUTHORITY
                name = MediaStoreStub::class.java.name
                packageName = context.packageName
                exported = true
            }
            provider.attachInfo(context, info)
            val registry = try {
                Class.forName("org.robolectric.shadows.ShadowContentResolver")
            } catch (e: ClassNotFoundException) {
                throw IllegalStateException("MediaStoreStub needs Robolectric's ShadowContentResolver", e)
            }
            registry.getMethod("registerProviderInternal", String::class.java, ContentProvider::class.java)
                .invoke(null, AUTHORITY, provider)
            return provider
        }
    }
}
