package unnamed

import android.content.Context

/**
 * A type of 0 collects the songs; any other value shows the dialog.
 */
internal suspend fun ScopeProvider.songListCoroutine(context: Context, dataSource: Any?, activity: androidx.fragment.app.v, type: Int) {
    load(context, dataSource)
        .let { songs ->
            when (type) {
                0 -> activity.collectSongsInLifecycle(songs)
                else -> activity.showAddDeleteDialog(songs)
            }
        }
}
