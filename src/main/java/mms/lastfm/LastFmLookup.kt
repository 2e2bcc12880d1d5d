package mms.lastfm

import unnamed.MusicInfoProvider as LastFmDelegate
import mms.lastfm.AlbumResultException as AlbumRequest
import mms.lastfm.ArtistResultException as ArtistRequest
import mms.lastfm.TrackResultException as TrackRequest
import unnamed.ApiServiceProvider as ServiceHolder
import unnamed.LastFmException as LookupRequest
import unnamed.SearchRequest
import unnamed.fetchResult

suspend fun LastFmDelegate.lookup(request: LookupRequest): Any? {
    // Throws ClassCastException unless this service is a ServiceHolder.
    val service = (this.service as ServiceHolder).lastFmService
    return when (request) {
        // Search kind by position: artist, album, track
        is SearchRequest -> when (request.type.ordinal) {
            // Reordering the search type enum changes which search runs; every search asks for
            // page 1 only.
            0 -> fetchResult(service.searchArtist(request.artist, 1))
            1 -> fetchResult(service.searchAlbum(request.album, 1))
            // Only track search also passes the artist.
            2 -> fetchResult(service.searchTrack(request.track, request.artist, 1))
            else -> throw NoWhenBranchMatchedException()
        }
        is ArtistRequest -> fetchResult(service.getArtistInfo(request.artist.name, request.lang, null))
        is AlbumRequest -> fetchResult(service.getAlbumInfo(request.album.name, request.album.artist, request.lang))
        is TrackRequest -> fetchResult(service.getTrackInfo(request.track.name, request.track.artist, request.lang))
        else -> throw NoWhenBranchMatchedException()
    }
}
