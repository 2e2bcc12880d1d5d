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
 * The menu of an album, artist or genre row, on the row's songs as [fetcher] reads them when an
 * entry is chosen: the first commit's [MenuActionHandler2] runs play, shuffle ([shuffleLabel]),
 * play next and add to playlist, and fills the "more" submenu (delete from device); add to playing
 * queue, which it lacks, goes to [playSongs].
 */
class CollectionMenu<I>(
    @StringRes private val shuffleLabel: Int,
    private val fetcher: SongsFetcher,
) {
    fun populate(menu: Menu, activity: FragmentActivity, item: I) {
        fun add(id: Int, @StringRes label: Int, kind: Int) =
            menu.add(Menu.NONE, id, Menu.NONE, label).setOnMenuItemClickListener(ClickAction(3, MenuActionHandler2(activity, fetcher, activity, item, kind)))
        add(R.id.action_play, R.string.action_play, 2)
        add(R.id.action_shuffle, shuffleLabel, 3)
        add(R.id.action_play_next, R.string.action_play_next, 4)
        menu.add(Menu.NONE, R.id.action_add_to_playing_queue, Menu.NONE, R.string.action_add_to_playing_queue).setOnMenuItemClickListener {
            val context = activity.applicationContext
            activity.lifecycleScope.launch { playSongs(activity, withContext(Dispatchers.IO) { fetcher.fetchSongs(context, item) }, 3) }
            true
        }
        add(R.id.action_add_to_playlist, R.string.action_add_to_playlist, 1)
        val more = menu.addSubMenu(R.string.action_more)
        MenuActionHandler2(activity, fetcher, activity, item, 0).invoke(MenuEvent(more, DrawerMenuBuilder(more, activity)))
    }

    companion object {
        @JvmField
        val ALBUM = CollectionMenu<Album>(R.string.action_shuffle_album, SongCollectionKind.ALBUM)

        @JvmField
        val ARTIST = CollectionMenu<Artist>(R.string.action_shuffle_artist, SongCollectionKind.ARTIST)

        @JvmField
        val GENRE = CollectionMenu<Genre>(R.string.action_shuffle_all, SongCollectionKind.GENRE)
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
