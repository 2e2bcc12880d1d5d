package player.phonograph.model.repo.loader

import android.content.Context
import player.phonograph.model.Artist

interface IArtists {

    /** A blank [Artist] when the id is unknown. */
    suspend fun id(context: Context, id: Long): Artist

    suspend fun searchByName(context: Context, name: String): List<Artist>
}
