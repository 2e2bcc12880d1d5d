/*
 * Renders the external play-request options as Compose rows: two switches, then one radio group
 * for each mode list. A row's tap and its control call the same setter, so tapping the label acts
 * like tapping the switch or radio. Both radio groups are disabled while the prompt switch is on.
 */
package unnamed

import android.content.res.Resources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import player.phonograph.model.SongClickMode
import player.phonograph.plus.R

/** The name of a [SongClickMode] [mode], as the play options list it. */
fun modeName(resources: Resources, mode: Int): String = resources.getString(
    when (mode) {
        SongClickMode.SONG_PLAY_ALONE -> R.string.mode_play_alone
        // The single and multiple play-next modes share one label, as do the two append modes; any
        // mode not listed here falls back to the plain play label.
        SongClickMode.SONG_PLAY_NEXT, SongClickMode.SONGS_PLAY_NEXT -> R.string.action_play_next
        SongClickMode.SONG_PLAY_NOW -> R.string.mode_play_now
        SongClickMode.SONG_APPEND_QUEUE, SongClickMode.SONGS_APPEND_QUEUE -> R.string.action_add_to_playing_queue
        SongClickMode.SONGS_SHUFFLE -> R.string.action_shuffle_playlist
        else -> R.string.action_play
    }
)

/**
 * The external play request options (MediaUtils.renderPlaybackOptions): the show-prompt and silence
 * switches, then the single-item and multiple-items modes, which are disabled while the prompt is shown.
 */
@Composable
fun PromptBody(
    showPrompt: (Boolean) -> Unit, silence: (Boolean) -> Unit, singleMode: (Int) -> Unit, multiMode: (Int) -> Unit,
    isChecked: Boolean, isSilence: Boolean, singleModeValue: Int, multiModeValue: Int,
) {
    val resources = LocalContext.current.resources
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // The row's tap passes the negated current value, which is what the switch itself passes
        // when toggled.
        OptionRow(stringResource(R.string.pref_option_show_prompt), true, { showPrompt(!isChecked) }) { Switch(isChecked, showPrompt) }
        OptionRow(stringResource(R.string.pref_option_silence), true, { silence(!isSilence) }) { Switch(isSilence, silence) }
        // Each Mode is destructured into header, mode list, selected value and setter, so both
        // groups share one rendering loop.
        for ((header, modes, value, choose) in listOf(
            Mode(R.string.label_single_item, SongClickMode.singleItemModes, singleModeValue, singleMode),
            Mode(R.string.label_multiple_items, SongClickMode.multipleItemsModes, multiModeValue, multiMode),
        )) {
            Divider(Modifier.padding(vertical = 8.dp))
            Text(stringResource(header), Modifier.padding(8.dp), style = MaterialTheme.typography.subtitle2)
            for (mode in modes) {
                // The row and its radio button are both disabled while isChecked is true, so no
                // mode can be picked while the prompt is shown.
                OptionRow(modeName(resources, mode), !isChecked, { choose(mode) }) {
                    RadioButton(mode == value, { choose(mode) }, enabled = !isChecked)
                }
            }
        }
        Divider(Modifier.padding(vertical = 8.dp))
    }
}

/**
 * Holds one radio group; the order of its components must match the destructuring in PromptBody's
 * loop.
 */
private data class Mode(val header: Int, val modes: List<Int>, val value: Int, val choose: (Int) -> Unit)

/** A row of [label] and its [control]; a tap on the row runs [onClick] while [enabled]. */
@Composable
private fun OptionRow(label: String, enabled: Boolean, onClick: () -> Unit, control: @Composable () -> Unit) {
    /**
     * clickable comes before padding, so the padded area is part of the touch target.
     */
    Row(Modifier.fillMaxWidth().clickable(enabled, onClick = onClick).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        control()
    }
}
