package unnamed

import android.content.Context
import android.content.res.Resources
import android.support.v4.media.MediaBrowserCompat.MediaItem
import player.phonograph.model.PlayRequest
import player.phonograph.model.Song
import player.phonograph.plus.R

/** The items that a media browser is shown under one node of the tree. */
typealias MediaItemList = List<MediaItem>

/**
 * A node of the media browser's tree (Android Auto and other media browsers), found by its media
 * id through [MediaPath.parse]: the items listed under it ([provideEmptyList]) and what playing it
 * plays ([provideEmptyRequest]). A node without either lists nothing and plays nothing.
 */
abstract class AppUtils {

    open suspend fun provideEmptyList(context: Context): MediaItemList = emptyList()

    open suspend fun provideEmptyRequest(context: Context): PlayRequest? = null

    /** What playing this node plays (the session's play from media id). */
    suspend fun playRequest(context: Context): PlayRequest = provideEmptyRequest(context) ?: PlayRequest.EmptyRequest

    /** A playable item of [song], described by [SongMenuAction]'s media description branch. */
    fun createSongMediaItem(song: Song): MediaItem =
        MediaItem(MediaDescriptionBuilder().also { SongMenuAction(song, 2).invoke(it) }.build(), MediaItem.FLAG_PLAYABLE)

    /** A "Play" item whose media id is [label] (it plays the whole list), then [items]. */
    fun buildPlayAllItems(resources: Resources, label: String, items: List<MediaItem>): MediaItemList {
        val playAll = MediaDescriptionBuilder().apply {
            mediaId = label
            title = resources.getString(R.string.action_play)
        }
        return listOf(MediaItem(playAll.build(), MediaItem.FLAG_PLAYABLE)) + items
    }
}
