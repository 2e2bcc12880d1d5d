/*
 * Serializable model of a track that implements LastFmResult, with nested artist, album, wiki and
 * tag data.
 */
package mms.lastfm

import kotlinx.serialization.Serializable
import unnamed.LastFmResult

/**
 * Absent optional fields become null, except toptags, which defaults to a fresh Tags().
 */
@Serializable
class LastFmTrack(
    val name: String,
    val mbid: String? = null,
    val url: String,
    val duration: Long? = null,
    val artist: LastFmArtist? = null,
    val album: LastFmAlbum? = null,
    val wiki: LastFmWikiData? = null,
    val toptags: Tags? = Tags()
) : LastFmResult
