package unnamed

import android.content.Context

/**
 * 读取全部歌曲，按保存的排序方式排序后发送到歌曲流。
 */
internal suspend fun collectSortedSongs(
    host: SongCollectionModel.BannerHost,
    context: Context,
    updateBanner: Boolean,
) {
    val songFlow = host.songFlow
    val songs = SongLoader.Instance.allSongs(context).toMutableList()
    val sortMode =
        PreferenceStore(context)
            .setting(
                PreferenceSource(
                    PreferenceAdapter(
                        ConvertedPreference(StringPreferenceKey("song_collection_sort_mode"), SortModeConverter(21)),
                        1,
                    ),
                ),
            )
            .data as SortMode

    // Lists of zero or one song are already in order, so the comparator is never built for them.
    if (songs.size > 1) {
        songs.sortWith(SongOrderComparator(0, sortMode))
    }

    // Reversal runs after sorting, so the revert flag flips whatever order the comparator
    // produced.
    if (sortMode.revert) {
        songs.reverse()
    }

    songFlow.emit(songs)
    if (updateBanner) host.updateBannerText(
        context,
        true,
    )
}
