/*
 * Serializable wrapper that decodes the track under a "track" key, exposed as a ResponseHolder.
 */
package mms.lastfm

import kotlinx.serialization.Serializable
import unnamed.ResponseHolder

@Serializable
class LastFmTrackResponse(val track: LastFmTrack) : ResponseHolder
