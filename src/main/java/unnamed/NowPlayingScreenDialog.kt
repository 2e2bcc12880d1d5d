package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import player.phonograph.model.ui.PlayerBaseStyle
import player.phonograph.plus.R
import androidx.appcompat.app.AlertDialog

/**
 * The player menu's now playing screen dialog (MenuItemAction kind 1): a tap on a player style
 * stores it in the "now_playing_screen_style" setting, the rest of the setting kept; the sliding
 * panel then swaps the player.
 */
class NowPlayingScreenDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val setting = NowPlayingScreenStylePreferenceProvider.INSTANCE
        val current = setting.read(requireContext()) as NowPlayingScreenStyle
        val styles = PlayerBaseStyle.entries
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.pref_title_player_style)
            .setSingleChoiceItems(R.array.player_base_styles, styles.indexOf(current.baseStyle)) { dialog, which ->
                setting.write(requireContext(), NowPlayingScreenStyle(styles[which], current.controllerStyle, current.options))
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
