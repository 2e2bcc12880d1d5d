package player.phonograph.model.service

/**
 * How the queue repeats. Cycling goes to the next entry in this order (NONE after the last), and
 * [value] is what gets stored.
 */
enum class RepeatMode(@JvmField val value: Int) {
    NONE(0),
    REPEAT_QUEUE(1),
    REPEAT_SINGLE_SONG(2),
}
