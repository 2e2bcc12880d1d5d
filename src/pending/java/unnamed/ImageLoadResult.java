/*
 * Immutable image-load result carrying an optional drawable, a load state and a throwable. It has
 * value-based equality and hashing across all three.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class ImageLoadResult extends LoadResult {
    public final Drawable drawable;
    public final LoadState state;
    public final Throwable throwable;

    public ImageLoadResult(Drawable drawable, LoadState state, Throwable throwable) {
        this.drawable = drawable;
        this.state = state;
        this.throwable = throwable;
    }


    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final LoadState getState() {
        return this.state;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageLoadResult)) return false;

        ImageLoadResult other = (ImageLoadResult) o;

        // Drawable and state are compared null-tolerantly through ArrayUtils.areEqual. The
        // throwable is compared with equals directly, so it must be non-null.
        if (!ArrayUtils.areEqual(this.drawable, other.drawable)) return false;
        if (!ArrayUtils.areEqual(this.state, other.state)) return false;
        if (!this.throwable.equals(other.throwable)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // A null drawable hashes to 0. With drawable 0, state 2 and throwable 5 the result is
        // (0*31+2)*31+5 = 67.
        int thisDrawableHashCode = this.drawable != null ? this.drawable.hashCode() : 0;
        int thisStateHashCode = this.state.hashCode();
        int throwableHashCode = this.throwable.hashCode();
        return (((thisDrawableHashCode * 31) + thisStateHashCode) * 31) + throwableHashCode;
    }
}
