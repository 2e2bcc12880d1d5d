/*
 * Routes values from several flows into a host fragment. Each instance is bound to one flow
 * through which, and emit casts the value to that flow's type and passes it to the matching update
 * method. Most updates touch the host only inside withStarted or withCreated, so they suspend
 * until the host's lifecycle is at least started or created. The page list and positions come from
 * PlaybackPrefs, and several paths end with scrollToPosition and refresh(false).
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withCreated
import androidx.lifecycle.withStarted
import kotlinx.coroutines.flow.FlowCollector
import player.phonograph.model.Song
import player.phonograph.plus.R

class FragmentFlowCollector(
    val host: ResumeAwareHost,
    val which: Int,
) : FlowCollector<Any?> {

    suspend fun updatePage(page: Int) {
        host.adapter.setPage(page)
        // The adapter gets the page at once, but scrolling and refreshing wait until the host is
        // at least started.
        host.withStarted { host.scrollToPosition(page); host.refresh(false) }
    }

    suspend fun updateRange(range: PairValue) {
        // Both ends must be Numbers, or the cast throws ClassCastException.
        val first = (range.first as Number).toInt()
        val second = (range.second as Number).toInt()
        // The last argument tells handleRange whether the host is already resumed, not just
        // started.
        host.withStarted { host.handleRange(first, second, host.lifecycle.currentState >= Lifecycle.State.RESUMED) }
    }

    suspend fun updateMenuIcon(icon: IconState) {
        host.withCreated {
            // The tint is the theme's textColorPrimary, with R.color.default_text_color_primary as
            // the fallback, and it is resolved again for each icon.
            val tint = ThemeUtils.resolveColor(host.requireContext(), android.R.attr.textColorPrimary, R.color.default_text_color_primary)
            host.menuItem?.icon = host.createMenuIcon(icon, tint)
        }
    }

    suspend fun updateShuffleIcon(shuffleMode: ShuffleMode) {
        host.withCreated {
            val context = host.requireContext()
            // Before the icon is swapped, the list and current position are reloaded from
            // PlaybackPrefs and the host scrolls to that position.
            host.adapter.submit(PlaybackPrefs.currentList())
            host.adapter.setPage(PlaybackPrefs.currentPosition())
            host.scrollToPosition(PlaybackPrefs.currentPosition())
            host.refresh(false)
            val tint = ThemeUtils.resolveColor(context, android.R.attr.textColorPrimary, R.color.default_text_color_primary)
            host.shuffleItem?.icon = when (shuffleMode) {
                ShuffleMode.NONE -> getFragmentTintedDrawable(R.drawable.ic_shuffle_disabled_white_24dp, tint, host)
                ShuffleMode.SHUFFLE -> getFragmentTintedDrawable(R.drawable.ic_shuffle_white_24dp, tint, host)
            }
        }
    }

    suspend fun updateSong(song: Song?) {
        // A null song is ignored and leaves the host unchanged.
        if (song != null) host.withStarted { host.showSong(song) }
    }

    // [which] tells which flow this collector is attached to
    override suspend fun emit(value: Any?) {
        // 0 is a list, 1 a page, 2 a song, 3 a shuffle mode and 4 a menu icon; any other number is
        // a range. A value of the wrong type for its index throws ClassCastException.
        when (which) {
            // Unlike updatePage, this branch neither scrolls nor refreshes.
            0 -> { val list = value as List<Any?>; host.adapter.submit(list); host.adapter.setPage(PlaybackPrefs.currentPosition()) }
            1 -> updatePage((value as Number).toInt())
            2 -> updateSong(value as Song?)
            3 -> updateShuffleIcon(value as ShuffleMode)
            4 -> updateMenuIcon(value as IconState)
            else -> updateRange(value as PairValue)
        }
    }
}
