/*
 * Carries the two flags through a Parcel as two ints, and through kotlinx.serialization by its
 * generated serializer.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/** The two on/off options of [NowPlayingScreenStyle], parceled as two ints (nonzero is true). */
@Serializable
data class BooleanPairParcelable(val first: Boolean, val second: Boolean) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * `createFromParcel` reads `first` before `second`, so these writes must keep this order;
     * false is written as 0, and any nonzero value reads back as true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (first) 1 else 0)
        dest.writeInt(if (second) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BooleanPairParcelable> {
            override fun createFromParcel(source: Parcel) =
                BooleanPairParcelable(source.readInt() != 0, source.readInt() != 0)

            override fun newArray(size: Int): Array<BooleanPairParcelable?> = arrayOfNulls(size)
        }
    }
}
