package unnamed;

import android.content.Context;

import player.phonograph.model.Song;

public final class FavoriteViewModel extends CloseableViewModel {
    /**
     * Starts as (null, false) with loading true until the first update finishes.
     */
    public final StateFlowImpl favoriteState = MutableStateFactory.create(new PairValue(null, Boolean.FALSE));

    public final StateFlowImpl loadingState = MutableStateFactory.create(Boolean.TRUE);
    public final SharedFlowHolder favoriteEvents;
    public LaunchedJob favoriteJob;

    public FavoriteViewModel() {
        this.favoriteEvents = AppUtils2.createSharedFlowWithDefaults(7, null);
    }

    /**
     * The running job is cancelled first, even when the new song is null or has a non-positive id,
     * so an older result cannot arrive late. Those cases then leave the state as it was.
     */
    public final void updateFavoriteState(Context context, Song song) {
        CancellableJob job = this.favoriteJob;
        if (job != null) {
            job.cancel(null);
        }
        if (song == null) {
            return;
        }
        if (song.id <= 0) {
            return;
        }
        this.favoriteJob = BuildersKt.launch(CompositionKeyGenerator.viewModelScope(this), null, new UpdateFavoriteCoroutine(this, song, context, null, 11), 3);
    }
}
