package mms.lastfm

import kotlinx.serialization.Serializable
import unnamed.LastFmResult

/**
 * The albums of a Last.fm search; Album is also the album that an album request names.
 */
@Serializable
class AlbumResult(val album: List<Album>? = null) {

    @Serializable
    data class Album(
        val name: String,
        val artist: String,
        val url: String,
        val image: List<LastFmImage> = emptyList(),
        val mbid: String? = null,
    ) : LastFmResult
}
