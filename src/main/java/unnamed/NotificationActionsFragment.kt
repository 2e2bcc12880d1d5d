/*
 * Shows the notification actions preference screen in Compose as a titled page with a reset
 * action, a confirm action and a body drawn by NotificationActionsBody. Each action's click
 * handler is a NotificationActionsCallback given this fragment, told apart by its second argument:
 * 0 for reset, 1 for confirm.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import player.phonograph.plus.R

class NotificationActionsFragment : ComposableBase() {
    var viewModel: NotificationActionsModel? = null

    @Composable
    override fun Content() {
        val description: String = stringResource(R.string.pref_title_notification_actions)
        val key1: ImageVector = Icons.Filled.Refresh
        // Remembered with the fragment as key, so recomposition reuses the same callback instead
        // of allocating a new one each time.
        val key2: () -> Unit = remember(
            this
        ) { NotificationActionsCallback(this, 0) }
        val item1: PreferencePageAction =
            PreferencePageAction(
                key1,
                R.string.action_reset,
                key2, 22
            )
        val key3: ImageVector = Icons.Filled.Check
        val key4: () -> Unit = remember(
            this
        ) { NotificationActionsCallback(this, 1) }
        PreferencePage(
            description, listOf(
                item1,
                PreferencePageAction(
                    key3,
                    android.R.string.ok,
                    key4, 22
                )
            ), false, false
        ) { NotificationActionsBody(this) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Code that reads the view model after the view is destroyed gets null.
        this.viewModel = null
    }
}
