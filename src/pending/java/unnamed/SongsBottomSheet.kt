/*
 * Shows a bottom sheet of actions for a list of songs. The list is read from the fragment
 * arguments in onCreate and then handed to the composed actions, along with dismiss so an action
 * can close the sheet.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import player.phonograph.model.Song
import java.util.ArrayList

class SongsBottomSheet : BottomSheet() {
    /**
     * Set in onCreate; composing Content before that throws because the property is still
     * uninitialized.
     */
    lateinit var songs: ArrayList<Song>

    @Composable
    override fun Content() {
        val context = LocalContext.current
        val songList = songs
        CompositionKeyGenerator.SongsActions(context, songList, ::dismiss)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val args = requireArguments()
        // From API 34 the list is read through CompatUtils, and below that from the "SONGS"
        // parcelable list. In both cases a missing list fails at the !! with a
        // NullPointerException.
        songs =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                CompatUtils.getSongsList(args)!!
            } else {
                args.getParcelableArrayList<Song>("SONGS")!!
            }
    }
}
