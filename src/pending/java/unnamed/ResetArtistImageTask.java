package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.MediaStore;

import java.io.File;

import player.phonograph.foundation.mediastore.MediastoreUrisKt;

public final class ResetArtistImageTask extends SuspendLambda implements Function2 {

    public final TaskHost cache;

    public final long artistId;

    public final String artistName;

    public final Context context;

    public ResetArtistImageTask(TaskHost taskHost, long j, String str, Context context, CoroutineContinuation continuation) {
        super(2, continuation);
        this.cache = taskHost;
        this.artistId = j;
        this.artistName = str;
        this.context = context;
    }

    @Override
    public final CoroutineContinuation create(CoroutineContinuation continuation, Object obj) {
        return new ResetArtistImageTask(this.cache, this.artistId, this.artistName, this.context, continuation);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // Runs a fresh copy right away and discards what invokeSuspend returns, so the result is
        // always Unit.
        ResetArtistImageTask task = (ResetArtistImageTask) create((CoroutineContinuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure carried in the resumed value is rethrown before any file work.
        CoroutineResults.throwOnFailure(obj);
        try {
            // The same name keys both the cached file and the preference flag, so both refer to
            // one artist.
            String artistFileName = TaskHost.artworkFileName(this.artistName, this.artistId);
            // The result of delete is ignored, so the flag is cleared even when no file existed.
            new File((File) this.cache.secondary, artistFileName).delete();
            String artistFileName2 = TaskHost.artworkFileName(this.artistName, this.artistId);
            ((SharedPreferences) this.cache.primary).edit().putBoolean(artistFileName2, false).apply();
            ContentResolver contentResolver = this.context.getContentResolver();
            LazyRef uris = MediastoreUrisKt.uris;
            // Tells observers of the external artists URI that artist data changed.
            contentResolver.notifyChange(MediaStore.Audio.Artists.getContentUri("external"), null);
        } catch (Exception e) {
            e.printStackTrace();
            ArrayUtils.showCrashDialog(this.context, "CustomArtistImageStore", "Failed to reset xustom artist image of".concat(this.artistName), e, 16);
        }
        return Unit.INSTANCE;
    }
}
