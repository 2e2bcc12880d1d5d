package unnamed

import player.phonograph.model.Song

internal suspend fun me1<Song>.songEmitterCoroutine(songList: List<Song>) {
    // Emits one by one in list order; an empty list emits nothing.
    songList.forEach { emit(it) }
}
