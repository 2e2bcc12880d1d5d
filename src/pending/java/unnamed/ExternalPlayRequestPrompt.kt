package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.sharp.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import player.phonograph.plus.R

/**
 * Settings panel for external play requests. Each option is read from Setting once, on first
 * composition, and then lives only in local Compose state.
 */
class ExternalPlayRequestPrompt : ComposableBase() {
    @Composable
    override fun Content() {
        val context = LocalContext.current
        var showPrompt by remember {
            // A missing preference defaults to true, so the prompt is shown unless it was turned
            // off.
            mutableStateOf(Setting(context).get(PreferenceItem(PreferenceKey("external_play_request_show_prompt")) { true }).data)
        }
        // Changes only the in-memory state; this lambda does not write to Setting.
        val switchShowPrompt: (Boolean) -> Unit = remember(context) { { newValue -> showPrompt = newValue } }

        var silence by remember {
            mutableStateOf(Setting(context).get(PreferenceItem(PreferenceKey("external_play_request_silence")) { true }).data)
        }
        val switchSilence: (Boolean) -> Unit = remember(context) { { newValue -> silence = newValue } }

        var singleModeValue by remember {
            // Defaults to opening a single item in the play queue.
            mutableIntStateOf(Setting(context).get(PreferenceItem(PreferenceKey("external_play_request_single_mode")) { PlayOptionHelper.PLAY_OPTION_OPEN_IN_PLAY_QUEUE }).data)
        }
        val singleMode: (Int) -> Unit = remember(context) { { newValue -> singleModeValue = newValue } }

        var multipleModeValue by remember {
            mutableIntStateOf(Setting(context).get(PreferenceItem(PreferenceKey("external_play_request_multiple_mode")) { PlayOptionHelper.PLAY_OPTION_EXTERNAL_MULTIPLE_OPEN_IN_NEW_PLAYLIST }).data)
        }
        val multiMode: (Int) -> Unit = remember(context) { { newValue -> multipleModeValue = newValue } }

        val title = stringResource(id = R.string.pref_title_external_play_request)
        val confirmIcon = Icons.Sharp.Check
        // Keyed on this panel instance, so the same confirm lambda is kept across recompositions.
        val onConfirm: () -> Unit = remember(this) { { close() } }
        PreferenceContent(
            title,
            listOf<@Composable () -> Unit>({
                ActionButton(onClick = onConfirm, icon = confirmIcon, contentDescription = android.R.string.ok)
            }),
            true,
            true
        ) {
            PromptBody(
                showPrompt = switchShowPrompt,
                silence = switchSilence,
                singleMode = singleMode,
                multiMode = multiMode,
                isChecked = showPrompt,
                isSilence = silence,
                singleModeValue = singleModeValue,
                multiModeValue = multipleModeValue
            )
        }
    }
}
