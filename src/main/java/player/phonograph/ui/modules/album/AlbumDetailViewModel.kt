package player.phonograph.ui.modules.album

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import player.phonograph.model.Album
import player.phonograph.model.Song
import player.phonograph.model.repo.loader.IAlbums
import unnamed.AlbumRepository2
import unnamed.AlbumSongsCoroutine
import unnamed.ThemeUtil

/**
 * The album of [albumId] and its songs for [AlbumDetailActivity], with the colour that the header
 * takes ([paletteColor]) and the one applied ([color]), which the menu reads.
 */
class AlbumDetailViewModel(val albumId: Long) : ViewModel() {

    val album = MutableStateFlow(Album())
    val songs = MutableStateFlow<List<Song>>(emptyList())
    val paletteColor = MutableStateFlow<Int?>(null)
    @JvmField
    val color = MutableStateFlow(0)

    /** Whether the navigation bar stays transparent instead of taking the album's colour. */
    @JvmField
    val navigationBarState = MutableStateFlow(false)

    fun load(context: Context) {
        val appContext = context.applicationContext
        viewModelScope.launch(Dispatchers.IO) {
            val album = (AlbumRepository2.INSTANCE as IAlbums).id(appContext, albumId)
            songs.value = AlbumSongsCoroutine(appContext, album, 0).invokeSuspend()
            // The theme's colour until the album's cover gives its own.
            paletteColor.value = ThemeUtil.themeColor(appContext)
            this@AlbumDetailViewModel.album.value = album
        }
    }
}
