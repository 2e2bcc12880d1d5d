/*
 * Loads the songs of one album through an ISongs loader. It can be used as a suspend function of a
 * coroutine scope, but the scope is ignored and invoke simply returns invokeSuspend.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import player.phonograph.model.Album
import player.phonograph.model.Song
import player.phonograph.model.repo.loader.ISongs

class AlbumSongsCoroutine(
    private val context: Context,
    private val album: Album,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = invokeSuspend()

    suspend fun invokeSuspend(): List<Song> {
        // Kind 0 takes the loader from SongsDelegate.INSTANCE.delegate(context); any other kind
        // casts SongsDelegate.INSTANCE itself to ISongs.
        return if (kind == 0) {
            (SongsDelegate.INSTANCE.delegate(context) as ISongs).album(context, album.id)
        } else {
            (SongsDelegate.INSTANCE as ISongs).album(context, album.id)
        }
    }
}
