package unnamed

import android.content.Context
import org.koin.core.context.GlobalContext
import player.phonograph.model.Song
import player.phonograph.model.backup.ExportedPlayingQueue
import player.phonograph.model.backup.ExportedSong

class PlayingQueueBackup(index: Int) : AbstractBackupHandler(index) {
    override suspend fun export(context: Context): Boolean {
        val queueManager = GlobalContext.get().get<ContextSetup>()
        val current = queueManager.queue("original_playing_queue")
        val list = mutableListOf<ExportedSong>()
        val iterator = current.iterator()
        while (iterator.hasNext()) {
            list.add(toExportedSong(iterator.next()))
        }
        val current2 = queueManager.queue("playing_queue")
        val list2 = mutableListOf<ExportedSong>()
        val iterator2 = current2.iterator()
        while (iterator2.hasNext()) {
            list2.add(toExportedSong(iterator2.next()))
        }
        // Argument order matters: list2 holds "playing_queue" and list holds
        // "original_playing_queue".
        return this.exportBackup(
            context,
            ExportedPlayingQueue.Companion.serializer(),
            ExportedPlayingQueue(0, list2, list),
            "PlayingQueues",
        )
    }

    override suspend fun import(context: Context, source: BackupSource): Boolean {
        // A null result reports failure and leaves the current queues untouched.
        val exportedPlayingQueue = this.importBackup(context, ExportedPlayingQueue.Companion.serializer(), source, "PlayingQueues")
            ?: return false
        val queueManager = GlobalContext.get().get<ContextSetup>()
        val destination = mutableListOf<Song>()
        for (songResolved in exportedPlayingQueue.playingQueue) {
            // Songs whose path no longer resolves are dropped, so restored queues can be shorter
            // than the exported ones.
            val song = SongsDelegate.path(context, songResolved.path, true)
            if (song != null) {
                destination.add(song)
            }
        }
        val destination2 = mutableListOf<Song>()
        for (songResolved in exportedPlayingQueue.originalPlayingQueue) {
            val song = SongsDelegate.path(context, songResolved.path, true)
            if (song != null) {
                destination2.add(song)
            }
        }
        // The queue swap and the state reset happen under one lock, so code syncing on
        // queueManager never sees new queues with the old state.
        synchronized(queueManager) {
            queueManager.setQueues(destination, destination2)
            val queueHolder = GlobalContext.get().get<ApplicationSetup>()
            val current = queueHolder.queueState
            // The old state and position are captured before queueState is replaced so the posted
            // runnable receives them.
            val position = current.position
            queueHolder.queueState = UiHelpers.restoreQueueState(queueHolder.source)
            queueHolder.handler.post(
                Runnable2(
                    current,
                    queueHolder,
                    position,
                    false,
                ),
            )
        }
        return true
    }

    companion object {
        val INSTANCE = PlayingQueueBackup(2)
    }
}
