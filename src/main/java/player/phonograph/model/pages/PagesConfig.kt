package player.phonograph.model.pages

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * The library pages shown as home tabs and drawer entries, in display order. Each page is one of
 * the names in the companion ([SONG], [ALBUM], ...); an unknown name gets a fallback page.
 * Stored as JSON under "home_tab_config"; a config without any page is not valid.
 */
@Serializable
data class PagesConfig(val tabs: List<String>) : Iterable<String>, Parcelable {

    fun size(): Int = tabs.size

    operator fun get(index: Int): String = tabs[index]

    override fun iterator(): Iterator<String> = tabs.iterator()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(tabs)
    }

    companion object {
        const val SONG = "SONG"
        const val ALBUM = "ALBUM"
        const val ARTIST = "ARTIST"
        const val PLAYLIST = "PLAYLIST"
        const val GENRE = "GENRE"
        const val FILES = "FILES"
        const val FOLDER = "FOLDER"

        @JvmField
        val DEFAULT_CONFIG = PagesConfig(listOf(SONG, ALBUM, ARTIST, PLAYLIST, GENRE, FILES, FOLDER))

        @JvmStatic
        fun defaultConfig(): PagesConfig = DEFAULT_CONFIG

        @JvmField
        val CREATOR = object : Parcelable.Creator<PagesConfig> {
            override fun createFromParcel(source: Parcel): PagesConfig =
                PagesConfig(source.createStringArrayList() ?: emptyList())

            override fun newArray(size: Int): Array<PagesConfig?> = arrayOfNulls(size)
        }
    }
}
