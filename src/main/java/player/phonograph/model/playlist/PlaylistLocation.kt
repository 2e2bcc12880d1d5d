package player.phonograph.model.playlist

/**
 * Where a playlist lives; callers tell the kinds apart with `is`/`when`.
 */
sealed class PlaylistLocation

/**
 * A playlist file (e.g. m3u) on [volume], known to MediaStore under [mediastoreId]
 * (not positive when MediaStore does not know it).
 */
data class FilePlaylistLocation(
    @JvmField val path: String,
    @JvmField val volume: String,
    @JvmField val mediastoreId: Long,
) : PlaylistLocation() {
    /** Same as [mediastoreId]; the id under which the playlist is looked up again. */
    @JvmField
    val id: Long = mediastoreId
}

/**
 * A playlist stored in the app's own database, row [id] of its playlists table.
 */
data class DatabasePlaylistLocation(
    @JvmField val id: Long,
) : PlaylistLocation()

/**
 * A smart playlist computed from the library, [type] being one single-bit value:
 * 2 favorites, 4 last added, 8 history, 16 my top tracks, 32 shuffle all.
 */
data class VirtualPlaylistLocation(
    @JvmField val type: Int,
) : PlaylistLocation() {
    /** Same as [type]. */
    val id: Int get() = type
}
