/*
 * Top-level wrapper that decodes a JSON object's "artist" key into LastFmArtist.
 */
package mms.lastfm

import kotlinx.serialization.Serializable
import unnamed.ResponseHolder

@Serializable
internal class LastFmArtistResponse(val artist: LastFmArtist) : ResponseHolder {
    companion object
}
