/*
 * Decoded from MusicBrainz JSON with kotlinx.serialization. @SerialName maps the hyphenated keys,
 * and fields other than id and name fall back to null or an empty list when their key is absent.
 */
package mms.musicbrainz

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A MusicBrainz artist.
 */
@Serializable
data class MusicBrainzArtist(
    val id: String,
    val name: String,
    val type: String? = null,
    val country: String? = null,
    val area: MusicBrainzArea? = null,
    @SerialName("life-span") val lifeSpan: LifeSpan? = null,
    val tags: List<MusicBrainzTag> = emptyList(),
    val disambiguation: String? = null,
    @SerialName("release-groups") val releaseGroups: List<MusicBrainzReleaseGroup> = emptyList(),
) {
    /**
     * begin and end stay strings, and any of the three may be null.
     */
    @Serializable
    data class LifeSpan(val begin: String? = null, val end: String? = null, val ended: Boolean? = null)
}
