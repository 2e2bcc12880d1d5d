package unnamed;

import android.content.Context;

import mms.lastfm.LastFMService;
import mms.lastfm.LastFmLookup;
import mms.musicbrainz.MusicBrainzService;

public final class MusicInfoProvider extends AbstractBackupHandler {
    public final ScopedResource scope;
    public final ServiceProvider service;

    /**
     * i == 1 selects the MusicBrainz service and any other value selects Last.fm. Each branch sets
     * both final fields, hence the early return.
     */
    public MusicInfoProvider(Context context, DataStore store, ScopedResource scope, int i) {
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

    /**
     * Starts the lookup in scope and returns its job. fetchLastFmInfo does the same with a
     * LastFmLookup.
     */
    public BackgroundJob fetchMusicBrainzInfo(Context context, final InfoQuery query) {
        TaskDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
        EmptyContext coroutineContext = EmptyContext.instance;
        ProviderTask task = new ProviderTask(this, query, null, 10);
        return CoroutineLaunchers.launch(scope, coroutineContext, task, 2);
    }

    public BackgroundJob fetchLastFmInfo(Context context, final LastFmRequest request) {
        TaskDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
        EmptyContext coroutineContext = EmptyContext.instance;
        LastFmLookup lookup = new LastFmLookup(this, request, null);
        return CoroutineLaunchers.launch(scope, coroutineContext, lookup, 2);
    }
}
