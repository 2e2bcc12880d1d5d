/*
 * Describes a Last.fm album decoded from JSON by kotlinx.serialization. Only name and url are
 * required. Every other field falls back to null or an empty default when its key is missing. The
 * track list is nested inside Tracks.
 */
package mms.lastfm

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
public class LastFmAlbum(
    // Decoded from either "name" or "title".
    @JsonNames("name", "title")
    public val name: String,
    public val artist: String? = null,
    public val mbid: String? = null,
    public val url: String,
    public val image: List<LastFmImage> = emptyList(),
    public val wiki: LastFmWikiData? = null,
    public val tags: Tags = Tags(),
    public val tracks: Tracks? = null,
) {
    /**
     * The empty companion gives callers a place to attach extension members reached as
     * LastFmAlbum.something.
     */
    public companion object;

    /**
     * Tracks is read and written through TracksSerializer instead of the generated serializer, so
     * its JSON shape is defined there.
     */
    @Serializable(TracksSerializer::class)
    public data class Tracks(
        public val track: List<Track>? = null,
    ) {
        public companion object;

        /**
         * Every Track field has a default, so a track object missing keys still decodes. A missing
         * url or name becomes an empty string, not null.
         */
        @Serializable
        public data class Track(
            public val duration: Long? = null,
            public val url: String = "",
            public val name: String = "",
        ) {
            public companion object;

            /**
             * rank is -1 when the key is absent.
             */
            @Serializable
            public data class Attr(
                public val rank: Int = -1,
            ) {
                public companion object;
            }

            @Serializable
            public data class Streamable(
                public val fulltrack: String? = null,
                public val text: String? = null,
            ) {
                public companion object;
            }
        }
    }
}
