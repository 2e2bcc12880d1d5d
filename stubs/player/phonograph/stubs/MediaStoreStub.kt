// Stand-in for the host's MediaStore provider (authority `media`), used by the start command and
// by tests: Robolectric has no MediaStore. It indexes the audio files of one folder (tags read with
// jaudiotagger) into an in-memory SQLite database and answers the MediaStore audio queries the app
// makes from it. Not part of the app.
package player.phonograph.stubs

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.Environment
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
 * - `audio/media[/#]`: songs, ids 1.. in path order (SQLite table `audio`);
 * - `audio/albums[/#]`, `audio/artists[/#]`, `audio/artists/#/albums` (views `albums`, `artists`);
 * - `audio/genres[/#]`, `audio/genres/#/members` (views `genres`, `members`: songs plus `audio_id`);
 * - `audio/playlists[/#]`: the playlist files (`m3u`, `m3u8`), ids 1.. in path order (table `playlists`);
 * - `audio/playlists/#/members`: a playlist's songs (`audio_id`, `play_order`; table `playlist_members`),
 *   read anew from its file's entries that name indexed songs at each query.
 *
 * Projection, selection, its arguments and sort order go to SQLite as they are.
 * `delete` on songs drops index rows (never files); `insert` adds playlists (one given no `_data` gets
 * the file `Playlists/<name>.m3u` in the shared music folder, as Android's provider makes one since
 * Android 11) and members (their song's path appended to the playlist's file); the `scan_file` call
 * indexes one file. Album art is not served.
 */
class MediaStoreStub(private val folder: File) : ContentProvider() {

    private val db: SQLiteDatabase = SQLiteDatabase.create(null)

    override fun onCreate(): Boolean {
        SCHEMA.forEach(db::execSQL)
        index()
        return true
    }

    private val artistIds = HashMap<String, Long>()
    private val albumIds = HashMap<Pair<String, String>, Long>()
    private val genreIds = HashMap<String, Long>()
    private fun <K> HashMap<K, Long>.id(key: K): Long = getOrPut(key) { size + 1L }

    private fun index() {
        Logger.getLogger("org.jaudiotagger").level = Level.OFF
        folder.walkTopDown()
            .filter { it.isFile && it.extension.lowercase() in MIME_TYPES }
            .sortedBy { it.absolutePath }
            .forEachIndexed { i, file -> insertSong(file, i + 1L) }
        folder.walkTopDown().filter { it.isFile && it.extension.lowercase() in PLAYLIST_TYPES }.sortedBy { it.absolutePath }
            .forEachIndexed { i, file -> insertPlaylist(file, i + 1L) }
    }

    /** Adds playlist [file] as playlist [id], with its entries (absolute or relative paths) that name indexed songs as members. */
    private fun insertPlaylist(file: File, id: Long) {
        db.execSQL(
            "INSERT INTO playlists (_id, _data, name, date_added, date_modified) VALUES (?, ?, ?, ?, ?)",
            arrayOf(id, file.absolutePath, file.nameWithoutExtension, file.lastModified() / 1000, file.lastModified() / 1000),
        )
        readMembers(id, file)
    }

    /** Sets playlist [id]'s members to the entries of its [file] that name indexed songs. */
    @Synchronized
    private fun readMembers(id: Long, file: File) {
        db.delete("playlist_members", "playlist_id = ?", arrayOf(id.toString()))
        if (!file.isFile) return
        file.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEachIndexed { i, entry ->
            db.execSQL(
                "INSERT INTO playlist_members (playlist_id, audio_id, play_order) SELECT ?, _id, ? FROM audio WHERE _data = ?",
                arrayOf(id, i, file.absoluteFile.parentFile!!.resolve(entry).normalize().path),
            )
        }
    }

    /** Adds [file]'s row, with its tags, as song [id]. */
    private fun insertSong(file: File, id: Long) {
        val audio = runCatching { AudioFileIO.read(file) }.getOrNull()
        fun field(key: FieldKey): String? =
            runCatching { audio?.tag?.getFirst(key) }.getOrNull()?.trim()?.takeIf { it.isNotEmpty() }
        fun number(key: FieldKey): Long = field(key)?.let { LEADING_NUMBER.find(it)?.value?.toLong() } ?: 0
        val title = field(FieldKey.TITLE) ?: file.nameWithoutExtension
        val artist = field(FieldKey.ARTIST) ?: UNKNOWN
        val album = field(FieldKey.ALBUM) ?: (file.parentFile?.name ?: UNKNOWN)
        val albumArtist = field(FieldKey.ALBUM_ARTIST)
        val genre = field(FieldKey.GENRE)?.let { genreName(it) }
        val row = linkedMapOf(
            "_id" to id,
            "_data" to file.absolutePath,
            "_display_name" to file.name,
            "_size" to file.length(),
            "mime_type" to MIME_TYPES[file.extension.lowercase()],
            "title" to title,
            "title_key" to title.lowercase(),
            "duration" to ((audio?.audioHeader?.preciseTrackLength ?: 0.0) * 1000).toLong(),
            "date_added" to file.lastModified() / 1000,
            "date_modified" to file.lastModified() / 1000,
            "album_id" to albumIds.id(album to (albumArtist ?: artist)),
            "album" to album,
            "album_key" to album.lowercase(),
            "artist_id" to artistIds.id(artist),
            "artist" to artist,
            "artist_key" to artist.lowercase(),
            "album_artist" to albumArtist,
            "composer" to field(FieldKey.COMPOSER),
            "year" to number(FieldKey.YEAR),
            "track" to number(FieldKey.TRACK),
            "genre_id" to genre?.let { genreIds.id(it) },
            "genre" to genre,
            "is_music" to 1L,
        )
        db.execSQL(
            "INSERT INTO audio (${row.keys.joinToString()}) VALUES (${row.keys.joinToString { "?" }})",
            row.values.toTypedArray(),
        )
    }

    /** ID3 genres may be stored as `(17)` or `17`: turn them into names. */
    private fun genreName(raw: String): String {
        val number = Regex("""\(?(\d+)\)?""").matchEntire(raw)?.groupValues?.get(1)?.toIntOrNull()
        return number?.let { GenreTypes.getInstanceOf().getValueForId(it) } ?: raw
    }

    /** The table a content URI reads, with the condition (and its arguments) that narrows it; null if unknown. */
    private fun target(uri: Uri): Triple<String, String?, List<String>>? {
        val path = uri.pathSegments
        if (path.size < 3 || path[1] != "audio") return null
        val table = when (path[2]) {
            "media"                      -> "audio"
            "albums", "artists", "genres", "playlists" -> path[2]
            else                         -> return null
        }
        val id = path.getOrNull(3)
        val target = when {
            path.size == 3                   -> Triple(table, null, emptyList())
            id?.toLongOrNull() == null       -> return null
            path.size == 4                   -> Triple(table, "_id = ?", listOf(id))
            path.size == 5 && path[4] == "albums" && table == "artists" ->
                Triple("albums", "_id IN (SELECT album_id FROM audio WHERE artist_id = ?)", listOf(id))
            path.size == 5 && path[4] == "members" && table == "genres" -> Triple("members", "genre_id = ?", listOf(id))
            path.size == 5 && path[4] == "members" && table == "playlists" -> Triple("playlist_members", "playlist_id = ?", listOf(id))
            else                             -> return null
        }
        return if (path[0] == "internal") Triple(target.first, "0", emptyList()) else target
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? {
        val (table, where, args) = target(uri) ?: throw IllegalArgumentException("Unknown URI $uri")
        if (table == "playlist_members") playlistFile(args.single())?.let { readMembers(args.single().toLong(), it) }
        val cursor = db.query(
            table, projection?.let { arrayOf(*it) }, DatabaseUtils.concatenateWhere(where, selection),
            (args + selectionArgs.orEmpty()).toTypedArray(), null, null, sortOrder,
        )
        context?.let { cursor.setNotificationUri(it.contentResolver, uri) }
        return cursor
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val (table, where, args) = target(uri) ?: return 0
        if (table != "audio") return 0
        val whereAll = DatabaseUtils.concatenateWhere(where, selection)
        val whereArgs = (args + selectionArgs.orEmpty()).toTypedArray()
        // as Android's provider does, a dropped audio row's file goes too
        db.query(table, arrayOf("_data"), whereAll, whereArgs, null, null, null)
            .use { while (it.moveToNext()) it.getString(0)?.let { path -> File(path).delete() } }
        val removed = db.delete(table, whereAll, whereArgs)
        if (removed > 0) context?.contentResolver?.notifyChange(uri, null)
        return removed
    }

    override fun getType(uri: Uri): String? = null

    /** The file of playlist [id], null when there is no such playlist or it names none. */
    private fun playlistFile(id: String): File? =
        db.rawQuery("SELECT _data FROM playlists WHERE _id = ?", arrayOf(id)).use { if (it.moveToFirst()) it.getString(0) else null }
            ?.let(::File)

    /**
     * Adds a playlist (`audio/playlists`), creating its file when it names none, or a playlist's member
     * (`audio/playlists/#/members`), appending its song's path to the playlist's file; null for other
     * URIs and for a member that is no indexed song.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val (table, _, args) = target(uri) ?: return null
        val row = ContentValues(values ?: ContentValues())
        when {
            table == "playlists" && uri.pathSegments.size == 3 -> {
                row.put("date_added", System.currentTimeMillis() / 1000)
                if (row.getAsString("_data") == null) {
                    val music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
                    val file = File(music, "Playlists/${row.getAsString("name")}.m3u")
                    file.parentFile!!.mkdirs()
                    if (!file.exists()) file.writeText("#EXTM3U")
                    row.put("_data", file.absolutePath)
                }
            }
            table == "playlist_members" -> {
                val song = db.rawQuery("SELECT _data FROM audio WHERE _id = ?", arrayOf(row.getAsString("audio_id")))
                    .use { if (it.moveToFirst()) it.getString(0) else null } ?: return null
                playlistFile(args.single())?.appendText("\n" + song)
                row.put("playlist_id", args.single().toLong())
            }
            else -> return null
        }
        val id = db.insert(table, null, row)
        context?.contentResolver?.notifyChange(uri, null)
        return ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    /**
     * `scan_file` (what `MediaStore.scanFile` and so `MediaScannerConnection` call): indexes the audio
     * or playlist file at path [arg] again, or as a new one, and answers its URI as `EXTRA_STREAM`; no
     * URI for a missing file or one of another kind.
     */
    @Synchronized
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method != "scan_file" || arg == null) return super.call(method, arg, extras)
        val file = File(arg)
        val kind = file.extension.lowercase()
        val table = if (kind in MIME_TYPES) "audio" else "playlists"
        val uri = if (file.isFile && (kind in MIME_TYPES || kind in PLAYLIST_TYPES)) {
            val id = DatabaseUtils.longForQuery(
                db, "SELECT ifnull((SELECT _id FROM $table WHERE _data = ?), (SELECT ifnull(max(_id), 0) + 1 FROM $table))",
                arrayOf(file.absolutePath),
            )
            db.delete(table, "_id = ?", arrayOf(id.toString()))
            if (table == "audio") insertSong(file, id) else insertPlaylist(file, id)
            val base = Uri.parse("content://$AUTHORITY/external/audio/" + if (table == "audio") "media" else table)
            context?.contentResolver?.notifyChange(base, null)
            ContentUris.withAppendedId(base, id)
        } else null
        return Bundle().apply { putParcelable(Intent.EXTRA_STREAM, uri) }
    }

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

        private val PLAYLIST_TYPES = setOf("m3u", "m3u8")

        /** Songs in a table; albums (album and album artist), artists and genres are views of it. */
        private val SCHEMA = listOf(
            """CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER,
                mime_type TEXT, title TEXT, title_key TEXT, duration INTEGER, date_added INTEGER,
                date_modified INTEGER, album_id INTEGER, album TEXT, album_key TEXT, artist_id INTEGER,
                artist TEXT, artist_key TEXT, album_artist TEXT, composer TEXT, year INTEGER, track INTEGER,
                genre_id INTEGER, genre TEXT, is_music INTEGER)""",
            """CREATE VIEW albums AS SELECT album_id AS _id, album_id, album, ifnull(album_artist, a.artist) AS artist,
                ifnull((SELECT b.artist_id FROM audio b WHERE b.artist = ifnull(a.album_artist, a.artist)), a.artist_id)
                AS artist_id, album_artist, count(*) AS numsongs, min(nullif(year, 0)) AS first_year,
                max(nullif(year, 0)) AS last_year, min(nullif(year, 0)) AS minyear, max(nullif(year, 0)) AS maxyear
                FROM audio a GROUP BY album_id""",
            """CREATE VIEW artists AS SELECT artist_id AS _id, artist, count(DISTINCT album_id) AS number_of_albums,
                count(*) AS number_of_tracks FROM audio GROUP BY artist_id""",
            "CREATE VIEW genres AS SELECT genre_id AS _id, genre AS name FROM audio WHERE genre_id NOT NULL GROUP BY genre_id",
            "CREATE VIEW members AS SELECT *, _id AS audio_id FROM audio",
            "CREATE TABLE playlists (_id INTEGER PRIMARY KEY, _data TEXT, name TEXT, date_added INTEGER, date_modified INTEGER)",
            "CREATE TABLE playlist_members (_id INTEGER PRIMARY KEY, playlist_id INTEGER, audio_id INTEGER, play_order INTEGER)",
        )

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
