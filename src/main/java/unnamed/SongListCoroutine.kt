/*
 * Fetches songs from the data source, then collects them in the activity's lifecycle for type 0,
 * otherwise shows an add/delete dialog.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity

internal suspend fun SongsFetcher.songListCoroutine(context: Context, dataSource: Any?, activity: FragmentActivity, type: Int) {
    fetchSongs(context, dataSource)
        .let { songs ->
            when (type) {
                0 -> collectSongsInLifecycle(activity, songs)
                else -> showAddDeleteDialog(activity, songs)
            }
        }
}
