package unnamed

import androidx.fragment.app.Fragment

/**
 * Base of the full player fragments that SlidingPanelActivity puts in `player_fragment_container`.
 * The panel shows and collapses their controls as it expands and collapses.
 */
abstract class TintableView : Fragment() {

    /** The playback controls of this player; set by the player fragment when it builds its views. */
    lateinit var playbackControlsFragment: PlaybackControlsFragment

    /** Returns the player to its normal look, e.g. closes an expanded queue; Back while expanded calls it. */
    abstract fun collapseToNormal()
}
