package unnamed;

import android.os.Build;
import android.util.LruCache;

import java.util.LinkedHashMap;

import coil.ImageLoader;
import coil.request.Disposable;
import coil.transform.Transformation;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function2;

import player.phonograph.model.Song;
import player.phonograph.service.MusicService;

/**
 * Loads artwork for a song and caches the result per song id.
 */
public final class ArtworkLoader {

    public final MusicService service;

    public final ContentUriHolder lazyDecoder;

    public final LruCache cache;

    public final ImageLoader imageLoader;

    public final ContentUriHolder lazyFallback;

    public ArtworkLoader(MusicService musicService) {
        this.service = musicService;
        // Holds at most 4 results; the least recently used one is evicted first.
        this.cache = new LruCache<>(4);
        this.imageLoader = ComposerSlotKeys.createImageLoader(musicService);
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;
        // Both are built on first use without synchronization, so that first use must happen on
        // one thread.
        this.lazyDecoder = FloatLerp.lazy(lazyThreadSafetyMode, new ArtworkLazyInit(this, 0));
        this.lazyFallback = FloatLerp.lazy(lazyThreadSafetyMode, new ArtworkLazyInit(this, 1));
    }

    public final Disposable load(Song song, Function2 function2) {
        // Throws on a null song.
        song.getClass();
        Long valueOf = Long.valueOf(song.id);
        LruCache lruCache = this.cache;
        TwoArgEntry twoArgEntry = (TwoArgEntry) lruCache.get(valueOf);
        // On a cache hit the callback runs synchronously and null is returned, so callers must
        // accept a null disposable.
        if (twoArgEntry != null) {
            function2.invoke(twoArgEntry.first, twoArgEntry.second);
            return null;
        }
        MusicService musicService = this.service;
        ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(musicService);
        imageRequestBuilder.data = song;
        // Only below API 28 is the fallback transformation applied.
        if (Build.VERSION.SDK_INT < 28) {
            Transformation transformation = (Transformation) this.lazyFallback.getValue();
            imageRequestBuilder.transformation = new TransformationWrapper(transformation);
            imageRequestBuilder.resetResolved();
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Boolean bool = Boolean.TRUE;
        // The palette extra is set to true on every request.
        linkedHashMap.put("palette", new PaletteEntry(bool, bool.toString()));
        imageRequestBuilder.extras = new MigrationContainer(new ExtraParams(UiHelpers2.unmodifiableMapOf(linkedHashMap)));
        imageRequestBuilder.target = new RequestTarget(ServiceContexts.contextOf(musicService), null, new CoverLoadedCallback(this, song, function2), null, 26);
        imageRequestBuilder.resetResolved();
        return this.imageLoader.enqueue(imageRequestBuilder.build());
    }
}
