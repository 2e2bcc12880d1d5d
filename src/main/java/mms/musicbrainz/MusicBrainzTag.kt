/*
 * Decoded MusicBrainz tag; count is 0 when absent.
 */
package mms.musicbrainz

import kotlinx.serialization.Serializable

@Serializable
data class MusicBrainzTag(val name: String, val count: Int = 0)
