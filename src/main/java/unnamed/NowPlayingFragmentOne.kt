package unnamed

/** The player of [player.phonograph.model.ui.PlayerBaseStyle.CARD]: a round play/pause button that spins in. */
class NowPlayingFragmentOne : TintableView() {
    override val controlsVariant: Int get() = 0
}
