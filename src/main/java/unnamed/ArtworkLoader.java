/*
 * Loads a song's cover art through the app's shared Coil image loader and hands the result to a
 * two-argument callback. It first checks a small LRU cache keyed by song id. On a hit, the cached
 * pair goes straight to the callback. On a miss, it builds and enqueues a Coil request whose
 * target is a CoverLoadedCallback bound to this loader, the song and the callback.
 */
package unnamed;

import android.os.Build;
import android.util.LruCache;

import coil.Coil;
import coil.ImageLoader;
import coil.request.Disposable;
import coil.request.ImageRequest;
import coil.transform.Transformation;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import player.phonograph.model.Song;
import player.phonograph.service.MusicService;

public final class ArtworkLoader {

    public final MusicService service;

    public final Lazy lazyDecoder;

    public final LruCache cache;

    public final ImageLoader imageLoader;

    public final Lazy lazyFallback;

    public ArtworkLoader(MusicService musicService) {
        this.service = musicService;
        // Holds at most 4 songs, because LruCache counts each entry as size 1 unless sizeOf is
        // overridden.
        this.cache = new LruCache<>(4);
        this.imageLoader = Coil.imageLoader(musicService);
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;
        // With LazyThreadSafetyMode.NONE the initializers are not synchronized, so both lazies
        // must be read from one thread.
        this.lazyDecoder = LazyKt.lazy(lazyThreadSafetyMode, new ArtworkLazyInit(this, 0));
        this.lazyFallback = LazyKt.lazy(lazyThreadSafetyMode, new ArtworkLazyInit(this, 1));
    }

    /**
     * Returns null on a cache hit, after running the callback synchronously. Otherwise it returns
     * the Disposable of the enqueued request, which the caller can use to cancel it.
     */
    public final Disposable load(Song song, Function2 function2) {
        // Throws NullPointerException for a null song before anything else runs.
        song.getClass();
        Long valueOf = Long.valueOf(song.id);
        LruCache lruCache = this.cache;
        Pair twoArgEntry = (Pair) lruCache.get(valueOf);
        if (twoArgEntry != null) {
            function2.invoke(twoArgEntry.getFirst(), twoArgEntry.getSecond());
            return null;
        }
        MusicService musicService = this.service;
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(musicService);
        imageRequestBuilder.data(song);
        // Only on Android versions below 28 (before P) does the request get the lazily built
        // fallback transformation.
        if (Build.VERSION.SDK_INT < 28) {
            Transformation transformation = (Transformation) this.lazyFallback.getValue();
            imageRequestBuilder.transformations(transformation);
        }
        Boolean bool = Boolean.TRUE;
        // The palette extra is set to true on every request; its colour is read from the pixels.
        imageRequestBuilder.setParameter("palette", bool, bool.toString()).allowHardware(false);
        imageRequestBuilder.target(new CoverLoadedCallback(this, song, function2));
        return this.imageLoader.enqueue(imageRequestBuilder.build());
    }
}
