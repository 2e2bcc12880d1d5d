/*
 * Loads one artist's songs as a suspend block, returning whatever ISongs.artist gives for the
 * artist's id.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import player.phonograph.model.Artist
import player.phonograph.model.repo.loader.ISongs

class ArtistSongsLoader(
    private val context: Context,
    private val artist: Artist,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val b: SongsDelegate = SongsDelegate.INSTANCE
        // Case 0 gets the ISongs from the delegate for this context; any other index casts the
        // shared instance itself to ISongs.
        if (caseIndex == 0) {
            val songs = b.delegate(context) as ISongs
            return songs.artist(context, artist.id)
        } else {
            return (b as ISongs).artist(context, artist.id)
        }
    }
}
