/*
 * Turns a lookup request into one Last.fm service call, chosen by the request's type, and passes
 * the call's result through fetchResult; search requests are further split by their type's
 * ordinal.
 */
package mms.lastfm

import unnamed.MusicInfoProvider
import unnamed.ApiServiceProvider
import unnamed.LookupRequest
import unnamed.SearchRequest
import unnamed.fetchResult

suspend fun MusicInfoProvider.lookup(request: LookupRequest): Any? {
    // Throws ClassCastException unless this service is an ApiServiceProvider.
    val service = (this.service as ApiServiceProvider).lastFmService
    // Any request that is not a search, artist, album or track request throws
    // NoWhenBranchMatchedException.
    return when (request) {
        // Search kind by position: artist, album, track
        is SearchRequest -> when (request.type.ordinal) {
            // Every search asks for page 1.
            0 -> fetchResult(service.searchArtist(request.artist, 1))
            1 -> fetchResult(service.searchAlbum(request.album, 1))
            // Track search also narrows by artist.
            2 -> fetchResult(service.searchTrack(request.track, request.artist, 1))
            else -> throw NoWhenBranchMatchedException()
        }
        is ArtistRequest -> fetchResult(service.getArtistInfo(request.artist.name, request.lang, null))
        is AlbumRequest -> fetchResult(service.getAlbumInfo(request.album.name, request.album.artist, request.lang))
        is TrackRequest -> fetchResult(service.getTrackInfo(request.track.name, request.track.artist, request.lang))
        else -> throw NoWhenBranchMatchedException()
    }
}
