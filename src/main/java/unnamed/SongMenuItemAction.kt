/*
 * Runs one menu action for a single song, picked by the kind fixed at construction, and ignores
 * which MenuItem was clicked. The two-argument constructor picks kind 4. Kind 5 and the fallback
 * return their callee's result, kind 4 may return false, and the other kinds return true.
 */
package unnamed

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.media.RingtoneManager
import android.provider.MediaStore
import android.provider.Settings
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import java.util.Collections
import kotlinx.coroutines.launch
import player.phonograph.model.Song
import player.phonograph.plus.R
import player.phonograph.ui.modules.tag.TagBrowserActivity

class SongMenuItemAction(val song: Song, val context: Context, val kind: Int): Function1<MenuItem, Any> {
    constructor(context: Context, song: Song): this(song, context, 4)
    override fun invoke(p1: MenuItem): Any = when(kind) {
        0 -> {
            // Without write-settings permission, the user is sent to grant it and no ringtone is
            // set on this click.
            if (!Settings.System.canWrite(context)) {
                AlertDialog.Builder(context).also {
                    it.setTitle(R.string.title_dialog_ringtone)
                    it.setMessage(R.string.title_dialog_ringtone)
                    it.setNegativeButton(android.R.string.cancel, null)
                    // SettingsDialogClickListener's mode 1 (a merged class that stays in src/pending)
                    it.setPositiveButton(android.R.string.ok) { _, _ -> context.startActivity(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.packageName))) }
                }.create().apply { setOnShowListener(DialogShowListener(0)) }.show()
            } else {
                // Appends the song id to the external audio collection URI; for example, id 42
                // gives a URI ending in /42.
                val uri = ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external"), song.id)
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri)
            }
            true
        }

        1 -> {
            shareSong(context, song)
            true
        }

        2 -> {
            TagBrowserActivity.launch(context, song.data)
            true
        }

        3 -> {
            coroutineScopeOf(context).launch { runSongTask(context, song) }
            true
        }

        // Unlike kind 2, the tag browser opens only from a FragmentActivity.
        4 ->
            if (context is FragmentActivity) {
                TagBrowserActivity.launch(context, song.data)
                true
            } else false

        // The song is wrapped as an immutable one-element list, as in the fallback.
        5 -> collectSongsInLifecycle(context, Collections.singletonList(song))

        6 -> {
            goToAlbumDetail(context, song.albumId)
            true
        }

        7 -> {
            val str = song.data
            // Blank paths show nothing; otherwise /music/a.mp3 yields /music/ before
            // normalizePath.
            if (!str.isBlank()) {
                // folder part of the path, up to and including the last '/'
                showMessage(context, normalizePath(str.dropLastWhile { it != '/' }))
            }
            true
        }

        else -> showAddDeleteDialog(context, Collections.singletonList(song))
    }
}
