package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * A MusicBrainz request: a search ([EntityRelation]) or a look-up by id ([SecondaryEntityRelation])
 * of one kind of entity.
 */
sealed class InfoQuery(@JvmField val type: MusicBrainzEntityType, @JvmField val value: String) : Parcelable {

    override fun describeContents(): Int = 0

    // The enum name is written before the string, as the creators read them.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(value)
    }
}

/** Searches [type] entities for [query] (MusicBrainz's query syntax). */
class EntityRelation(type: MusicBrainzEntityType, query: String) : InfoQuery(type, query) {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EntityRelation> {
            override fun createFromParcel(parcel: Parcel) =
                EntityRelation(MusicBrainzEntityType.valueOf(parcel.readString()!!), parcel.readString()!!)

            override fun newArray(size: Int): Array<EntityRelation?> = arrayOfNulls(size)
        }
    }
}

/** Looks the [type] entity with MusicBrainz id [id] up. */
class SecondaryEntityRelation(type: MusicBrainzEntityType, id: String) : InfoQuery(type, id) {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SecondaryEntityRelation> {
            override fun createFromParcel(parcel: Parcel) =
                SecondaryEntityRelation(MusicBrainzEntityType.valueOf(parcel.readString()!!), parcel.readString()!!)

            override fun newArray(size: Int): Array<SecondaryEntityRelation?> = arrayOfNulls(size)
        }
    }
}
