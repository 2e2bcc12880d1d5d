package player.phonograph.ui.modules.auxiliary

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import player.phonograph.model.Song
import player.phonograph.model.playlist.FilePlaylistLocation
import player.phonograph.model.playlist.Playlist
import player.phonograph.model.playlist.VirtualPlaylistLocation
import player.phonograph.service.MusicService
import unnamed.UriSongResolver
import unnamed.estimatePlaylistReader
import unnamed.resolveFilePath

/**
 * Plays what another app opens or shares (VIEW / SEND / SEND_MULTIPLE with audio or M3U playlist URIs) and what a
 * launcher shortcut asks for (the SHORTCUT_TYPE extra of `createShortcutIntent`), then closes:
 * the songs replace the playing queue of the music service, which it starts and binds for that.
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
                (binder as MusicService.MusicBinder).service.playQueue(songs, 0, shuffle)
                unbindService(this)
                finish()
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
