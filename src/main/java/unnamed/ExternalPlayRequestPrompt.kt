/*
 * Builds a Compose settings panel for handling external play requests, with two on/off options and
 * two integer click modes. Each option pairs a state variable with a setter lambda. The state is
 * read from PreferenceStore inside remember, so the read happens only when the composable first
 * enters composition. The setter updates the state and then persists the new value.
 * PreferenceContent shows the title and a confirm button, and PromptBody receives both the current
 * values and the setters, so every edit made in the body flows back through these lambdas.
 */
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
import player.phonograph.model.SongClickMode
import player.phonograph.plus.R
import unnamed.PreferenceKey2 as PreferenceKey
import unnamed.ResultPair2 as PreferenceItem

/**
 * Settings panel for external play requests. Each option is read from PreferenceStore once, on first
 * composition, then lives in local Compose state and is written back on each change.
 */
class ExternalPlayRequestPrompt : ComposableBase() {
    @Composable
    override fun Content() {
        val context = LocalContext.current
        var showPrompt by remember {
            // A missing preference defaults to false (SettingsAction's reset), so the prompt is
            // shown only once turned on.
            mutableStateOf(PreferenceStore(context).get(PreferenceItem(PreferenceKey("external_play_request_show_prompt")) { false }).data)
        }
        // Changes the shown state and writes it to PreferenceStore.
        val switchShowPrompt: (Boolean) -> Unit = remember(context) { { newValue -> showPrompt = newValue; PreferenceStore(context).set(PreferenceItem(PreferenceKey("external_play_request_show_prompt")) { false }, newValue) } }

        // The silence option also falls back to false when it is unset, and it follows the same
        // read-once, write-on-change pattern as the prompt option.
        var silence by remember {
            mutableStateOf(PreferenceStore(context).get(PreferenceItem(PreferenceKey("external_play_request_silence")) { false }).data)
        }
        // The setter is keyed on context, so a new context produces a new lambda. Assigning the
        // state first schedules recomposition, and the value is then written to the store.
        val switchSilence: (Boolean) -> Unit = remember(context) { { newValue -> silence = newValue; PreferenceStore(context).set(PreferenceItem(PreferenceKey("external_play_request_silence")) { false }, newValue) } }

        var singleModeValue by remember {
            // mutableIntStateOf holds the raw Int. If no single mode is stored, the value falls
            // back to SongClickMode.SONG_PLAY_NOW.
            mutableIntStateOf(PreferenceStore(context).get(PreferenceItem(PreferenceKey("external_play_request_single_mode")) { SongClickMode.SONG_PLAY_NOW }).data)
        }
        val singleMode: (Int) -> Unit = remember(context) { { newValue -> singleModeValue = newValue; PreferenceStore(context).set(PreferenceItem(PreferenceKey("external_play_request_single_mode")) { 0 }, newValue) } }

        var multipleModeValue by remember {
            // If no multiple mode is stored, the value falls back to SongClickMode.SONGS_PLAY.
            mutableIntStateOf(PreferenceStore(context).get(PreferenceItem(PreferenceKey("external_play_request_multiple_mode")) { SongClickMode.SONGS_PLAY }).data)
        }
        val multiMode: (Int) -> Unit = remember(context) { { newValue -> multipleModeValue = newValue; PreferenceStore(context).set(PreferenceItem(PreferenceKey("external_play_request_multiple_mode")) { 0 }, newValue) } }

        val title = stringResource(id = R.string.pref_title_external_play_request)
        val confirmIcon = Icons.Sharp.Check
        // The lambda is remembered per instance, so recomposition reuses it. Confirming only
        // closes the panel, because every change was already saved when it was made.
        val onConfirm: () -> Unit = remember(this) { { close() } }
        PreferenceContent(
            title,
            listOf<@Composable () -> Unit>({
                // android.R.string.ok is passed as a resource id for the content description.
                ActionButton(onClick = onConfirm, icon = confirmIcon, contentDescription = android.R.string.ok)
            }),
            true,
            true
        ) {
            // Values and setters are passed separately. For example, if the silence toggle calls
            // switchSilence(true), silence becomes true, recomposition runs, and PromptBody is
            // called again with isSilence = true.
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
