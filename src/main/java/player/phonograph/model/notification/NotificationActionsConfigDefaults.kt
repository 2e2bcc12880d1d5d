package player.phonograph.model.notification

object NotificationActionsConfigDefaults {

    /**
     * Previous, play/pause and next, all three also in the compact view.
     */
    @JvmStatic
    fun defaultConfig(): NotificationActionsConfig = NotificationActionsConfig(
        listOf(
            NotificationActionsConfig.Item(NotificationAction.Prev, true),
            NotificationActionsConfig.Item(NotificationAction.PlayPause, true),
            NotificationActionsConfig.Item(NotificationAction.Next, true),
        )
    )
}
