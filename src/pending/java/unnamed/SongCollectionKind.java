package unnamed;

import android.content.Context;

import player.phonograph.model.Album;
import player.phonograph.model.Artist;
import player.phonograph.model.Genre;
import player.phonograph.model.SongCollection;

/**
 * One shared instance per collection type. The kind field picks how fetchSongs loads songs, and
 * obj must be of the matching model type or the cast throws.
 */
public final class SongCollectionKind extends MutableStateFactory {
    public static final SongCollectionKind ALBUM;
    public static final SongCollectionKind ARTIST;
    public static final SongCollectionKind GENRE;
    public static final SongCollectionKind SONGS;

    static {
        ALBUM = new SongCollectionKind(0);
        ARTIST = new SongCollectionKind(1);
        GENRE = new SongCollectionKind(2);
        SONGS = new SongCollectionKind(3);
    }

    public final int kind;

    public SongCollectionKind(int i) {
        super();
        this.kind = i;
    }

    @Override
    public final Object fetchSongs(Context context, Object obj, SuspendCallback callback) {
        switch (this.kind) {
            case 0: {
                Album album = (Album) obj;
                TaskDispatcher dispatcher = DispatcherSet.primary;
                // Album, artist and genre songs are loaded through CoroutineRunner on the shared
                // scope, with the given callback.
                return CoroutineRunner.runWithContext(DefaultScope.shared, new AlbumSongsCoroutine(context, album, null, 0), callback);
            }
            case 1: {
                Artist artist = (Artist) obj;
                TaskDispatcher dispatcher = DispatcherSet.primary;
                return CoroutineRunner.runWithContext(DefaultScope.shared, new ArtistSongsLoader(context, artist, null, 0), callback);
            }
            case 2: {
                Genre genre = (Genre) obj;
                TaskDispatcher dispatcher = DispatcherSet.primary;
                return CoroutineRunner.runWithContext(DefaultScope.shared, new GenreSongsLoader(context, genre, null, 0), callback);
            }
            default:
                // A SongCollection already holds its songs, so they are returned without starting
                // a coroutine.
                SongCollection songCollection = (SongCollection) obj;
                return songCollection.getSongs();
        }
    }
}
