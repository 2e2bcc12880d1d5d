package player.phonograph.model.version

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import android.text.Spanned
import androidx.core.text.HtmlCompat
import kotlinx.serialization.Serializable

/**
 * One release listed in the [VersionCatalog].
 *
 * @param date release time in seconds since the epoch
 * @param channel release channel in lower case ("stable", "preview", "lts")
 */
@Serializable(with = VersionSerializer::class)
data class Version(
    val versionName: String,
    val versionCode: Int,
    val date: Long,
    val channel: String,
    val releaseNote: ReleaseNote,
    val link: List<Link>,
) : Parcelable {

    /**
     * A download page or file of this release.
     */
    @Serializable
    data class Link(val name: String, val url: String)

    /**
     * Release notes in HTML, keyed by language code ("en", "zh", ...).
     */
    data class ReleaseNote(val notes: Map<String, String>) {

        /**
         * The note for the language of [resources], else the English one, else any; empty if there is none.
         */
        fun text(resources: Resources): String {
            val language = resources.configuration.locales[0].language
            return notes[language] ?: notes["en"] ?: notes.values.firstOrNull() ?: ""
        }

        fun parsed(resources: Resources): Spanned =
            HtmlCompat.fromHtml(text(resources), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(versionName)
        dest.writeInt(versionCode)
        dest.writeLong(date)
        dest.writeString(channel)
        dest.writeInt(releaseNote.notes.size)
        for ((language, note) in releaseNote.notes) {
            dest.writeString(language)
            dest.writeString(note)
        }
        dest.writeInt(link.size)
        for (item in link) {
            dest.writeString(item.name)
            dest.writeString(item.url)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Version> {
            override fun createFromParcel(source: Parcel): Version {
                val versionName = source.readString()!!
                val versionCode = source.readInt()
                val date = source.readLong()
                val channel = source.readString()!!
                val notes = LinkedHashMap<String, String>()
                repeat(source.readInt()) { notes[source.readString()!!] = source.readString()!! }
                val links = List(source.readInt()) { Link(source.readString()!!, source.readString()!!) }
                return Version(versionName, versionCode, date, channel, ReleaseNote(notes), links)
            }

            override fun newArray(size: Int): Array<Version?> = arrayOfNulls(size)
        }
    }
}
