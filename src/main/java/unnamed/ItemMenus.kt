package unnamed

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.phonograph.App
import player.phonograph.model.Album
import player.phonograph.model.Artist
import player.phonograph.model.Genre
import player.phonograph.model.Song
import player.phonograph.model.playlist.Playlist
import player.phonograph.model.playlist.VirtualPlaylistLocation
import player.phonograph.ui.modules.album.AlbumDetailActivity
import player.phonograph.ui.modules.artist.ArtistDetailActivity
import player.phonograph.ui.modules.playlist.dialogs.AddToPlaylistDialogActivity
import player.phonograph.ui.modules.tag.TagBrowserActivity
import player.phonograph.model.repo.loader.ISongs
import player.phonograph.plus.R
import kotlin.random.Random

/** [SongMenuItemAction]'s scope for its background work: the activity's lifecycle, else the app's. */
fun coroutineScopeOf(context: Context): CoroutineScope =
    (context as? LifecycleOwner)?.lifecycleScope ?: (context.applicationContext as? App)?.appScope ?: CoroutineScope(Dispatchers.Main)

/** [SongMenuItemAction]'s "go to artist": the song's artist's screen. */
fun runSongTask(context: Context, song: Song) = context.startActivity(ArtistDetailActivity.launchIntent(context, song.artistId))

/** [SongMenuItemAction]'s "go to album". */
fun goToAlbumDetail(context: Context, albumId: Long) = context.startActivity(AlbumDetailActivity.launchIntent(context, albumId))

/** [SongMenuItemAction]'s "add to playlist": [songs] offered to the playlists ([addToPlaylist]). */
fun collectSongsInLifecycle(context: Context, songs: List<Song>): Boolean {
    if (context is FragmentActivity) addToPlaylist(context, songs)
    return true
}

/** Plays [songs] shuffled, from a random one; false when there is nothing to play. */
fun playShuffled(songs: List<Song>): Boolean =
    songs.isNotEmpty() && MusicPlayerRemote.playNow(songs, Random.nextInt(songs.size), shuffle = true)

/** Plays all songs of the library shuffled (the drawer's "Shuffle all"). */
suspend fun shuffleAll(context: Context): Boolean {
    val songs = withContext(Dispatchers.IO) { (SongsDelegate.INSTANCE as ISongs).all(context.applicationContext) }
    return playShuffled(songs)
}

/** The drawer's "Shuffle all" click: runs [onClick] (closes the drawer), then [shuffleAll] in [owner]'s lifecycle. */
fun shuffleAll(onClick: () -> Unit, owner: FragmentActivity, context: Context): Boolean {
    onClick()
    owner.lifecycleScope.launch { shuffleAll(context) }
    return true
}

/**
 * A song row's menu, as the first commit's [SongMenuBinder] adds it: play next, add to playing
 * queue, add to playlist, go to album, go to artist, details (the tag browser); then the "more"
 * submenu ([SongMenuHelper.moreEntries]): share, tag editor, set as ringtone, add to blacklist, delete.
 */
object SongMenu {
    fun populate(menu: Menu, activity: FragmentActivity, song: Song) = SongMenuBinder().addSongMenuItems(menu, activity, song)
}

/**
 * The menu of an album, artist or genre row: play, shuffle ([shuffleLabel]), play next, add to
 * playing queue and add to playlist, each on the row's songs, read by [songs] when the entry is
 * chosen and handed to [playSongs]; or, where [click] makes one for the entry's [playSongs] kind,
 * through the first commit's click handler of that entry.
 */
class CollectionMenu<I>(
    @StringRes private val shuffleLabel: Int,
    private val click: ((FragmentActivity, I, Int) -> ((MenuItem) -> Any?)?)? = null,
    private val songs: suspend (Context, I) -> List<Song>,
) {
    fun populate(menu: Menu, activity: FragmentActivity, item: I) {
        fun add(id: Int, @StringRes label: Int, kind: Int) = menu.add(Menu.NONE, id, Menu.NONE, label).setOnMenuItemClickListener(
            ClickAction(kind, click?.invoke(activity, item, kind) ?: {
                val context = activity.applicationContext
                activity.lifecycleScope.launch { playSongs(activity, withContext(Dispatchers.IO) { songs(context, item) }, kind) }
                true
            })
        )
        add(R.id.action_play, R.string.action_play, 0)
        add(R.id.action_shuffle, shuffleLabel, 1)
        add(R.id.action_play_next, R.string.action_play_next, 2)
        add(R.id.action_add_to_playing_queue, R.string.action_add_to_playing_queue, 3)
        add(R.id.action_add_to_playlist, R.string.action_add_to_playlist, 4)
    }

    companion object {
        /** [AlbumMenuClickHandler]'s codes for [playSongs]' kinds 0 to 4, as [MenuActionMapper] pairs them. */
        private val albumCodes = intArrayOf(5, 4, 2, 7, 1)

        @JvmField
        val ALBUM = CollectionMenu<Album>(R.string.action_shuffle_album, { activity, album, kind ->
            AlbumMenuClickHandler(activity, album, albumCodes[kind])
        }) { context, album ->
            (SongsDelegate.INSTANCE as ISongs).album(context, album.id)
        }

        /** [ArtistMenuListener]'s codes for [playSongs]' kinds 0 to 4, as ArtistActionItem pairs them. */
        private val artistCodes = intArrayOf(7, 5, 0, 6, 2)

        @JvmField
        val ARTIST = CollectionMenu<Artist>(R.string.action_shuffle_artist, { activity, artist, kind ->
            ArtistMenuListener(activity, artist, artistCodes[kind])
        }) { context, artist ->
            (SongsDelegate.INSTANCE as ISongs).artist(context, artist.id)
        }

        /** [GenreAction]'s codes for [playSongs]' kinds 0 to 2, as [GenrePlaybackAction] pairs them. */
        private val genreCodes = intArrayOf(2, 0, 1)

        @JvmField
        val GENRE = CollectionMenu<Genre>(R.string.action_shuffle_all, { activity, genre, kind ->
            if (kind < genreCodes.size) GenreAction(activity, genre, genreCodes[kind]) else null
        }) { context, genre ->
            MusicLibrarySettings.genres(context).songs(context, genre.id)
        }
    }
}

/**
 * The work of a collection's menu entry (a row's or a detail screen's) on its [songs], by [kind]
 * (as the first commit's menu tasks number it): 0 plays them, 1 plays them shuffled, 2 plays them next, 3 adds
 * them to the playing queue, 4 offers them to a playlist.
 */
fun playSongs(activity: ComponentActivity, songs: List<Song>, kind: Int) {
    when (kind) {
        0 -> MusicPlayerRemote.playNow(songs, 0, shuffle = false)
        1 -> playShuffled(songs)
        2 -> MusicPlayerRemote.playNext(songs)
        3 -> MusicPlayerRemote.enqueue(songs)
        else -> addToPlaylist(activity, songs)
    }
}

/**
 * Adds a detail screen's toolbar entry titled [title] under [id]; its icon, show mode and click are
 * as [config], one of the first commit's entry builders ([GenrePlaybackAction]), fills them in.
 */
fun DrawerMenuBuilder.addItem(id: Int, title: String, config: (ActionBuilder) -> Any?): MenuItem = item {
    it.itemId = id
    it.title = title
    config(it)
}

/** The playlists that songs can be added to: database playlists and playlist files. */
suspend fun editablePlaylists(context: Context): List<Playlist> = withContext(Dispatchers.IO) {
    LibraryPageModel.allPlaylists(context).filterNot { it.location is VirtualPlaylistLocation }
}

/** Opens the dialog adding [songs] to a playlist of the library. */
fun addToPlaylist(activity: ComponentActivity, songs: List<Song>) {
    activity.lifecycleScope.launch {
        activity.startActivity(AddToPlaylistDialogActivity.create(activity, songs, editablePlaylists(activity.applicationContext)))
    }
}

/**
 * A playlist's menu (its rows' and its screen's), as the first commit's playlist menu entries build
 * it: [PlaylistMenuAction]'s play, shuffle, play next, add to playing queue, add to playlist and
 * rename (not for smart playlists); delete (clear for smart playlists) and pin or unpin
 * ([PlaylistPinMenuAction]); save as an M3U file ([PlaylistActionItem]).
 */
object PlaylistMenu {

    private val ids = intArrayOf(
        R.id.action_play, R.id.action_shuffle, R.id.action_play_next, R.id.action_add_to_playing_queue,
        R.id.action_add_to_playlist, R.id.action_rename,
    )

    fun populate(menu: Menu, activity: FragmentActivity, playlist: Playlist) {
        val context = activity.applicationContext
        val virtual = playlist.location is VirtualPlaylistLocation
        val color = ThemeUtil.iconColor(activity)
        val builder = DrawerMenuBuilder(menu, activity)
        for (mode in 0..(if (virtual) 4 else 5)) {
            builder.item { PlaylistMenuAction(activity, color, activity, playlist, mode).invoke(it); it.itemId = ids[mode] }
        }
        // delete (clear) and pin (unpin) as the first commit's PlaylistPinMenuAction builds them
        builder.item { PlaylistPinMenuAction(playlist, activity, context).invoke(it); it.itemId = R.id.action_delete }
        builder.item { PlaylistPinMenuAction(activity, context, playlist).invoke(it); it.itemId = R.id.action_pin }
        builder.item { PlaylistActionItem(activity, activity, playlist).invoke(it); it.itemId = R.id.action_save_playlist }
    }
}

/**
 * A row's [CollectionMenu] whose entries the first commit's [MenuActionHandler2] runs for an item
 * whose songs [fetcher] reads: play, shuffle, play next and add to playlist; its "more" submenu
 * holds delete from device. Add to playing queue stays [CollectionMenu]'s.
 */
fun <I> CollectionMenu<I>.populate(menu: Menu, activity: FragmentActivity, item: I, fetcher: SongsFetcher) {
    populate(menu, activity, item)
    fun route(id: Int, kind: Int) =
        menu.findItem(id)?.setOnMenuItemClickListener(ClickAction(3, MenuActionHandler2(activity, fetcher, activity, item, kind)))
    route(R.id.action_play, 2)
    route(R.id.action_shuffle, 3)
    route(R.id.action_play_next, 4)
    route(R.id.action_add_to_playlist, 1)
    val more = menu.addSubMenu(R.string.action_more)
    MenuActionHandler2(activity, fetcher, activity, item, 0).invoke(MenuEvent(more, DrawerMenuBuilder(more, activity)))
}
