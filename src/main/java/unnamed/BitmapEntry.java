/*
 * Immutable holder that pairs a bitmap with a metadata map and an integer version, all three set
 * once by the constructor.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapEntry {
  public final Bitmap bitmap;
  public final Map metadata;
  public final int version;

  public BitmapEntry(Bitmap bitmap, Map metadata, int version) {
    this.bitmap = bitmap;
    this.metadata = metadata;
    this.version = version;
  }
}
