package unnamed

import android.content.Context
import android.os.Bundle
import player.phonograph.model.PlayRequest
import player.phonograph.model.PlayRequest.SongsRequest
import player.phonograph.model.repo.loader.ISongs

/** The media session's play from search (a voice request such as "play ... on" the app). */
object MediaSearch {

    /** The songs whose title holds [query], from the first; an empty query plays the whole library; none, the empty request. */
    suspend fun songsRequest(context: Context, query: String, extras: Bundle): PlayRequest {
        val songs = if (query.isBlank()) (SongsDelegate.INSTANCE as ISongs).all(context)
        else (SongsDelegate.INSTANCE as ISongs).searchByTitle(context, query)
        return if (songs.isEmpty()) PlayRequest.EmptyRequest else SongsRequest(songs, 0)
    }
}
