/*
 * Retrofit GET methods, each relative to the base URL given to the Retrofit instance. Search
 * methods send one free-text query and get a page of matches back. Lookup methods put an id into
 * the path and use inc to ask for linked data to be embedded.
 */
package mms.musicbrainz

import mms.util.RestResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * MusicBrainz's web service (version 2, JSON): searches by query and look-ups by id.
 */
interface MusicBrainzService {

    /**
     * The query is sent as written, so it can use MusicBrainz's search syntax, such as field:value
     * terms.
     */
    @GET("release-group?fmt=json")
    fun searchReleaseGroup(@Query("query") query: String): Call<RestResult<MusicBrainzSearchResultReleasesGroup>>

    @GET("release?fmt=json")
    fun searchRelease(@Query("query") query: String): Call<RestResult<MusicBrainzSearchResultReleases>>

    @GET("artist?fmt=json")
    fun searchArtist(@Query("query") query: String): Call<RestResult<MusicBrainzSearchResultArtists>>

    @GET("recording?fmt=json")
    fun searchRecording(@Query("query") query: String): Call<RestResult<MusicBrainzSearchResultRecording>>

    /**
     * inc fills artistCredit and releases; without it, both would decode as empty lists.
     */
    @GET("release-group/{id}?fmt=json&inc=artist-credits+releases")
    fun lookupReleaseGroup(@Path("id") id: String): Call<RestResult<MusicBrainzReleaseGroup>>

    /**
     * labels fills labelInfo, and release-groups fills releaseGroup.
     */
    @GET("release/{id}?fmt=json&inc=artist-credits+labels+release-groups")
    fun lookupRelease(@Path("id") id: String): Call<RestResult<MusicBrainzRelease>>

    /**
     * release-groups and tags fill the artist's two lists, which otherwise default to empty.
     */
    @GET("artist/{id}?fmt=json&inc=release-groups+tags")
    fun lookupArtist(@Path("id") id: String): Call<RestResult<MusicBrainzArtist>>

    /**
     * genres fills the recording's genres, a list kept apart from tags.
     */
    @GET("recording/{id}?fmt=json&inc=artist-credits+releases+tags+genres")
    fun lookupRecording(@Path("id") id: String): Call<RestResult<MusicBrainzRecording>>
}
