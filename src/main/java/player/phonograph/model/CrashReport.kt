package player.phonograph.model

import android.os.Parcel
import android.os.Parcelable

/**
 * What the crash screen shows: a [note] on what happened, a [type] code and the [stackTrace].
 * Passed to the crash screen as an intent extra.
 */
data class CrashReport(
    val note: String,
    val type: Int,
    val stackTrace: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(note)
        dest.writeInt(type)
        dest.writeString(stackTrace)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CrashReport> {
            override fun createFromParcel(source: Parcel): CrashReport =
                CrashReport(source.readString().orEmpty(), source.readInt(), source.readString().orEmpty())

            override fun newArray(size: Int): Array<CrashReport?> = arrayOfNulls(size)
        }
    }
}
