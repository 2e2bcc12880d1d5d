package unnamed

import androidx.lifecycle.ViewModel

/**
 * The edits the queue view makes on the playing queue, by position. A move past either end of the
 * queue does nothing.
 */
class QueueViewModel : ViewModel() {

    fun play(position: Int) = MusicPlayerRemote.playSongAt(position)

    fun move(from: Int, to: Int): Boolean {
        val size = MusicPlayerRemote.playingQueue.size
        if (from !in 0 until size || to !in 0 until size || from == to) return false
        return MusicPlayerRemote.moveSong(from, to)
    }

    fun moveUp(position: Int) = move(position, position - 1)

    fun moveDown(position: Int) = move(position, position + 1)

    fun moveToTop(position: Int) = move(position, 0)

    fun moveToBottom(position: Int) = move(position, MusicPlayerRemote.playingQueue.size - 1)

    fun remove(position: Int) = MusicPlayerRemote.removeFromQueue(position)
}
