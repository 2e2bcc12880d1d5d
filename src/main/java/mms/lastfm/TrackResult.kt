/*
 * Holds a possibly null list of track search entries, each a LastFmResult with name, artist, link,
 * images and optional mbid.
 */
package mms.lastfm

import kotlinx.serialization.Serializable
import unnamed.LastFmResult

@Serializable
class TrackResult(val track: List<Track>?) {

    @Serializable
    data class Track(
        val name: String,
        val artist: String,
        val url: String,
        val image: List<LastFmImage>,
        val mbid: String?
    ) : LastFmResult
}
