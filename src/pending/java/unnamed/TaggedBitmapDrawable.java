/*
 * Extends BitmapDrawable so the drawable also holds a BitmapInfo next to its bitmap. NONE is a
 * constant 0.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class TaggedBitmapDrawable extends BitmapDrawable {
    public static final int NONE;
    public final BitmapInfo info;

    static {
        NONE = 0;
    }

    public TaggedBitmapDrawable(Resources resources, Bitmap bitmap, BitmapInfo info) {
        super(resources, bitmap);
        this.info = info;
    }
}
