/*
 * Holds a service provider pointed at either the MusicBrainz or the Last.fm endpoint, chosen by
 * the constructor's int flag, and a coroutine scope in which lookups run. Each fetch method starts
 * an async task in that scope that passes this provider and the caller's query or request to a
 * lookup function. It returns a Deferred that the caller awaits for the result.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import mms.lastfm.LastFMService;
import mms.lastfm.LastFmLookupKt;
import mms.musicbrainz.MusicBrainzService;

public final class MusicInfoProvider {
    public final Object store;
    public final CoroutineScope scope;
    public final ApiServiceProvider service;

    /**
     * An i of 1 selects the MusicBrainz base URL, settings and service interface, with a client
     * factory built with flag 1. Any other value selects Last.fm, with flag 0.
     */
    public MusicInfoProvider(Context context, Object store, CoroutineScope scope, int i) {
        this.store = store;
        if (i == 1) {
            this.scope = scope;
            this.service = new ApiServiceProvider(new ApiClientFactory(context, 1), ApiEndpoints.musicBrainzBaseUrl,
                    ApiEndpoints.musicBrainzSettings, MusicBrainzService.class);
            return;
        }
        this.scope = scope;
        this.service = new ApiServiceProvider(new ApiClientFactory(context, 0), ApiEndpoints.lastFmBaseUrl,
                ApiEndpoints.lastFmSettings, LastFMService.class);
    }

    public Deferred<Object> fetchMusicBrainzInfo(Context context, final InfoQuery query) {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;
        // async gets EmptyCoroutineContext, so the task runs on the scope's own context and
        // dispatcher, and CoroutineStart.DEFAULT schedules it at once; the dispatcher local is not
        // handed on.
        return BuildersKt.async(scope, coroutineContext, CoroutineStart.DEFAULT, (task, continuation) -> ProviderTaskKt.lookup(this, query, continuation));
    }

    public Deferred<Object> fetchLastFmInfo(Context context, final LookupRequest request) {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;
        // Same launch pattern as the MusicBrainz fetch, but the task calls the Last.fm lookup with
        // this provider and the request.
        return BuildersKt.async(scope, coroutineContext, CoroutineStart.DEFAULT, (lookup, continuation) -> LastFmLookupKt.lookup(this, request, continuation));
    }
}
