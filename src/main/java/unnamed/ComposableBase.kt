package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment

/** A settings panel: a dialog whose view is the Compose [Content]; [close] dismisses it. */
abstract class ComposableBase : DialogFragment() {

    @Composable
    abstract fun Content()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                DefaultThemed { Surface { this@ComposableBase.Content() } }
            }
        }

    fun close() = dismiss()
}

/** The app's theme around [content]: light or dark as the night mode is. */
@Composable
fun DefaultThemed(content: @Composable () -> Unit) =
    MaterialTheme(colors = if (ThemeUtil.isNightMode(LocalContext.current.resources)) darkColors() else lightColors(), content = content)

/** An action of a [PreferencePage]'s title row: [icon], described by [titleRes]; a tap runs [onClick]. */
class PreferencePageAction(val icon: ImageVector, val titleRes: Int, val onClick: () -> Unit, @Suppress("UNUSED_PARAMETER") flags: Int)

/** A settings panel's page: [title] with the [actions] beside it, then [content]. */
@Composable
fun PreferencePage(
    title: String, actions: List<PreferencePageAction>,
    scrollable: Boolean, fullWidth: Boolean,
    content: @Composable () -> Unit,
) = PreferenceContent(
    title, actions.map { action -> @Composable { ActionButton(action.onClick, action.icon, action.titleRes) } }, scrollable, fullWidth, content
)

/** A settings panel's page: [title] with the [actions] (composed beside it), then [content]. */
@Composable
fun PreferenceContent(
    title: String, actions: List<@Composable () -> Unit>,
    @Suppress("UNUSED_PARAMETER") scrollable: Boolean, @Suppress("UNUSED_PARAMETER") fullWidth: Boolean,
    content: @Composable () -> Unit,
) {
    Column(Modifier.padding(8.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f).padding(8.dp), style = MaterialTheme.typography.h6)
            for (action in actions) action()
        }
        content()
    }
}

/** A title row's button: [icon], described by the string [contentDescription]; a tap runs [onClick]. */
@Composable
fun ActionButton(onClick: () -> Unit, icon: ImageVector, contentDescription: Int) =
    IconButton(onClick = onClick) { PreferenceItems.Icon(icon, stringResource(contentDescription)) }
