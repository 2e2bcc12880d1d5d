/*
 * Builds images for one ImageSource and keeps its own ResourceHolder as the cache store that the
 * base factory reads through getCacheStore.
 */
package unnamed;

import android.content.Context;

import player.phonograph.model.coil.ImageSource;

public final class ImageCacheFactory extends ImageSourceFactory {
    public final ResourceHolder cacheStore;

    public ImageCacheFactory(Context context, ImageSource imageSource) {
        super(imageSource);
        context.getClass();
        imageSource.getClass();
        // The holder gets the application context rather than the passed one, so it does not keep
        // a short-lived context alive.
        this.cacheStore = new ResourceHolder(context.getApplicationContext(), 2);
    }

    @Override
    public final ResourceHolder getCacheStore() {
        return this.cacheStore;
    }
}
