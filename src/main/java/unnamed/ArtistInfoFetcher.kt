package unnamed

import android.content.Context
import android.os.Parcelable
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import java.util.Locale
import mms.lastfm.ArtistResult
import mms.lastfm.ArtistRequest
import mms.lastfm.LastFmArtistResponse
import player.phonograph.model.Artist
import player.phonograph.model.Song
import player.phonograph.ui.modules.web.WebSearchActivity
import unnamed.LastFmDialog.LastFmParams

suspend fun ArtistInfoFetcher(artist: Artist, params: LastFmParams, context: Context) {
    val query = ArtistResult.Artist(artist.name, "", emptyList(), null)

    // First request uses the device's language code.
    var response: LastFmArtistResponse? = run {
        val request = ArtistRequest(query, Locale.getDefault().language)
        params.delegate.fetchLastFmInfo(context, request).await() as? LastFmArtistResponse
    }

    // Reached when the first result is null or not a Last.fm artist response.
    if (response == null) {
        // retry the same artist without a language
        val request = ArtistRequest(query, null)
        response = params.delegate.fetchLastFmInfo(context, request).await() as? LastFmArtistResponse
    }

    val artistState = params.artistState
    // Retries the compare-and-set until it wins; stores null when both requests gave nothing.
    while (true) {
        val current = artistState.value
        if (artistState.compareAndSet(current, response?.artist)) break
    }
}

/** The answers that an [ArtistInfoFetcher] got, by the item asked about. */
class FetchCache : ConcurrentHashMap<Parcelable, Any>()

/**
 * The web search options' look-ahead: asks MusicBrainz for a song's recordings, or Last.fm for an
 * album's or artist's search, as the options' searches do, and keeps each answer in [cache].
 */
class ArtistInfoFetcher(context: Context, private val cache: FetchCache, scope: CoroutineScope) {
    private val lastFm = MusicInfoProvider(context, cache, scope, 0)
    private val musicBrainz = MusicInfoProvider(context, cache, scope, 1)

    suspend fun fetchMusicBrainzInfo(context: Context, song: Song) {
        musicBrainz.fetchMusicBrainzInfo(context, WebSearchActivity.recordingQuery(song)).await()?.let { cache[song] = it }
    }

    suspend fun fetchLastFmInfo(context: Context, item: Parcelable) {
        lastFm.fetchLastFmInfo(context, WebSearchActivity.lastFmRequest(item)).await()?.let { cache[item] = it }
    }
}
