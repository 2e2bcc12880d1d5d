package unnamed

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import player.phonograph.App
import player.phonograph.model.playlist.DatabasePlaylistLocation
import player.phonograph.model.playlist.FilePlaylistLocation
import player.phonograph.model.playlist.Playlist
import player.phonograph.model.playlist.VirtualPlaylistLocation
import player.phonograph.repo.room.MusicDatabase
import player.phonograph.repo.room.entity.PinnedPlaylistEntity
import player.phonograph.ui.modules.playlist.dialogs.ClearPlaylistDialogActivity

/**
 * A playlist menu entry's click: [kind] 3 opens the dialog deleting (or, for a smart playlist,
 * clearing) [playlist]; 4 pins it, or unpins it when it is pinned already.
 */
class PlaylistActionHandler(private val context: Context, private val playlist: Playlist, private val kind: Int) :
    () -> Unit, (MenuItem) -> Unit {

    /** As the menu entry's click action ([PlaylistPinMenuAction]'s `ClickAction(5, handler)`). */
    override fun invoke(item: MenuItem) = invoke()

    override fun invoke() {
        when (kind) {
            3 -> context.startActivity(
                ClearPlaylistDialogActivity.create(context, listOf(playlist)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            else -> ((context.applicationContext as? App)?.appScope ?: CoroutineScope(Dispatchers.IO)).launch {
                togglePin(playlist)
                sendPlaylistsChanged(context)
            }
        }
    }

    companion object {
        private val database: MusicDatabase get() = GlobalContext.get().get()

        /**
         * The pinned-playlists row of [playlist]: its kind as type (0 file, 1 database, 2 smart),
         * its id within the kind as sub id, its path (else that id) as location: [isPinned]'s query
         * matches by either.
         */
        fun pinnedEntity(playlist: Playlist): PinnedPlaylistEntity = when (val location = playlist.location) {
            is FilePlaylistLocation -> PinnedPlaylistEntity(playlist.key, 0, location.mediastoreId, location.path, playlist.name, System.currentTimeMillis())
            is DatabasePlaylistLocation -> PinnedPlaylistEntity(playlist.key, 1, location.id, location.id.toString(), playlist.name, System.currentTimeMillis())
            is VirtualPlaylistLocation -> PinnedPlaylistEntity(playlist.key, 2, location.type.toLong(), location.type.toString(), playlist.name, System.currentTimeMillis())
        }

        suspend fun isPinned(playlist: Playlist): Boolean = withContext(Dispatchers.IO) {
            val entity = pinnedEntity(playlist)
            database.favoriteDao().isPinned(entity.type, entity.subId, entity.data)
        }

        /** Returns whether [playlist] is pinned afterwards. */
        suspend fun togglePin(playlist: Playlist): Boolean = withContext(Dispatchers.IO) {
            val entity = pinnedEntity(playlist)
            val dao = database.favoriteDao()
            if (dao.isPinned(entity.type, entity.subId, entity.data)) {
                dao.unpin(entity.type, entity.subId, entity.data)
                false
            } else {
                dao.pin(entity) > 0
            }
        }
    }
}

/** Whether the playlist is pinned, as the pin entry of a playlist's menu asks while it is built. */
class PlaylistPinnedCheck(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val playlist: Playlist,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Boolean>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = PlaylistActionHandler.isPinned(playlist)

    companion object {
        /** [kotlinx.coroutines.runBlocking], which Java calls without its checked InterruptedException. */
        @JvmStatic
        fun <T> runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
            kotlinx.coroutines.runBlocking(context, block)
    }
}
