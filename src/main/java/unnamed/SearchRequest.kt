/*
 * Carries a lookup's type and its album, artist and track names across a Parcel as four strings;
 * it passes null to LookupRequest and has no result of its own.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * A Last.fm search for an artist, album or track by name.
 */
class SearchRequest(
    @JvmField val type: LastFmType,
    @JvmField val album: String = "",
    @JvmField val artist: String = "",
    @JvmField val track: String = "",
) : LookupRequest(null), Parcelable {

    override fun getResult(): LastFmResult? = null

    override fun describeContents(): Int = 0

    /**
     * The order written here, type name then album, artist and track, must match the reads in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(album)
        dest.writeString(artist)
        dest.writeString(track)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchRequest> {
            override fun createFromParcel(parcel: Parcel) = SearchRequest(
                LastFmType.valueOf(parcel.readString()!!), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
            )

            override fun newArray(size: Int): Array<SearchRequest?> = arrayOfNulls(size)
        }
    }
}
