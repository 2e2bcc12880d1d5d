/*
 * Picks how the songs of a collection are obtained from an integer kind, with four static
 * instances for kinds 0 to 3. fetchSongs casts its argument to the type that matches the kind.
 * Kinds 0, 1 and 2 suspend through withContext and hand the work to AlbumSongsCoroutine,
 * ArtistSongsLoader or GenreSongsLoader. Every other kind returns SongCollection.getSongs()
 * directly.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import player.phonograph.model.Album;
import player.phonograph.model.Artist;
import player.phonograph.model.Genre;
import player.phonograph.model.SongCollection;

public final class SongCollectionKind extends SongsFetcher {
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

    /**
     * Read only by fetchSongs: 0 is Album, 1 is Artist, 2 is Genre, and any other value is
     * SongCollection.
     */
    public final int kind;

    public SongCollectionKind(int i) {
        super();
        this.kind = i;
    }

    @Override
    public final Object fetchSongs(Context context, Object obj, Continuation callback) {
        switch (this.kind) {
            case 0: {
                Album album = (Album) obj;
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // Album, artist and genre songs are loaded through withContext on the IO dispatcher,
                // with the given callback.
                return BuildersKt.withContext(dispatcher, new AlbumSongsCoroutine(context, album, 0), callback);
            }
            case 1: {
                Artist artist = (Artist) obj;
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                return BuildersKt.withContext(dispatcher, new ArtistSongsLoader(context, artist, 0), callback);
            }
            case 2: {
                Genre genre = (Genre) obj;
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                return BuildersKt.withContext(dispatcher, new GenreSongsLoader(context, genre), callback);
            }
            // SONGS (3) and any unlisted kind end here, with no dispatcher switch and without
            // using callback.
            default:
                SongCollection songCollection = (SongCollection) obj;
                return songCollection.getSongs();
        }
    }
}
