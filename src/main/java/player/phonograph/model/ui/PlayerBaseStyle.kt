package player.phonograph.model.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/** The look of the full player; each style has its own player fragment. Parceled by name. */
@Serializable
enum class PlayerBaseStyle : Parcelable {
    /** Cover on a card, round play/pause button that spins in when the panel expands. */
    CARD,

    /** Flat player; the play/pause button only scales in with the other buttons. */
    FLAT;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlayerBaseStyle> {
            override fun createFromParcel(source: Parcel): PlayerBaseStyle = valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<PlayerBaseStyle?> = arrayOfNulls(size)
        }
    }
}
