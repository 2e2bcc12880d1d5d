package player.phonograph.model

/**
 * What to hand to the player: nothing, one song, or a list of songs started at a position.
 */
sealed interface PlayRequest {

    data object EmptyRequest : PlayRequest

    data class SongRequest(val song: Song) : PlayRequest

    /**
     * [position] is the index in [songs] where playback starts.
     */
    data class SongsRequest(val songs: List<Song>, val position: Int) : PlayRequest
}
