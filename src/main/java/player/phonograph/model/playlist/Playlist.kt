/*
 * Represents a playlist as a name, a location of one of three kinds and some usage fields, and
 * writes it into a Parcel. The parcel holds the name, a kind tag, that kind's location fields, and
 * then the four usage fields. readLocation chooses what to read by the tag, so the writer and the
 * reader must change together.
 */
package player.phonograph.model.playlist

import android.os.Parcel
import android.os.Parcelable

/**
 * A playlist as shown in lists; its songs are read through a [PlaylistReader] chosen by [location].
 * Java callers read the fields directly.
 */
data class Playlist(
    @JvmField val name: String,
    @JvmField val location: PlaylistLocation,
    @JvmField val dateCreated: Long = 0,
    @JvmField val lastPlayedTime: Long = 0,
    @JvmField val playCount: Int = 0,
    @JvmField val iconType: Int = 0,
) : Parcelable {

    /**
     * Key of this playlist in lists: the id within its kind, with the kind in the two low bits,
     * so playlists of different kinds never share a key.
     */
    @JvmField
    val key: Long = when (location) {
        is FilePlaylistLocation -> location.path.hashCode().toLong() shl 2
        is DatabasePlaylistLocation -> location.id shl 2 or 1
        is VirtualPlaylistLocation -> location.type.toLong() shl 2 or 2
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The kind tag goes before the location fields, so readLocation knows which fields follow
        // and how many.
        when (location) {
            is FilePlaylistLocation -> {
                dest.writeInt(KIND_FILE)
                dest.writeString(location.path)
                dest.writeString(location.volume)
                dest.writeLong(location.mediastoreId)
            }
            is DatabasePlaylistLocation -> {
                dest.writeInt(KIND_DATABASE)
                dest.writeLong(location.id)
            }
            is VirtualPlaylistLocation -> {
                dest.writeInt(KIND_VIRTUAL)
                dest.writeInt(location.type)
            }
        }
        // These follow the location and are read after readLocation, in this same order.
        dest.writeLong(dateCreated)
        dest.writeLong(lastPlayedTime)
        dest.writeInt(playCount)
        dest.writeInt(iconType)
    }

    companion object {
        /**
         * Tags written before each location. They must stay distinct and match readLocation's
         * branches.
         */
        private const val KIND_FILE = 0
        private const val KIND_DATABASE = 1
        private const val KIND_VIRTUAL = 2

        /**
         * Reads the tag, then only the fields written for that kind. For example, tag 1 reads one
         * long id. Any other tag throws IllegalArgumentException.
         */
        private fun readLocation(source: Parcel): PlaylistLocation = when (val kind = source.readInt()) {
            KIND_FILE -> FilePlaylistLocation(source.readString()!!, source.readString()!!, source.readLong())
            KIND_DATABASE -> DatabasePlaylistLocation(source.readLong())
            KIND_VIRTUAL -> VirtualPlaylistLocation(source.readInt())
            else -> throw IllegalArgumentException("Unknown playlist location kind $kind")
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Playlist> {
            // The name is read first because writeToParcel writes it before the location.
            override fun createFromParcel(source: Parcel): Playlist = Playlist(
                source.readString()!!, readLocation(source), source.readLong(), source.readLong(),
                source.readInt(), source.readInt()
            )

            override fun newArray(size: Int): Array<Playlist?> = arrayOfNulls(size)
        }
    }
}
