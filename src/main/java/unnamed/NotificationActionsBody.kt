package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Checkbox
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import player.phonograph.model.notification.NotificationAction
import player.phonograph.model.notification.NotificationActionsConfig

/**
 * The notification actions being edited: every action in [order], the shown ones in [shown], those
 * also in the compact view in [compact]; read from and saved to [NotificationActionsSetting].
 */
class NotificationActionsModel(context: Context) {

    val order = mutableStateListOf<NotificationAction>()
    val shown = mutableStateListOf<NotificationAction>()
    val compact = mutableStateListOf<NotificationAction>()

    init {
        load(NotificationActionsSetting.INSTANCE.read(context) as NotificationActionsConfig)
    }

    private fun load(config: NotificationActionsConfig) {
        val actions = config.actions.map { it.notificationAction }
        order.clear(); order.addAll(actions + NotificationAction.entries.filter { it !in actions })
        shown.clear(); shown.addAll(actions)
        compact.clear(); compact.addAll(config.actions.filter { it.displayInCompat }.map { it.notificationAction })
    }

    /** Back to the default actions. */
    fun reset() = load(NotificationActionsSetting.INSTANCE.defaultValue() as NotificationActionsConfig)

    /** Stores the shown actions in order; none shown is not valid and keeps the stored ones. */
    fun save(context: Context) {
        val config = NotificationActionsConfig(order.filter { it in shown }.map { NotificationActionsConfig.Item(it, it in compact) })
        if (NotificationActionsSetting.INSTANCE.isValid(config)) NotificationActionsSetting.INSTANCE.write(context, config)
    }
}

/** The actions of [fragment]'s model: a tap shows or hides one, the box puts it in the compact view, the arrow moves it up. */
@Composable
fun NotificationActionsBody(fragment: NotificationActionsFragment) {
    val context = LocalContext.current
    val model = remember { NotificationActionsModel(context).also { fragment.viewModel = it } }
    Column {
        model.order.forEachIndexed { index, action ->
            val shown = action in model.shown
            PreferenceItems.PreferenceRow(NotificationAction.actionLabel(context.resources, action), null, {
                if (shown) model.shown.remove(action) else model.shown.add(action)
            }) {
                Checkbox(action in model.compact, { if (it) model.compact.add(action) else model.compact.remove(action) }, enabled = shown)
                IconButton(onClick = { if (index > 0) model.order.add(index - 1, model.order.removeAt(index)) }) {
                    PreferenceItems.Icon(Icons.Filled.KeyboardArrowUp, null)
                }
            }
        }
    }
}

/** The actions of [fragment]'s page: [kind] 0 resets the actions, 1 saves them and closes. */
class NotificationActionsCallback(private val fragment: NotificationActionsFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val model = fragment.viewModel ?: return
        if (kind == 0) {
            model.reset()
        } else {
            model.save(fragment.requireContext())
            fragment.close()
        }
    }
}
