package player.phonograph.model.ui

/** The look of the full player; each style has its own player fragment. */
enum class PlayerBaseStyle {
    /** Cover on a card, round play/pause button that spins in when the panel expands. */
    CARD,

    /** Flat player; the play/pause button only scales in with the other buttons. */
    FLAT,
}
