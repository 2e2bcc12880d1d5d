package player.phonograph.model.lyrics

import android.os.Parcel
import android.os.Parcelable

/**
 * Where a set of lyrics was found.
 */
enum class LyricsSource : Parcelable {
    /** Stored in the audio file's tags. */
    Embedded,

    /** A .lrc or .txt file with the same base name as the audio file. */
    ExternalPrecise,

    /** A .lrc or .txt file beside the audio file whose name contains the song's name. */
    ExternalDecorated,

    /** A file the user opened. */
    ManuallyLoaded;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ordinal)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LyricsSource> {
            override fun createFromParcel(source: Parcel): LyricsSource = entries[source.readInt()]

            override fun newArray(size: Int): Array<LyricsSource?> = arrayOfNulls(size)
        }
    }
}
