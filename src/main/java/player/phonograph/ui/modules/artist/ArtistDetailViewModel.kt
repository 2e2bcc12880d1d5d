/*
 * Holds an artist's record, albums and songs as StateFlows, which ArtistDetailActivity collects.
 * Calling load fills all three from one IO coroutine in viewModelScope.
 */
package player.phonograph.ui.modules.artist

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.phonograph.model.Album
import player.phonograph.model.Artist
import player.phonograph.model.Song
import player.phonograph.model.repo.loader.IAlbums
import unnamed.AlbumRepository2
import unnamed.ArtistSongsLoader
import unnamed.MusicLibrarySettings

/** The artist of [artistId], its albums and its songs, for [ArtistDetailActivity]. */
class ArtistDetailViewModel(val artistId: Long) : ViewModel() {

    /**
     * Null until load finishes; the activity's collector skips null.
     */
    val artist = MutableStateFlow<Artist?>(null)
    val albums = MutableStateFlow<List<Album>>(emptyList())
    val songs = MutableStateFlow<List<Song>>(emptyList())

    fun load(context: Context) {
        val appContext = context.applicationContext
        viewModelScope.launch(Dispatchers.IO) {
            val artist = MusicLibrarySettings.artists(appContext).id(appContext, artistId)
            albums.value = (AlbumRepository2.INSTANCE as IAlbums).artist(appContext, artistId)
            // ArtistSongsLoader is the block that withContext runs, and its result is cast to a
            // song list.
            @Suppress("UNCHECKED_CAST")
            songs.value = withContext(Dispatchers.IO, ArtistSongsLoader(appContext, artist, 0)) as List<Song>
            // Published last, so collectors that see the artist find its albums and songs already
            // set.
            this@ArtistDetailViewModel.artist.value = artist
        }
    }
}
