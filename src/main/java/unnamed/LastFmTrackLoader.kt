/*
 * Fetches Last.fm details for one song and publishes the returned track into params.state. It
 * first asks with the device language. If that does not yield a LastFmTrackResponse, it asks again
 * without a language, and whatever the second call gives, even null, replaces the state.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import mms.lastfm.LastFmTrackResponse
import mms.lastfm.TrackRequest
import mms.lastfm.TrackResult
import player.phonograph.model.Song
import java.util.Locale

class LastFmTrackLoader(
    private val song: Song,
    private val params: LastFmDialog.LastFmParams,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope): Unit {
        // A song with no artist name sends an empty string as the artist.
        val trackInfo =
            TrackResult.Track(song.title, song.artistName ?: "", "", emptyList(), null)
        val response = params.delegate.fetchLastFmInfo(
            context,
            TrackRequest(trackInfo, Locale.getDefault().language)
        ).await() as? LastFmTrackResponse
        // The result is null both when the request fails and when the response is some other type,
        // because the as? cast turns any mismatch into null.
        if (response == null) {
            // retry without a language
            val textInfoResponse = params.delegate.fetchLastFmInfo(
                context,
                TrackRequest(trackInfo, null)
            ).await() as? LastFmTrackResponse
            params.state.update {
                textInfoResponse?.track
            }
            return
        }
        params.state.update {
            response.track
        }
    }
}
