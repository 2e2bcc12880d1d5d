package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * The controller part of [NowPlayingScreenStyle]: a [style] number and an int-to-int [map].
 * Parceled as the style, the map size, then the key/value pairs in map order.
 */
@Serializable
data class IntMapParcelable(val style: Int, val map: Map<Int, Int>) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(style)
        dest.writeInt(map.size)
        for ((key, value) in map) {
            dest.writeInt(key)
            dest.writeInt(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IntMapParcelable> {
            override fun createFromParcel(source: Parcel): IntMapParcelable {
                val style = source.readInt()
                val map = LinkedHashMap<Int, Int>()
                repeat(source.readInt()) { map[source.readInt()] = source.readInt() }
                return IntMapParcelable(style, map)
            }

            override fun newArray(size: Int): Array<IntMapParcelable?> = arrayOfNulls(size)
        }
    }
}
