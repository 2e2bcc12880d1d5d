package player.phonograph.model.notification

import android.content.res.Resources
import kotlinx.serialization.Serializable
import player.phonograph.plus.R

/**
 * A button of the playback notification; tapping it sends [intentAction] to the music service.
 */
@Serializable
enum class NotificationAction(@JvmField val intentAction: String) {
    PlayPause("player.phonograph.plus.togglepause"),
    Prev("player.phonograph.plus.skip_to_previous"),
    Next("player.phonograph.plus.skip_to_next"),
    ;

    companion object {
        /** The button's icon; play/pause shows pause while [playing]. */
        @JvmStatic
        fun iconOf(action: NotificationAction, playing: Boolean): Int = when (action) {
            PlayPause -> if (playing) R.drawable.ic_pause_white_24dp else R.drawable.ic_play_arrow_white_24dp
            Prev -> R.drawable.ic_skip_previous_white_24dp
            Next -> R.drawable.ic_skip_next_white_24dp
        }

        /** The button's description. */
        @JvmStatic
        fun actionLabel(resources: Resources, action: NotificationAction): String = resources.getString(
            when (action) {
                PlayPause -> R.string.service_action_play_pause
                Prev -> R.string.service_action_previous
                Next -> R.string.service_action_next
            }
        )
    }
}
