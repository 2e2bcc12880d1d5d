/*
 * Coroutine body that clears an artist's custom image. It deletes the image file from the store's
 * secondary directory, stores false under the same file name in the store's primary preferences,
 * and then notifies observers of the external MediaStore artists URI. create copies the captured
 * store, id, name and context into a fresh instance for each run, and invoke builds one and runs
 * its body at once. An exception from any step is printed and logged instead of propagating, so
 * steps after a failing one are skipped.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.MediaStore;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import player.phonograph.foundation.mediastore.MediastoreUrisKt;

public final class ResetArtistImageTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CustomArtistImageStore cache;

    public final long artistId;

    public final String artistName;

    public final Context context;

    public ResetArtistImageTask(CustomArtistImageStore taskHost, long j, String str, Context context, Continuation continuation) {
        super(2, continuation);
        this.cache = taskHost;
        this.artistId = j;
        this.artistName = str;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetArtistImageTask(this.cache, this.artistId, this.artistName, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        ResetArtistImageTask task = (ResetArtistImageTask) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is ignored and Unit is returned directly.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        try {
            String artistFileName = CustomArtistImageStore.artworkFileName(this.artistName, this.artistId);
            // File.delete returns false rather than throwing when the file is absent, so an artist
            // without a custom image still reaches the preference and notify steps.
            new File(this.cache.secondary, artistFileName).delete();
            String artistFileName2 = CustomArtistImageStore.artworkFileName(this.artistName, this.artistId);
            // The preference key is the same computed file name used for the deleted file, which
            // keeps the flag and the file paired per artist.
            this.cache.primary.edit().putBoolean(artistFileName2, false).apply();
            ContentResolver contentResolver = this.context.getContentResolver();
            kotlin.Lazy uris = MediastoreUrisKt.uris;
            // Observers of the artists URI are told to reload, so they pick up the cleared image.
            contentResolver.notifyChange(MediaStore.Audio.Artists.getContentUri("external"), null);
        } catch (Exception e) {
            e.printStackTrace();
            QueueSongHelper.logError(this.context, "CustomArtistImageStore", "Failed to reset xustom artist image of".concat(this.artistName), e);
        }
        return Unit.INSTANCE;
    }
}
