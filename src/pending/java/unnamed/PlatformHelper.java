/*
 * Each method makes exactly one platform call and keeps no state of its own.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.textclassifier.TextSelection;

/*
 * Static wrappers around platform font, text shaping, scroll capture and text selection APIs.
 */
public abstract class PlatformHelper
{
   public static Font.Builder newFontBuilder(Font font) {
      return new Font.Builder(font);
   }

   public static Font fontOf(PositionedGlyphs glyphs) {
      // Reads the font of glyph index 0, so glyphs must hold at least one glyph.
      return glyphs.getFont(0);
   }

   public static PositionedGlyphs shapeSpace(Paint paint) {
      // Shapes the single space character: start 0 and count 1, context 0 and 1, offsets 0 and 0,
      // left to right, using the paint's font settings.
      return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0f, 0f, false, paint);
   }

   public static ScrollCaptureTarget createScrollTarget(
         AndroidOwner composeView,
         Rect localVisibleRect,
         Point scrollBounds,
         ScrollCaptureCallback callback
   )
   {
      // The Point argument fills the positionInWindow slot of ScrollCaptureTarget, and the view is
      // the capture target.
      return new ScrollCaptureTarget(
            composeView, localVisibleRect, scrollBounds, callback
      );
   }

   public static void setIncludeClassification(TextSelection.Request.Builder builder) {
      // Asks the selection request to also return a TextClassification for the selected text.
      builder.setIncludeTextClassification(true);
   }
}
