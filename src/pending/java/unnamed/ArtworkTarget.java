/*
 * Connects an image load to ArtworkPainter: size suspends until the painter's size flow yields its
 * first value, and onStart moves the painter into a LoadingState showing the start drawable. The
 * error and success callbacks do nothing here.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class ArtworkTarget implements SizeSource, DrawableTarget {

    public final ArtworkPainter host;

    public ArtworkTarget(ArtworkPainter host) {
        this.host = host;
    }

    @Override
    public Object size(SuspendContinuation continuation) {
        gw4 artworkFlow = host.sizeFlow;
        return ComposeHelpers.firstOrDefault(new SuspendFlowAdapter(artworkFlow, 1), continuation);
    }

    @Override // unnamed.DrawableTarget
    public void onStart(Drawable drawable) {
        ArtworkPainter host = this.host;
        // A null drawable gives a LoadingState with null artwork instead of being converted.
        ImageResource artwork = drawable != null ? host.toPainter(drawable) : null;

        host.updateState(new LoadingState(artwork));
    }

    @Override // unnamed.DrawableTarget
    public void onError(Drawable drawable) {
    }

    @Override // unnamed.DrawableTarget
    public void onSuccess(Drawable drawable) {
    }
}
