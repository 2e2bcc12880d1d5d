/*
 * Song queries a loader answers, each suspending and taking a Context; lookups of one song by id
 * or path return a nullable Song, while the other queries return lists.
 */
package player.phonograph.model.repo.loader

import android.content.Context
import player.phonograph.model.Song
import unnamed.SortMode

interface ISongs {

    suspend fun all(context: Context): List<Song>

    /**
     * Same set as the overload without a sort mode, but ordered by [sortMode].
     */
    suspend fun all(context: Context, sortMode: SortMode): List<Song>

    suspend fun id(context: Context, id: Long): Song?

    suspend fun path(context: Context, path: String, withId: Boolean): Song?

    suspend fun artist(context: Context, id: Long): List<Song>

    suspend fun album(context: Context, id: Long): List<Song>

    /** Songs whose path contains [pathFrag]. */
    suspend fun searchByPath(context: Context, pathFrag: String): List<Song>

    /** Songs whose title contains [keywords]. */
    suspend fun searchByTitle(context: Context, keywords: String): List<Song>

    /** Songs added after [timestampSecond], newest first. */
    suspend fun since(context: Context, timestampSecond: Long, isMillisecond: Boolean): List<Song>
}
