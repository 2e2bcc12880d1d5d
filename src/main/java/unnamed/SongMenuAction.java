/*
 * A callback bound to one song whose branch is picked by kind. Kinds 0 and 1 take a MenuItem, play
 * or queue the song through SongMenuHelper and return true. Every other kind fills a
 * MediaDescriptionBuilder from the song's fields and returns Unit.
 */
package unnamed;

import android.content.ContentUris;
import android.net.Uri;
import android.view.MenuItem;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import player.phonograph.foundation.mediastore.MediastoreUrisKt;
import player.phonograph.model.Song;

public final class SongMenuAction implements Function1 {
    public final int kind;
    public final Song song;

    public SongMenuAction(Song song, int kind) {
        this.kind = kind;
        this.song = song;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        Song song = this.song;
        // Kinds outside 0 and 1, negative ones included, all reach the builder branch.
        switch (kind) {
            case 0:
                {
                    ((MenuItem) object).getClass();
                    SongMenuHelper.playSong(song);
                    return Boolean.TRUE;
                }
            case 1:
                {
                    ((MenuItem) object).getClass();
                    SongMenuHelper.queueSong(song);
                    return Boolean.TRUE;
                }
            default:
                {
                    MediaDescriptionBuilder builder = (MediaDescriptionBuilder) object;
                    builder.getClass();
                    builder.title = song.title;
                    builder.subtitle = song.albumName;
                    builder.description = song.artistName;
                    long albumId = song.albumId;
                    // The album id becomes the last path segment, e.g. album 42 yields the
                    // album-art URI followed by /42.
                    builder.iconUri = ContentUris.withAppendedId(MediastoreUrisKt.albumArtUri.getValue(), albumId);
                    SongQuery defaultQuery = SongQuery.DEFAULT;
                    long id = song.id;
                    // The media id is encoded from the two segments SONGS and the decimal song id,
                    // e.g. id 7 gives SONGS and 7.
                    builder.mediaId = new SongQuery(Arrays.asList(new String[]{"SONGS", String.valueOf(id)}), null).encode();
                    return Unit.INSTANCE;
                }
        }
    }
}
