/*
 * Backs up and restores both playing queues, the current one and the original one, as one
 * serialized ExportedPlayingQueue under the name PlayingQueues. Export turns every song of each
 * queue into an ExportedSong. Import resolves each stored path back into a Song, drops paths that
 * match nothing, installs both lists, then restores the queue holder using the position it
 * reports. The queue store and holder are fetched from Koin's global context on every call, so
 * Koin must already be started.
 */
package unnamed

import android.content.Context
import okio.Source
import org.koin.core.context.GlobalContext
import player.phonograph.model.Song
import player.phonograph.model.backup.BackupItemExecutor
import player.phonograph.model.repo.loader.ISongs
import player.phonograph.model.backup.ExportedPlayingQueue
import player.phonograph.model.backup.ExportedSong

class PlayingQueueBackup(index: Int) : BackupItemExecutor {
    override suspend fun export(context: Context): Source? {
        val queueManager = GlobalContext.get().get<ContextSetup>()
        val current = queueManager.queue("original_playing_queue")
        val list = mutableListOf<ExportedSong>()
        val iterator = current.iterator()
        while (iterator.hasNext()) {
            list.add(ExportedSong(iterator.next()))
        }
        val current2 = queueManager.queue("playing_queue")
        val list2 = mutableListOf<ExportedSong>()
        val iterator2 = current2.iterator()
        while (iterator2.hasNext()) {
            list2.add(ExportedSong(iterator2.next()))
        }
        // list2 comes from playing_queue and list from original_playing_queue; their order here
        // must match the constructor's parameters.
        return this.exportBackup(
            context,
            ExportedPlayingQueue.Companion.serializer(),
            ExportedPlayingQueue(0, list2, list),
            "PlayingQueues",
        )
    }

    override suspend fun import(context: Context, source: Source): Boolean {
        // A null result from importBackup makes import return false and leaves both queues as they
        // were.
        val exportedPlayingQueue = this.importBackup(context, ExportedPlayingQueue.Companion.serializer(), source, "PlayingQueues")
            ?: return false
        val queueManager = GlobalContext.get().get<ContextSetup>()
        val destination = mutableListOf<Song>()
        for (songResolved in exportedPlayingQueue.playingQueue) {
            // Songs are matched by stored file path and unmatched paths are skipped, so 10
            // exported songs with 2 missing files restore as 8.
            val song = (SongsDelegate.INSTANCE as ISongs).path(context, songResolved.path, true)
            if (song != null) {
                destination.add(song)
            }
        }
        val destination2 = mutableListOf<Song>()
        for (songResolved in exportedPlayingQueue.originalPlayingQueue) {
            val song = (SongsDelegate.INSTANCE as ISongs).path(context, songResolved.path, true)
            if (song != null) {
                destination2.add(song)
            }
        }
        // Setting the queues and restoring the holder both happen under the store's lock, so code
        // synchronizing on the same store sees them change together.
        synchronized(queueManager) {
            queueManager.setQueues(destination, destination2)
            val queueHolder = GlobalContext.get().get<ApplicationSetup>()
            val current = queueHolder.queue
            // The old position is captured before the queues are replaced, and kept where it
            // still fits.
            val position = current.position
            queueHolder.restoreQueues(store = queueManager, position = position)
        }
        return true
    }

    companion object {
        val INSTANCE = PlayingQueueBackup(2)
    }
}
