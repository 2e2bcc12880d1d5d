/*
 * Loads every song from the songs delegate and sorts it with the comparator of the sort mode saved
 * under the song collection preference key. It reverses the list when that mode asks for it, then
 * emits the list to the host's song flow. The banner text is refreshed only after the emit, and
 * only when updateBanner is true.
 */
package unnamed

import android.content.Context
import player.phonograph.model.repo.loader.ISongs

/**
 * 读取全部歌曲，按保存的排序方式排序后发送到歌曲流。
 */
internal suspend fun collectSortedSongs(
    host: LibraryViewModel,
    context: Context,
    updateBanner: Boolean,
) {
    val songFlow = host.songFlow
    val songs = (SongsDelegate.INSTANCE as ISongs).all(context).toMutableList()
    val sortMode =
        PreferenceStore(context)
            .get(
                SortRequest(
                    SortOption(
                        ResultPair2(PreferenceKey2("song_collection_sort_mode"), DefaultValueProvider3(21)),
                        1,
                    ),
                ),
            )
            .data as SortMode

    // A list of zero or one song skips the comparator.
    if (songs.size > 1) {
        songs.sortWith(sortMode.sortRef.songComparator())
    }

    // Reversal comes after sorting, so an ascending sort ends up descending.
    if (sortMode.revert) {
        songs.reverse()
    }

    songFlow.emit(songs)
    if (updateBanner) host.updateBannerText(
        context,
        true,
    )
}
