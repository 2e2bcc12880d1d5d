/*
 * Serializable area record: missing codes decode as an empty list, missing type as null.
 */
package mms.musicbrainz

import kotlinx.serialization.Serializable

@Serializable
data class MusicBrainzArea(
    val id: String,
    val name: String,
    val iso31661Codes: List<String> = listOf(),
    val type: String? = null
)
