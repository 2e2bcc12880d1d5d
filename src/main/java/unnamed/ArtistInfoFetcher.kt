package unnamed

import android.content.Context
import java.util.Locale
import mms.lastfm.ArtistResult
import mms.lastfm.ArtistResultException
import mms.lastfm.LastFmArtistResponse
import player.phonograph.model.Artist
import unnamed.LastFmDialog.LastFmParams

suspend fun ArtistInfoFetcher(artist: Artist, params: LastFmParams, context: Context) {
    val query = ArtistResult.Artist(artist.name, "", emptyList(), null)

    // First request uses the device's language code.
    var response: LastFmArtistResponse? = run {
        val request = ArtistResultException(query, Locale.getDefault().language)
        params.delgate.fetchLastFmInfo(context, request).await() as? LastFmArtistResponse
    }

    // Reached when the first result is null or not a Last.fm artist response.
    if (response == null) {
        // retry the same artist without a language
        val request = ArtistResultException(query, null)
        response = params.delgate.fetchLastFmInfo(context, request).await() as? LastFmArtistResponse
    }

    val artistState = params.artistState
    // Retries the compare-and-set until it wins; stores null when both requests gave nothing.
    while (true) {
        val current = artistState.value
        if (artistState.compareAndSet(current, response?.artist)) break
    }
}
