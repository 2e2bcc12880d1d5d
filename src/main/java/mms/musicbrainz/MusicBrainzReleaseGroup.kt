package mms.musicbrainz

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A MusicBrainz release group: an album, single or EP across all its releases.
 */
@Serializable
data class MusicBrainzReleaseGroup(
    val id: String,
    val title: String,
    @SerialName("primary-type") val primaryType: String? = null,
    @SerialName("first-release-date") val firstReleaseDate: String? = null,
    @SerialName("artist-credit") val artistCredit: List<MusicBrainzArtistCredit> = emptyList(),
    val releases: List<MusicBrainzRelease> = emptyList(),
)
