package player.phonograph.model.notification

import kotlinx.serialization.Serializable

/**
 * The buttons of the playback notification, in display order. Stored as JSON under
 * "notification_actions"; a config without any action is not valid.
 */
@Serializable
data class NotificationActionsConfig(val actions: List<Item>) {

    /**
     * One button: which [notificationAction], and whether it is also shown in the compact view.
     */
    @Serializable
    data class Item(
        val notificationAction: NotificationAction,
        val displayInCompat: Boolean,
    )
}
