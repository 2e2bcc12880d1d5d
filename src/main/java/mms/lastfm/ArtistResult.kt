package mms.lastfm

import kotlinx.serialization.Serializable
import unnamed.LastFmResult

/**
 * The artists of a Last.fm search; Artist is also the artist that an artist request names.
 */
@Serializable
class ArtistResult(val artist: List<Artist>? = null) {

    @Serializable
    data class Artist(
        val name: String,
        val url: String,
        val image: List<LastFmImage> = emptyList(),
        val mbid: String? = null,
    ) : LastFmResult
}
