/*
 * Holds an album's counts, ids, modification time, title and artist name, and writes them into an
 * Android Parcel so an Album can pass between components. The creator rebuilds the album by
 * reading the fields back in the same order.
 */
package player.phonograph.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An album of the music library; a blank album stands for one that was not found.
 */
data class Album(
    val songCount: Int = 0,
    val year: Int = 0,
    val id: Long = -1,
    val artistId: Long = -1,
    val dateModified: Long = 0,
    val title: String = "",
    val artistName: String = "",
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(songCount)
        dest.writeInt(year)
        dest.writeLong(id)
        dest.writeLong(artistId)
        dest.writeLong(dateModified)
        dest.writeString(title)
        dest.writeString(artistName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Album> {
            // Reads by position: two ints, three longs, then two strings, matching writeToParcel.
            // Changing the order of one write without the matching read shifts every later field.
            override fun createFromParcel(source: Parcel): Album = Album(
                source.readInt(), source.readInt(), source.readLong(), source.readLong(), source.readLong(),
                source.readString()!!, source.readString()!!
            )

            override fun newArray(size: Int): Array<Album?> = arrayOfNulls(size)
        }
    }
}
