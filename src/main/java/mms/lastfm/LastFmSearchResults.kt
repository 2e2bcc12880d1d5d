/*
 * Serializable model of a search response, with the JSON "@attr" object decoded into query and the
 * counts kept as strings.
 */
package mms.lastfm

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Album, artist and track sections default to null, so whichever one a response lacks decodes as
 * null.
 */
@Serializable
data class LastFmSearchResults(
    @SerialName("@attr") val query: Query,
    val totalResults: String,
    val startIndex: String,
    val itemsPerPage: String,
    val albums: AlbumResult? = null,
    val artists: ArtistResult? = null,
    val tracks: TrackResult? = null
) {
    /**
     * Both fields default to empty strings when absent.
     */
    @Serializable
    data class Query(val searchTerms: String = "", val startPage: String = "")
}
