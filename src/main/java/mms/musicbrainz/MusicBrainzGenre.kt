/*
 * Decoded MusicBrainz genre; only id is required, absent keys take defaults.
 */
package mms.musicbrainz

import kotlinx.serialization.Serializable

@Serializable
data class MusicBrainzGenre(
    val id: String,
    val name: String = "",
    val disambiguation: String = "",
    val count: Int = 0,
)
