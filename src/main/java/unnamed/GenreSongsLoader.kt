package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import player.phonograph.model.Genre

/** The songs of [genre], from the genre source chosen in the settings. */
class GenreSongsLoader(
    private val context: Context,
    private val genre: Genre,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        MusicLibrarySettings.genres(context).songs(context, genre.id)
}
