package player.phonograph.model.repo.loader

import android.content.Context
import player.phonograph.model.Artist
import unnamed.SortMode

interface IArtists {

    suspend fun all(context: Context, sortMode: SortMode): List<Artist>

    /** A blank [Artist] when the id is unknown. */
    suspend fun id(context: Context, id: Long): Artist

    suspend fun searchByName(context: Context, name: String): List<Artist>
}
