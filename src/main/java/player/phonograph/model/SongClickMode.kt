package player.phonograph.model

/**
 * What playing songs from a click or an external request does with the queue. Modes for one song
 * are 1xx, modes for several songs are 2xx; they are stored as ints in the settings.
 */
object SongClickMode {

    /** Replace the queue with this song alone. */
    const val SONG_PLAY_ALONE = 100

    /** Insert the song after the current one. */
    const val SONG_PLAY_NEXT = 101

    /** Insert the song at the current position and play it (the default). */
    const val SONG_PLAY_NOW = 102

    /** Append the song to the end of the queue. */
    const val SONG_APPEND_QUEUE = 103

    /** Append the songs to the end of the queue. */
    const val SONGS_APPEND_QUEUE = 200

    /** Insert the songs after the current one. */
    const val SONGS_PLAY_NEXT = 201

    /** Replace the queue with the songs, starting at the first (the default). */
    const val SONGS_PLAY = 202

    /** Replace the queue with the songs, shuffled. */
    const val SONGS_SHUFFLE = 203

    @JvmStatic
    val singleItemModes: List<Int> = listOf(SONG_PLAY_ALONE, SONG_PLAY_NEXT, SONG_PLAY_NOW, SONG_APPEND_QUEUE)

    @JvmStatic
    val multipleItemsModes: List<Int> = listOf(SONGS_APPEND_QUEUE, SONGS_PLAY_NEXT, SONGS_PLAY, SONGS_SHUFFLE)
}
