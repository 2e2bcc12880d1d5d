/*
 * A leading-margin span that reserves no width. When drawn on the last line of an ellipsized
 * layout, it shifts the canvas right by that line's left position plus its width.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class EllipsisMarginSpan implements LeadingMarginSpan {
    @Override
    public final int getLeadingMargin(boolean first) {
        return 0;
    }

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int i, int i2, int i3, int i4, int i5, CharSequence charSequence, int startIndex, int endIndex, boolean b, Layout layout) {
        int lineIndex;
        // Acts only when layout and paint are present and the span's start offset falls on the
        // layout's final line.
        if (layout != null && paint != null && (lineIndex = layout.getLineForOffset(startIndex)) == layout.getLineCount() - 1) {
            ThreadLocal threadLocal = TextLocalStorage.threadLocal;

            if (layout.getEllipsisCount(lineIndex) > 0) {
                float padding = ListConverter.lineWidth(layout, lineIndex, paint);
                float startPos = ListConverter.lineLeft(layout, lineIndex, paint);
                float lineWidth = startPos + padding;

                // An offset of 0 would not move the canvas, so the method returns early.
                if (lineWidth == 0.0f) {
                    return;
                }

                canvas.getClass();
                canvas.translate(lineWidth, 0.0f);
            }
        }
    }
}
