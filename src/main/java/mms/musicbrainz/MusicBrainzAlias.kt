/*
 * Serializable alias record: name is required, while type and locale may be null.
 */
package mms.musicbrainz

import kotlinx.serialization.Serializable

@Serializable
data class MusicBrainzAlias(val name: String, val type: String?, val locale: String?)
