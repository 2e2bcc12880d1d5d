package player.phonograph.ui.modules.player

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.launch
import player.phonograph.plus.R
import unnamed.PageChangeListener2
import unnamed.PlayerViewModel
import unnamed.SongPagerAdapter

/**
 * The album covers of the playing queue, one page per song, kept on the current song. Swiping to
 * another page plays that song.
 */
class PlayerAlbumCoverFragment : Fragment(R.layout.fragment_player_album_cover) {

    private val viewModel: PlayerViewModel by activityViewModels()

    /** True from the user's drag until the pager settles: only then does a page change play a song. */
    private var dragging = false

    /** Plays the song of the selected page, unless it is the playing one. */
    private val pageChange = PageChangeListener2(1)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager2>(R.id.player_album_cover_viewpager)
        pager.offscreenPageLimit = 1
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) dragging = true
                else if (state == ViewPager2.SCROLL_STATE_IDLE) dragging = false
            }

            override fun onPageSelected(position: Int) {
                if (dragging) pageChange.onPageSelected(position)
            }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.queueState.collect { queue ->
                        // A new adapter: the pages are keyed by position, so old pages would keep old songs.
                        pager.adapter = SongPagerAdapter(this@PlayerAlbumCoverFragment).also { it.songs = queue }
                        pager.setCurrentItem(viewModel.positionState.value, false)
                    }
                }
                launch {
                    viewModel.positionState.collect { position ->
                        if (pager.currentItem != position) pager.setCurrentItem(position, false)
                    }
                }
            }
        }
    }
}
