package player.phonograph.model.version

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * The list of published releases, as fetched from version_catalog.json.
 */
@Serializable
data class VersionCatalog(
    val versions: List<Version> = emptyList(),
) : Parcelable {

    /**
     * Newest release of any channel, null if there is none.
     */
    val latest: Version?
        get() = versions.maxWithOrNull(NEWEST_LAST)

    /**
     * Newest release of [channel] (lower case), null if that channel has none.
     */
    fun latest(channel: String): Version? =
        versions.filter { it.channel == channel }.maxWithOrNull(NEWEST_LAST)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(versions.size)
        for (version in versions) version.writeToParcel(dest, flags)
    }

    companion object {
        /** Higher versionCode is newer; on equal codes the later date wins. */
        private val NEWEST_LAST: Comparator<Version> = compareBy<Version> { it.versionCode }.thenBy { it.date }

        @JvmField
        val CREATOR = object : Parcelable.Creator<VersionCatalog> {
            override fun createFromParcel(source: Parcel): VersionCatalog =
                VersionCatalog(List(source.readInt()) { Version.CREATOR.createFromParcel(source) })

            override fun newArray(size: Int): Array<VersionCatalog?> = arrayOfNulls(size)
        }
    }
}
