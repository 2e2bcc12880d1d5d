package unnamed

/** The player of [player.phonograph.model.ui.PlayerBaseStyle.FLAT]: all buttons scale in together. */
class NowPlayingFragmentTwo : TintableView() {
    override val controlsVariant: Int get() = 1
}
