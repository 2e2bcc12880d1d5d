/*
 * Top-level wrapper that decodes a JSON object's "album" key into LastFmAlbum.
 */
package mms.lastfm

import kotlinx.serialization.Serializable
import unnamed.ResponseHolder

@Serializable
internal class LastFmAlbumResponse(val album: LastFmAlbum) : ResponseHolder {
    companion object
}
