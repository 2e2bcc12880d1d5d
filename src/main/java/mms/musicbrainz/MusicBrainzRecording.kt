package mms.musicbrainz

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A MusicBrainz recording: one song as recorded, on the releases that hold it.
 */
@Serializable
data class MusicBrainzRecording(
    val id: String,
    val title: String,
    val length: Long? = null,
    @SerialName("artist-credit") val artistCredit: List<MusicBrainzArtistCredit> = emptyList(),
    @SerialName("first-release-date") val firstReleaseDate: String? = null,
    val releases: List<MusicBrainzRelease> = emptyList(),
    val disambiguation: String? = null,
    val tags: List<MusicBrainzTag> = emptyList(),
    val genres: List<MusicBrainzGenre> = emptyList(),
)
