/*
 * Every class has the same header, in which created, count and offset are all required. That
 * header is followed by a list of matches, which is empty when its key is missing. count is the
 * total number of matches and offset is where this page starts, so count can exceed the list's
 * size.
 */
package mms.musicbrainz

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
 * The answers of MusicBrainz searches, one class per kind of entity.
 */

@Serializable
data class MusicBrainzSearchResultReleases(
    val created: String,
    val count: Int,
    val offset: Int,
    val releases: List<MusicBrainzRelease> = emptyList(),
)

/**
 * The list is read from the JSON key release-groups.
 */
@Serializable
data class MusicBrainzSearchResultReleasesGroup(
    val created: String,
    val count: Int,
    val offset: Int,
    @SerialName("release-groups") val releasesGroup: List<MusicBrainzReleaseGroup> = emptyList(),
)

@Serializable
data class MusicBrainzSearchResultArtists(
    val created: String,
    val count: Int,
    val offset: Int,
    val artists: List<MusicBrainzArtist> = emptyList(),
)

/**
 * searchRecording in MusicBrainzService decodes into this class.
 */
@Serializable
data class MusicBrainzSearchResultRecording(
    val created: String,
    val count: Int,
    val offset: Int,
    val recordings: List<MusicBrainzRecording> = emptyList(),
)
