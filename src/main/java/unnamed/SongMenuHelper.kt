package unnamed

import player.phonograph.model.Song

/** What a song menu's queue items do (see [SongMenuAction]). */
object SongMenuHelper {

    /** "Add to playing queue": [song] goes to the end of the queue. */
    @JvmStatic
    fun playSong(song: Song): Boolean = MusicPlayerRemote.enqueue(listOf(song))

    /** "Play next": [song] comes right after the current song. */
    @JvmStatic
    fun queueSong(song: Song): Boolean = MusicPlayerRemote.playNext(listOf(song))
}
