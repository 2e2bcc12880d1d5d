package mms.musicbrainz

import kotlinx.serialization.Serializable

/**
 * One artist named in a release's or recording's credit, with the text that joins it to the next.
 */
@Serializable
data class MusicBrainzArtistCredit(
    val name: String,
    val joinphrase: String = "",
    val artist: MusicBrainzArtist? = null,
)
