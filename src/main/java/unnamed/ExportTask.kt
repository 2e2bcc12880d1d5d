package unnamed

import android.content.Context

/**
 * The songs of an item, read by this fetcher ([MenuActionHandler2]'s kinds 2, 3 and 4): a selector
 * of 0 plays them shuffled, 1 plays them next, any other value plays them from the first.
 */
internal suspend fun SongsFetcher.exportTask(context: Context, dataSource: Any?, selector: Int) {
    fetchSongs(context, dataSource)
        .let { songs ->
            when (selector) {
                0 -> playShuffled(songs)
                1 -> MusicPlayerRemote.playNext(songs)
                else -> MusicPlayerRemote.playNow(songs, 0, shuffle = false)
            }
        }
}
