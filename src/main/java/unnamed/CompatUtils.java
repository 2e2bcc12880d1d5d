/*
 * Static wrappers over Android's class-typed accessors for intent extras and bundle entries, plus
 * factories for resolve flags, BoringLayout measurement and layout, EditorBoundsInfo builders and
 * back callbacks. Each getter pairs a fixed key with one element class, so the caller must use the
 * getter that matches the class stored under that key. Keys are case-sensitive: "playlists" and
 * "playlist" are different entries, and so are "songs" and "SONGS". The "data" key is read as an
 * Album, Song or Artist depending on the getter called.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import player.phonograph.model.Album;
import player.phonograph.model.Artist;
import player.phonograph.model.Song;
import player.phonograph.model.playlist.Playlist;

public abstract class CompatUtils {

    public static ArrayList getPlaylistList (Intent intent) {
        return intent.getParcelableArrayListExtra("playlists", Playlist.class);
    }

    public static Object getAlbumData (Bundle arguments) {
        return arguments.getParcelable("data", Album.class);
    }

    public static ArrayList getPlaylistExtra (Intent intent) {
        return intent.getParcelableArrayListExtra("playlist", Playlist.class);
    }

    public static Object getSongData (Bundle arguments) {
        return arguments.getParcelable("data", Song.class);
    }

    public static PackageManager.ResolveInfoFlags createResolveInfoFlags () {
        // No flags are set, so the query runs with a flag value of zero.
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static BoringLayout.Metrics createBoringMetrics (CharSequence str, TextPaint paint, TextDirectionHeuristic dir) {
        // Passing null metrics makes isBoring allocate new ones. A null result means the text
        // cannot use a BoringLayout, so only a non-null result should reach createBoringLayout.
        return BoringLayout.isBoring(str, paint, dir, true, null);
    }

    public static BoringLayout createBoringLayout (
            CharSequence str, TextPaint paint,
            int outerWidth, Layout.Alignment align,
            BoringLayout.Metrics metrics, boolean includePad,
            TextUtils.TruncateAt ellipsize, int ellipsizedWidth
    ) {
        // Line spacing is fixed at multiplier 1.0 and extra 0.0. The final true turns on fallback
        // line spacing, matching the measurement in createBoringMetrics.
        return new BoringLayout(
                str, paint,
                outerWidth, align,
                1.0f, 0.0f,
                metrics, includePad,
                ellipsize, ellipsizedWidth, true);
    }

    public static EditorBoundsInfo.Builder createEditorBoundsInfoBuilder () {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback toBackCallback (Object callback) {
        // This is an unchecked cast: any object that is not an OnBackInvokedCallback throws
        // ClassCastException.
        return (OnBackInvokedCallback) callback;
    }

    public static Serializable getPermissionMap (Bundle args) {
        return args.getSerializable("permissionMap", HashMap.class);
    }

    public static Object getPlayerStyle (Bundle savedInstanceState) {
        return savedInstanceState.getParcelable("player_style", NowPlayingScreenStyle.class);
    }

    public static ArrayList getSongsExtra (Intent intent) {
        return intent.getParcelableArrayListExtra("songs", Song.class);
    }

    public static ArrayList getSongsList (Bundle args) {
        return args.getParcelableArrayList("SONGS", Song.class);
    }

    public static void registerBackCallback (OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // PRIORITY_OVERLAY puts this callback ahead of callbacks registered at the default
        // priority.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static Object getArtistData (Bundle arguments) {
        return arguments.getParcelable("data", Artist.class);
    }
}
