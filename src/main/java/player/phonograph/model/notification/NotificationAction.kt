package player.phonograph.model.notification

import kotlinx.serialization.Serializable

/**
 * A button of the playback notification; tapping it sends [intentAction] to the music service.
 */
@Serializable
enum class NotificationAction(@JvmField val intentAction: String) {
    PlayPause("player.phonograph.plus.togglepause"),
    Prev("player.phonograph.plus.skip_to_previous"),
    Next("player.phonograph.plus.skip_to_next"),
}
