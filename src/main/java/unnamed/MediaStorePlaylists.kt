package unnamed

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import player.phonograph.model.Song
import player.phonograph.model.repo.loader.ISongs
import player.phonograph.model.playlist.FilePlaylistLocation
import player.phonograph.model.playlist.Playlist

/** Playlist files that MediaStore knows (`audio/playlists`), on the external volume. */
object MediaStorePlaylists {

    private const val VOLUME = MediaStore.VOLUME_EXTERNAL

    /** All playlist files that MediaStore knows, in its order. */
    fun all(context: Context): List<Playlist> =
        context.contentResolver.query(
            MediaStore.Audio.Playlists.getContentUri(VOLUME), arrayOf("_id", "_data", "name", "date_added"), null, null, null
        )?.use { cursor ->
            buildList {
                while (cursor.moveToNext()) {
                    add(Playlist(cursor.getString(2), FilePlaylistLocation(cursor.getString(1).orEmpty(), VOLUME, cursor.getLong(0)), cursor.getLong(3)))
                }
            }
        }.orEmpty()

    /** The playlist file that MediaStore knows under [id], null when there is none. */
    fun playlist(context: Context, id: Long): Playlist? = all(context).firstOrNull { (it.location as FilePlaylistLocation).id == id }

    /** The playlists named [name]'s first, null when there is none. */
    fun findByName(context: Context, name: String): Playlist? =
        context.contentResolver.query(
            MediaStore.Audio.Playlists.getContentUri(VOLUME), arrayOf("_id", "_data", "name", "date_added"),
            "name = ?", arrayOf(name), null
        )?.use { cursor ->
            if (!cursor.moveToFirst()) null
            else Playlist(cursor.getString(2), FilePlaylistLocation(cursor.getString(1).orEmpty(), VOLUME, cursor.getLong(0)), cursor.getLong(3))
        }

    /** The playlist file at [path] that MediaStore knows, null when there is none. */
    fun findByPath(context: Context, path: String): Playlist? =
        context.contentResolver.query(
            MediaStore.Audio.Playlists.getContentUri(VOLUME), arrayOf("_id", "_data", "name", "date_added"),
            "_data = ?", arrayOf(path), null
        )?.use { cursor ->
            if (!cursor.moveToFirst()) null
            else Playlist(cursor.getString(2), FilePlaylistLocation(cursor.getString(1).orEmpty(), VOLUME, cursor.getLong(0)), cursor.getLong(3))
        }

    /** The playlist named [name], created in MediaStore when missing; null when it can't be made. */
    fun findOrCreate(context: Context, name: String): Playlist? = findByName(context, name) ?: run {
        val values = ContentValues().apply { put("name", name) }
        context.contentResolver.insert(MediaStore.Audio.Playlists.getContentUri(VOLUME), values)
        findByName(context, name)
    }

    /** Appends [songs] to the members of the playlist at [uri]; false when MediaStore refuses them. */
    fun addSongs(context: Context, uri: Uri, songs: List<Song>): Boolean {
        val members = Uri.withAppendedPath(uri, "members")
        val start = context.contentResolver.query(members, arrayOf("audio_id"), null, null, null)?.use { it.count } ?: 0
        val values = songs.mapIndexed { i, song ->
            ContentValues().apply {
                put("audio_id", song.id)
                put("play_order", start + i)
            }
        }
        return context.contentResolver.bulkInsert(members, values.toTypedArray()) == songs.size
    }

    /** The songs of a playlist that MediaStore knows, in their play order. */
    suspend fun members(context: Context, location: FilePlaylistLocation): List<Song> {
        val ids = context.contentResolver.query(
            MediaStore.Audio.Playlists.Members.getContentUri(location.volume, location.mediastoreId),
            arrayOf("audio_id"), null, null, "play_order"
        )?.use { buildList { while (it.moveToNext()) add(it.getLong(0)) } }.orEmpty()
        return ids.mapNotNull { (SongsDelegate.INSTANCE as ISongs).id(context, it) }
    }

}
