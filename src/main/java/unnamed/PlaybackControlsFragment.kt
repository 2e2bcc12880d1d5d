package unnamed

import androidx.fragment.app.Fragment

/**
 * The playback controls part of a player fragment; [binding] holds its buttons.
 */
abstract class PlaybackControlsFragment : Fragment() {
    abstract val binding: PlayerControllerBinding
}
