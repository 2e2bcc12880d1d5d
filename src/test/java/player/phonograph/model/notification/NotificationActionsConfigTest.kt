/*
 * Checks NotificationActionsConfig in two ways. Its JSON keeps each action's order and
 * displayInCompat flag under fixed field names and decodes back to an equal value. The default is
 * Prev, PlayPause, Next, each with displayInCompat true.
 */
package player.phonograph.model.notification

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class NotificationActionsConfigTest {

    @Test
    fun jsonRoundTripKeepsOrderAndFlags() {
        val config = NotificationActionsConfig(
            listOf(
                NotificationActionsConfig.Item(NotificationAction.Next, false),
                NotificationActionsConfig.Item(NotificationAction.PlayPause, true),
            )
        )
        val text = Json.encodeToString(NotificationActionsConfig.serializer(), config)
        assertEquals(
            """{"actions":[{"notificationAction":"Next","displayInCompat":false},""" +
                """{"notificationAction":"PlayPause","displayInCompat":true}]}""",
            text
        )
        assertEquals(config, Json.decodeFromString(NotificationActionsConfig.serializer(), text))
    }

    @Test
    fun defaultIsPrevPlayPauseNextAllCompact() {
        val actions = NotificationActionsConfigDefaults.defaultConfig().actions
        assertEquals(
            listOf(NotificationAction.Prev, NotificationAction.PlayPause, NotificationAction.Next),
            actions.map { it.notificationAction }
        )
        assertEquals(listOf(true, true, true), actions.map { it.displayInCompat })
        // This intent action string is checked word for word, so changing it fails here.
        assertEquals("player.phonograph.plus.togglepause", NotificationAction.PlayPause.intentAction)
    }
}
