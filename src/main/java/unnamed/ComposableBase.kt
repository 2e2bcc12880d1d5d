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
import androidx.compose.material.TextButton
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import player.phonograph.plus.R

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

/** Whether a [ModalDialog] shows its content. */
class DialogState(showing: Boolean) {
    var showing by mutableStateOf(showing)
}

@Composable
fun rememberDialogState(showing: Boolean) = remember { DialogState(showing) }

/** A [ComposableBase] panel's dialog body: [content] while [state] shows. */
@Composable
fun ModalDialog(state: DialogState, content: @Composable () -> Unit) {
    if (state.showing) Column(Modifier.padding(8.dp)) { content() }
}

/** The web search options: Last.fm and MusicBrainz, each handing its source to [onSearch] when tapped. */
@Composable
fun SearchActionList(@Suppress("UNUSED_PARAMETER") state: DialogState, onSearch: (MetadataSource) -> Unit) {
    Text(stringResource(R.string.action_search_online), Modifier.padding(8.dp), style = MaterialTheme.typography.h6)
    for ((source, index) in listOf(MetadataSource.LAST_FM to 9, MetadataSource.MUSIC_BRAINZ to 8)) {
        TextButton(onClick = { SettingsNavigationAction(index, onSearch).invoke() }) { Text(source.name) }
    }
}
