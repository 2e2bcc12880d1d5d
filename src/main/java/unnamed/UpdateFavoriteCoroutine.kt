package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import player.phonograph.model.Song
import player.phonograph.model.repo.loader.IFavoriteTracks

/**
 * [FavoriteViewModel.updateFavoriteState]'s job (the 11 it passes as [variant]): reads whether
 * [song] is a favorite, from the store that the setting chooses, into the model's favoriteState as
 * (song, favorite), then ends its loading state.
 */
class UpdateFavoriteCoroutine(
    private val viewModel: FavoriteViewModel,
    private val song: Song,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val favorite = withContext(Dispatchers.IO) { (FavoriteTracksDelegate.INSTANCE as IFavoriteTracks).isFavorite(context, song) }
        viewModel.favoriteState.value = Pair(song, favorite)
        viewModel.loadingState.value = false
    }
}
