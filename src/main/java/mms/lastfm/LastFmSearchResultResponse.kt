/*
 * Top-level wrapper that decodes a JSON object's "results" key into LastFmSearchResults.
 */
package mms.lastfm

import kotlinx.serialization.Serializable
import unnamed.ResponseHolder

@Serializable
internal class LastFmSearchResultResponse(
    val results: LastFmSearchResults
) : ResponseHolder {
    companion object
}
