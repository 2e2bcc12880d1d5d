/*
 * Emits the songs of the selected collection to the owner's currentSongs, or an empty list when
 * selectedIndex is out of range, then optionally refreshes the banner text without forcing it.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class SongCollectionEmitter(
    private val owner: LibraryViewModel,
    private val updateBanner: Boolean,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.currentSongs.emit(
            owner.collections.value.getOrNull(owner.selectedIndex)?.songs ?: emptyList()
        )
        if (updateBanner) {
            owner.updateBannerText(context, force = false)
        }
    }
}
