/*
 * Serializable wiki text where every field is optional, so missing keys decode to null.
 */
package mms.lastfm

import kotlinx.serialization.Serializable

@Serializable
class LastFmWikiData(
    val published: String? = null,
    val summary: String? = null,
    val content: String? = null
)
