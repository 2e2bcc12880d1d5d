package player.phonograph.ui.modules.auxiliary

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import player.phonograph.model.Song
import player.phonograph.model.playlist.FilePlaylistLocation
import player.phonograph.model.playlist.Playlist
import player.phonograph.model.playlist.VirtualPlaylistLocation
import player.phonograph.service.MusicService
import player.phonograph.model.SongClickMode
import player.phonograph.plus.R
import unnamed.BooleanDefault
import unnamed.IntDefault
import unnamed.PreferenceKey2
import unnamed.PreferenceStore
import unnamed.ResultPair2
import unnamed.UriSongResolver
import unnamed.modeName
import unnamed.estimatePlaylistReader
import unnamed.resolveFilePath

/**
 * Plays what another app opens or shares (VIEW / SEND / SEND_MULTIPLE with audio or M3U playlist URIs) and what a
 * launcher shortcut asks for (the SHORTCUT_TYPE extra of `createShortcutIntent`), then closes: a shortcut's
 * songs replace the playing queue of the music service, which it starts and binds for that; another app's go
 * to the queue as the external play request settings say ([playRequested]).
 */
class StarterActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { if (!processIntent(intent)) finish() }
    }

    /** False when the intent holds nothing to play, or the music service can't be bound. */
    suspend fun processIntent(intent: Intent?): Boolean {
        if (intent == null) return false
        val songs = handleIntent(this, intent)
        if (songs.isEmpty()) return false
        // Shortcut "shuffle all" plays shuffled; anything else in its own order.
        val shuffle = if (intent.getStringExtra(SHORTCUT_TYPE) == SHORTCUT_SHUFFLE_ALL) true else null
        val service = Intent(this, MusicService::class.java)
        startService(service)
        return bindService(service, object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                val musicService = (binder as MusicService.MusicBinder).service
                val done = { unbindService(this); finish() }
                if (intent.getBooleanExtra(SHORTCUT_MODE, false)) musicService.playQueue(songs, 0, shuffle).also { done() }
                else playRequested(this@StarterActivity, musicService, songs, done)
            }

            override fun onServiceDisconnected(name: ComponentName?) {}
        }, BIND_AUTO_CREATE)
    }

    companion object {
        @JvmField
        val stableFlags = 0

        const val SHORTCUT_TYPE = "player.phonograph.appshortcuts.SHORTCUT_TYPE"
        const val SHORTCUT_MODE = "player.phonograph.SHORTCUT_MODE"
        const val SHORTCUT_SHUFFLE_ALL = "player.phonograph.appshortcuts.id.shuffle_all"
        const val SHORTCUT_TOP_TRACKS = "player.phonograph.appshortcuts.id.top_tracks"
        const val SHORTCUT_LAST_ADDED = "player.phonograph.appshortcuts.id.last_added"

        // The external play request settings (ExternalPlayRequestPrompt), with SettingsAction's defaults.
        private val SHOW_PROMPT = ResultPair2(PreferenceKey2("external_play_request_show_prompt"), BooleanDefault(4))
        private val SILENCE = ResultPair2(PreferenceKey2("external_play_request_silence"), BooleanDefault(4))
        private val SINGLE_MODE = ResultPair2(PreferenceKey2("external_play_request_single_mode"), IntDefault(SongClickMode.SONG_PLAY_NOW))
        private val MULTIPLE_MODE = ResultPair2(PreferenceKey2("external_play_request_multiple_mode"), IntDefault(SongClickMode.SONGS_PLAY))

        /**
         * Plays another app's [songs] in the single or multiple mode that the settings give, or in the one
         * picked from a prompt while show-prompt is on; a toast tells of it unless silenced. [done] ends.
         */
        private fun playRequested(activity: StarterActivity, service: MusicService, songs: List<Song>, done: () -> Unit) {
            val store = PreferenceStore(activity)
            val play = { mode: Int ->
                playAs(service, songs, mode)
                val what = songs.singleOrNull()?.title ?: activity.resources.getQuantityString(R.plurals.item_songs, songs.size, songs.size)
                if (!store.get(SILENCE).data) Toast.makeText(activity, activity.getString(R.string.msg_added_title_to_playing_queue, what), Toast.LENGTH_SHORT).show()
                done()
            }
            if (!store.get(SHOW_PROMPT).data) return play(store.get(if (songs.size == 1) SINGLE_MODE else MULTIPLE_MODE).data)
            val modes = if (songs.size == 1) SongClickMode.singleItemModes else SongClickMode.multipleItemsModes
            AlertDialog.Builder(activity).setTitle(R.string.pref_title_external_play_request)
                .setItems(modes.map { modeName(activity.resources, it) }.toTypedArray()) { _, which -> play(modes[which]) }
                .setOnCancelListener { done() }.show()
        }

        /** Puts [songs] in the queue as [mode] (a [SongClickMode]) says; an empty queue just plays them. */
        private fun playAs(service: MusicService, songs: List<Song>, mode: Int) {
            val queue = service.queueManager
            when {
                mode == SongClickMode.SONGS_SHUFFLE -> service.playQueue(songs, 0, true)
                queue.playingQueue().isEmpty() || mode == SongClickMode.SONG_PLAY_ALONE || mode == SongClickMode.SONGS_PLAY ->
                    service.playQueue(songs, 0, null)
                mode == SongClickMode.SONG_PLAY_NEXT || mode == SongClickMode.SONGS_PLAY_NEXT -> queue.playNext(songs)
                mode == SongClickMode.SONG_APPEND_QUEUE || mode == SongClickMode.SONGS_APPEND_QUEUE -> queue.enqueue(songs)
                else -> queue.playNext(songs).also { service.playSongAt(queue.currentPosition() + 1) }
            }
        }

        /** The songs that [intent] asks for: a shortcut's playlist, or the songs of its URIs. */
        @JvmStatic
        suspend fun handleIntent(activity: StarterActivity, intent: Intent): List<Song> {
            if (intent.getBooleanExtra(SHORTCUT_MODE, false)) {
                val type = when (intent.getStringExtra(SHORTCUT_TYPE)) {
                    SHORTCUT_SHUFFLE_ALL -> 32
                    SHORTCUT_TOP_TRACKS -> 16
                    SHORTCUT_LAST_ADDED -> 4
                    else -> return emptyList()
                }
                return estimatePlaylistReader(Playlist("", VirtualPlaylistLocation(type)), true).allSongs(activity)
            }
            val uris = when (intent.action) {
                Intent.ACTION_SEND -> listOfNotNull(IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri::class.java))
                Intent.ACTION_SEND_MULTIPLE ->
                    IntentCompat.getParcelableArrayListExtra(intent, Intent.EXTRA_STREAM, Uri::class.java).orEmpty()
                else -> listOfNotNull(intent.data)
            }
            val type = intent.type ?: uris.firstOrNull()?.let { activity.contentResolver.getType(it) }
            if (type != null && "mpegurl" in type) return uris.flatMap { readPlaylist(activity, it) }
            return uris.flatMap { parse(activity, it) }
        }

        /** An M3U playlist's songs, where its file path can be found. */
        private suspend fun readPlaylist(activity: StarterActivity, uri: Uri): List<Song> {
            val path = resolveFilePath(activity, uri) ?: runCatching {
                activity.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                    ?.use { if (it.moveToFirst()) it.getString(0) else null }
            }.getOrNull() ?: return emptyList()
            return estimatePlaylistReader(Playlist("", FilePlaylistLocation(path, "external", 0)), false).allSongs(activity)
        }

        /** One URI's song: by MediaStore id where the URI holds one, else by its file path. */
        @Suppress("UNCHECKED_CAST")
        private suspend fun parse(activity: StarterActivity, uri: Uri): List<Song> {
            val resolvers = when {
                uri.scheme == "file" -> listOf(UriSongResolver.FILE_PATH)
                uri.authority == "com.android.providers.media.documents" -> listOf(UriSongResolver.DOCUMENT_ID)
                uri.authority == MediaStore.AUTHORITY -> listOf(UriSongResolver.LAST_SEGMENT)
                DocumentsContract.isDocumentUri(activity, uri) -> listOf(UriSongResolver.FILE_PATH, UriSongResolver.DATA_COLUMN)
                else -> listOf(UriSongResolver.DATA_COLUMN, UriSongResolver.FILE_PATH)
            }
            for (resolver in resolvers) {
                val songs = resolver.parse(activity, uri) as List<Song>
                if (songs.isNotEmpty()) return songs
            }
            return emptyList()
        }
    }
}
