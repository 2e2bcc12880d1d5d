/*
 * Holds UI state for whether the current song is a favorite. Each call to updateFavoriteState
 * cancels the previous lookup and starts a new coroutine in the view model's scope for the given
 * song.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import player.phonograph.model.Song;

public final class FavoriteViewModel extends ViewModel {
    /**
     * Starts as no song and not favorite, until the first lookup finishes.
     */
    public final MutableStateFlow favoriteState = StateFlowKt.MutableStateFlow(new Pair(null, Boolean.FALSE));

    public final MutableStateFlow loadingState = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    public final MutableSharedFlow favoriteEvents;
    public Job favoriteJob;

    public FavoriteViewModel() {
        // There is no replay and no extra buffer. An event emitted while nobody collects is lost,
        // and an emitter waits while a collector is still busy.
        this.favoriteEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }

    public final void updateFavoriteState(Context context, Song song) {
        // The older job is cancelled before anything else, so a slow lookup for a previous song
        // cannot overwrite the state for a newer one. This also happens when the new song is null
        // or has an invalid id, and then the state is left as it was.
        Job job = this.favoriteJob;
        if (job != null) {
            job.cancel(null);
        }
        if (song == null) {
            return;
        }
        // Ids of zero or below are not looked up.
        if (song.id <= 0) {
            return;
        }
        this.favoriteJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateFavoriteCoroutine(this, song, context, null, 11));
    }
}
