/*
 * Holds a decoded Last.fm artist. Only name and url are required, and the other fields default
 * when their keys are missing.
 */
package mms.lastfm

import kotlinx.serialization.Serializable

@Serializable
public class LastFmArtist(
    public val name: String,
    public val mbid: String? = null,
    public val url: String,
    public val image: List<LastFmImage> = emptyList(),
    public val bio: LastFmWikiData? = null,
    public val tags: Tags = Tags(),
) {
    public companion object;

    /**
     * The listener and play counts stay null when absent.
     */
    @Serializable
    public data class Stats(
        public val listeners: Long? = null,
        public val playcount: Long? = null
    ) {
        public companion object;
    }
}
