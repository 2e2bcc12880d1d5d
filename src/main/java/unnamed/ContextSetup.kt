package unnamed

import android.content.Context
import android.util.Log
import java.io.File
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import player.phonograph.model.Song

/**
 * The store of the playing queue's song lists (a Koin singleton), by name: "playing_queue" (the
 * play order) and "original_playing_queue" (the unshuffled order), each a JSON file in the app's
 * files folder, so that the queue survives a restart. [PlaybackQueue.updateService] writes both.
 */
class ContextSetup(context: Context) {

    private val appContext: Context = context.applicationContext

    /** The stored list [name], empty when none was stored or it can't be read. */
    fun queue(name: String): List<Song> {
        val file = queueFile(name)
        if (!file.exists()) return emptyList()
        return try {
            json.decodeFromString(storedList, file.readText())
        } catch (e: Exception) {
            Log.e(TAG, "Failed to read $name", e)
            emptyList()
        }
    }

    fun setQueues(playingQueue: List<Song>, originalPlayingQueue: List<Song>) {
        write(PLAYING_QUEUE, playingQueue)
        write(ORIGINAL_PLAYING_QUEUE, originalPlayingQueue)
    }

    private fun queueFile(name: String) = File(appContext.filesDir, "$name.json")

    private fun write(name: String, songs: List<Song>) {
        try {
            queueFile(name).writeText(json.encodeToString(storedList, songs))
        } catch (e: Exception) {
            Log.e(TAG, "Failed to save $name", e)
        }
    }

    companion object {
        private const val TAG = "ContextSetup"
        const val PLAYING_QUEUE = "playing_queue"
        const val ORIGINAL_PLAYING_QUEUE = "original_playing_queue"

        private val json = Json { ignoreUnknownKeys = true }
        private val storedList = ListSerializer(Song.serializer())
    }
}
