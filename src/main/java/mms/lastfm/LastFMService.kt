/*
 * Retrofit GET methods, each relative to the base URL of the Retrofit instance that builds this
 * interface. The fixed query picks the Last.fm method, and each parameter adds one query pair.
 */
package mms.lastfm

import mms.util.RestResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Last.fm's web service (JSON format); each answer comes back as a [RestResult].
 */
internal interface LastFMService {

    /**
     * Searches are paged: page selects which page of matches is fetched, and the three searches
     * share one response type.
     */
    @GET("?method=artist.search&format=json")
    fun searchArtist(@Query("artist") artist: String, @Query("page") page: Int): Call<RestResult<LastFmSearchResultResponse>>

    @GET("?method=album.search&format=json")
    fun searchAlbum(@Query("album") album: String, @Query("page") page: Int): Call<RestResult<LastFmSearchResultResponse>>

    @GET("?method=track.search&format=json")
    fun searchTrack(@Query("track") track: String, @Query("artist") artist: String?, @Query("page") page: Int): Call<RestResult<LastFmSearchResultResponse>>

    /**
     * lang and autocorrect may be null, and then the query carries neither pair.
     */
    @GET("?method=artist.getinfo&format=json")
    fun getArtistInfo(@Query("artist") artist: String, @Query("lang") lang: String?, @Query("autocorrect") autocorrect: Int?): Call<RestResult<LastFmArtistResponse>>

    @GET("?method=album.getinfo&format=json")
    fun getAlbumInfo(@Query("album") album: String, @Query("artist") artist: String?, @Query("lang") lang: String?): Call<RestResult<LastFmAlbumResponse>>

    @GET("?method=track.getinfo&format=json")
    fun getTrackInfo(@Query("track") track: String, @Query("artist") artist: String?, @Query("lang") lang: String?): Call<RestResult<LastFmTrackResponse>>
}
