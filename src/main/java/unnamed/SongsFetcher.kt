package unnamed

import android.content.Context
import player.phonograph.model.Song

/** Reads the songs that an item of one kind stands for (see [SongCollectionKind]). */
abstract class SongsFetcher {
    abstract suspend fun fetchSongs(context: Context, obj: Any?): List<Song>
}
