/*
 * Holds one genre and its songs as state flows and fills both on the IO dispatcher when load is
 * called; collectors see no genre and an empty list until then.
 */
package player.phonograph.ui.modules.genre

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import player.phonograph.model.Genre
import player.phonograph.model.Song
import unnamed.MusicLibrarySettings

/** The genre of [genreId] and its songs, for [GenreDetailActivity]. */
class GenreDetailModel(val genreId: Long) : ViewModel() {

    val genre = MutableStateFlow<Genre?>(null)
    val songs = MutableStateFlow<List<Song>>(emptyList())

    fun load(context: Context) {
        // The coroutine keeps only the application context, not the activity.
        val appContext = context.applicationContext
        viewModelScope.launch(Dispatchers.IO) {
            val genres = MusicLibrarySettings.genres(appContext)
            // Songs are set before the genre, so collectors can briefly see songs while the genre
            // is still null.
            songs.value = genres.songs(appContext, genreId)
            genre.value = genres.id(appContext, genreId)
        }
    }
}
