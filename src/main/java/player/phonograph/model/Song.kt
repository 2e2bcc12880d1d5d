/*
 * Describes one track with its number, year, ids, times, file path and tag names, so it can be
 * used with kotlinx.serialization and passed as an Android Parcel. writeToParcel writes the two
 * ints, then the six longs, then the six strings. The creator reads them back in exactly that
 * order, so the two sides must change together.
 */
package player.phonograph.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * A track of the music library. Java callers read the fields directly.
 */
@Serializable
data class Song(
    @JvmField val trackNumber: Int,
    @JvmField val year: Int,
    @JvmField val id: Long,
    @JvmField val duration: Long,
    @JvmField val dateAdded: Long,
    @JvmField val dateModified: Long,
    @JvmField val albumId: Long,
    @JvmField val artistId: Long,
    @JvmField val title: String,
    @JvmField val data: String,
    @JvmField val albumName: String?,
    @JvmField val artistName: String?,
    @JvmField val albumArtistName: String?,
    @JvmField val composer: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(trackNumber)
        dest.writeInt(year)
        dest.writeLong(id)
        dest.writeLong(duration)
        dest.writeLong(dateAdded)
        dest.writeLong(dateModified)
        dest.writeLong(albumId)
        dest.writeLong(artistId)
        dest.writeString(title)
        dest.writeString(data)
        // The last four names may be null. writeString accepts null, and the matching reads return
        // it unchanged.
        dest.writeString(albumName)
        dest.writeString(artistName)
        dest.writeString(albumArtistName)
        dest.writeString(composer)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Song> {
            // title and data are read with !! because the constructor takes them as non-null,
            // while the last four strings stay nullable.
            override fun createFromParcel(source: Parcel): Song = Song(
                source.readInt(), source.readInt(), source.readLong(), source.readLong(), source.readLong(),
                source.readLong(), source.readLong(), source.readLong(), source.readString()!!,
                source.readString()!!, source.readString(), source.readString(), source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<Song?> = arrayOfNulls(size)
        }
    }
}
