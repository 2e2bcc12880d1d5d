/*
 * Holds an artist's album and song counts, id and name, and writes them into a Parcel in a fixed
 * order that the creator reads back.
 */
package player.phonograph.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An artist of the music library.
 */
data class Artist(
    val albumCount: Int,
    val songCount: Int,
    val id: Long,
    val name: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(albumCount)
        dest.writeInt(songCount)
        dest.writeLong(id)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Artist> {
            // Reads in write order: the two counts, the long id, then the name.
            override fun createFromParcel(source: Parcel): Artist =
                Artist(source.readInt(), source.readInt(), source.readLong(), source.readString()!!)

            override fun newArray(size: Int): Array<Artist?> = arrayOfNulls(size)
        }
    }
}
