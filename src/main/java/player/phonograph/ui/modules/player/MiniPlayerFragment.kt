package player.phonograph.ui.modules.player

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import player.phonograph.plus.R
import unnamed.PlayerViewModel

/**
 * The mini player docked at the bottom of the sliding panel: shows the title of the current song
 * (empty when nothing is playing).
 */
class MiniPlayerFragment : Fragment(R.layout.fragment_mini_player) {

    private val viewModel: PlayerViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.findViewById<TextView>(R.id.mini_player_title)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.songState.collect { song -> title.text = song?.title.orEmpty() }
            }
        }
    }
}
