package unnamed

import androidx.annotation.StringRes
import player.phonograph.plus.R

/** What the search screen searches, one tab each, titled [titleRes]. */
enum class SearchField(@JvmField @StringRes val titleRes: Int) {
    SONGS(R.string.label_songs),
    ALBUMS(R.string.label_albums),
    ARTISTS(R.string.label_artists),
    GENRES(R.string.label_genres),
    PLAYLISTS(R.string.label_playlists),
    QUEUE(R.string.label_playing_queue);

    companion object {
        @JvmField
        val ALL: List<SearchField> = entries.toList()
    }
}
