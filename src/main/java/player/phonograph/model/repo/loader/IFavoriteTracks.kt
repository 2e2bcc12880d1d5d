package player.phonograph.model.repo.loader

import android.content.Context
import player.phonograph.model.Song

/**
 * The user's favorite songs.
 */
interface IFavoriteTracks {

    suspend fun all(context: Context): List<Song>

    suspend fun isFavorite(context: Context, song: Song): Boolean

    /** Returns whether [song] is a favorite after the toggle. */
    suspend fun toggleState(context: Context, song: Song): Boolean

    suspend fun add(context: Context, song: Song): Boolean

    suspend fun add(context: Context, songs: List<Song>): Boolean

    suspend fun remove(context: Context, song: Song): Boolean

    suspend fun clearAll(context: Context): Boolean

    /** Drops favorites whose song no longer exists. */
    suspend fun cleanMissing(context: Context): Boolean
}
