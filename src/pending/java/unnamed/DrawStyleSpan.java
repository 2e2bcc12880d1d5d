/*
 * A text span that switches a TextPaint between fill and stroke drawing according to its style
 * value. A FillStyle value selects plain fill. A StrokeStyle value copies its width and miter onto
 * the paint and maps its integer join and cap codes to Paint enums. Any other value is reported
 * through Logger2 and leaves the paint unchanged. Implementing UpdateAppearance marks the span as
 * changing appearance only.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class DrawStyleSpan extends CharacterStyle implements UpdateAppearance {
   public final DrawableUtils color;

   public DrawStyleSpan(DrawableUtils color) {
      this.color = color;
   }

   @Override
   public final void updateDrawState(TextPaint tp) {
      // A null paint is ignored.
      if (tp != null) {
         if (ObjectUtils.areEqual(this.color, FillStyle.INSTANCE)) {
            tp.setStyle(Paint.Style.FILL);
         } else if (this.color instanceof StrokeStyle) {
            tp.setStyle(Paint.Style.STROKE);
            StrokeStyle stroke = (StrokeStyle) this.color;
            tp.setStrokeWidth(stroke.width);
            tp.setStrokeMiter(stroke.miter);
            Paint.Join join;
            // Join codes 0, 1 and 2 map to miter, round and bevel, and any other code falls back
            // to miter; the cap codes below follow the same pattern with butt, round and square.
            switch (stroke.join) {
               case 0:
                  join = Paint.Join.MITER;
                  break;
               case 1:
                  join = Paint.Join.ROUND;
                  break;
               case 2:
                  join = Paint.Join.BEVEL;
                  break;
               default:
                  join = Paint.Join.MITER;
            }

            tp.setStrokeJoin(join);
            Paint.Cap cap;
            switch (stroke.cap) {
               case 0:
                  cap = Paint.Cap.BUTT;
                  break;
               case 1:
                  cap = Paint.Cap.ROUND;
                  break;
               case 2:
                  cap = Paint.Cap.SQUARE;
                  break;
               default:
                  cap = Paint.Cap.BUTT;
            }

            tp.setStrokeCap(cap);
            // Clears any path effect, such as dashes, left on the paint, so the stroke uses only
            // the settings above.
            tp.setPathEffect(null);
         } else {
            Logger2.noWhenBranchMatched();
         }
      }
   }
}
