/*
 * Image-loading helpers: a quiet close, MIME type lookup from a URL's file extension, one
 * RequestManager per view kept in the view's tag, a check for Android asset URIs, and conversion
 * of a dimension to pixels. The class also holds shared constants for allowed bitmap configs, the
 * hardware config and an empty Headers value.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;

import java.io.Closeable;
import java.util.ArrayList;

import player.phonograph.plus.R;

public abstract class ImageUtils {

   public static final Bitmap.Config[] ALLOWED_CONFIGS = {Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};
   public static final Bitmap.Config HARDWARE_CONFIG = Bitmap.Config.HARDWARE;
   public static final Headers EMPTY_STRINGS;

   public static final void closeQuietly(Closeable closeable) {
      try {
         // Checked exceptions from close are swallowed, but runtime exceptions are rethrown so
         // programming errors still surface.
         closeable.close();
      } catch (RuntimeException e) {
         throw e;
      } catch (Exception e) {
      }

   }

   public static final String getMimeType(MimeTypeMap map, String url) {
      if (url != null && !StringUtils.isBlank(url)) {
         // drop fragment and query, then take the extension of the last path segment
         String path = StringUtils.beforeFirst(StringUtils.beforeFirst(url, '#'), '?');
         return map.getMimeTypeFromExtension(StringUtils.afterLast('.', StringUtils.afterLast('/', path, path), ""));
      } else {
         return null;
      }
   }

   public static final RequestManager getRequestManager(View view) {
      Object tag = view.getTag(R.id.coil_request_manager);
      RequestManager manager = null;
      RequestManager current;
      if (tag instanceof RequestManager) {
         current = (RequestManager) tag;
      } else {
         current = null;
      }

      // The tag is read once without a lock and again under the view's monitor, so concurrent
      // callers create and register at most one manager per view.
      if (current == null) {
         synchronized (view) {
            Object latest = view.getTag(R.id.coil_request_manager);
            if (latest instanceof RequestManager) {
               manager = (RequestManager) latest;
            }

            if (manager == null) {
               manager = new RequestManager(view);
               // The manager is registered as an attach-state listener before it is published in
               // the tag.
               view.addOnAttachStateChangeListener(manager);
               view.setTag(R.id.coil_request_manager, manager);
            }
         }
         return manager;
      } else {
         return current;
      }
   }

   public static final boolean isAndroidAsset(Uri uri) {
      return ObjectUtils.areEqual(uri.getScheme(), "file") && ObjectUtils.areEqual((String) CollectionUtils.firstOrNull(uri.getPathSegments()), "android_asset");
   }

   public static final int resolveDimension(DrawableUtils dimension, Scale scale) {
      if (dimension instanceof PixelSize) {
         return ((PixelSize) dimension).px;
      } else {
         // A non-pixel dimension takes its value from the scale: Integer.MIN_VALUE or
         // Integer.MAX_VALUE. A scale that matches neither is reported and gives 0.
         switch (EnumMappings.$EnumSwitchMapping$2[scale.ordinal()]) {
            case 1:
               return Integer.MIN_VALUE;
            case 2:
               return Integer.MAX_VALUE;
            default:
               Logger2.noWhenBranchMatched();
               return 0;
         }
      }
   }

   static {
      // The list with capacity 20 is empty, so Headers receives a zero-length array.
      ArrayList list = new ArrayList<>(20);
      EMPTY_STRINGS = new Headers((String[]) list.toArray(new String[0]));
   }
}
