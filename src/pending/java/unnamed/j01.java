/*
 * Drawing scope contract: abstract draw calls for rectangles, round rectangles, paths, circles,
 * arcs, lines, points and images, plus size and center defaults read from the draw context. The
 * static helpers take a bitmask in which each set bit replaces one parameter with its default
 * before the abstract method is called; which bit maps to which parameter differs from helper to
 * helper. drawBrushLineDefault instead draws directly on the canvas, reusing a stroke paint cached
 * on the canvas scope.
 */
package unnamed;

import android.graphics.Paint;

import java.util.ArrayList;

// Size and offset values are two floats packed into one long.
public interface j01 extends xt0 {

    static void drawColorRoundRectDefault(j01 scope, long color, long topLeft, long size, long cornerRadius, DrawableUtils style, int mask) {
        // Bit 2 zeroes topLeft so the round rectangle starts at the origin; other bits are not
        // read here.
        scope.drawColorRoundRect(color, (mask & 2) != 0 ? 0L : topLeft, size, cornerRadius, style);
    }

    // Subtracts the packed offset from the packed size, component by component.
    static long subtractOffset(long size, long offset) {
        // Width sits in the high 32 bits and height in the low 32; for example, size (100f, 50f)
        // minus offset (10f, 5f) packs (90f, 45f).
        float width = Float.intBitsToFloat((int) (size >> 32)) - Float.intBitsToFloat((int) (offset >> 32));
        float height = Float.intBitsToFloat((int) (size & 0xffffffffL)) - Float.intBitsToFloat((int) (offset & 0xffffffffL));
        // The low word is masked so that sign extension of a negative height's bits cannot
        // overwrite the width bits.
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
    }

    static void drawColorPathDefault(j01 scope, ShapePath path, long color, StyleSpec style, int mask) {
        // Bit 8 replaces the given style with the fill style.
        scope.drawColorPath(path, color, (mask & 8) != 0 ? DrawDefaults.FILL : style);
    }

    static void drawBrushRectDefault(j01 scope, PaintBrush brush, long topLeft, long size, float alpha, DrawableUtils style, ColorFilterSpec colorFilter, int blendMode, int mask) {
        // With bit 4 the size becomes the scope size minus the chosen offset, filling the rest of
        // the area; for example, mask 0x0E on a 200x100 scope draws from (0,0) at 200x100 with
        // alpha 1.
        long offset = (mask & 2) != 0 ? 0L : topLeft;
        scope.drawBrushRect(brush, offset, (mask & 4) != 0 ? subtractOffset(scope.size(), offset) : size, (mask & 8) != 0 ? 1.0f : alpha, (mask & 0x10) != 0 ? DrawDefaults.FILL : style,
                (mask & 0x20) != 0 ? null : colorFilter, (mask & 0x40) != 0 ? 3 : blendMode);
    }

    static void drawImageDefault(j01 scope, ImageSource image, long srcSize, long dstSize, float alpha, ColorFilterSpec colorFilter, int filterQuality, int mask) {
        // The source offset is always 0; bit 0x10 draws at the source size, bit 0x20 uses full
        // alpha and bit 0x200 forces filter quality 1.
        scope.drawImage(image, 0L, srcSize, (mask & 0x10) != 0 ? srcSize : dstSize, (mask & 0x20) != 0 ? 1.0f : alpha, colorFilter, (mask & 0x200) != 0 ? 1 : filterQuality);
    }

    static void drawBrushLineDefault(DelegatingDrawScope drawScope, PaintBrush brush, long start, long end, float strokeWidth, float alpha, int mask) {
        if ((mask & 0x40) != 0) {
            alpha = 1.0f;
        }
        CanvasScope canvasScope = drawScope.drawScope;
        DrawCanvas canvas = canvasScope.drawParams.canvas;
        PaintWrapper paint = canvasScope.strokePaint;
        // The stroke paint is created once with style 1 and cached on the canvas scope, so later
        // lines reuse it.
        if (paint == null) {
            paint = Paints.create();
            paint.setStyle(1);
            canvasScope.strokePaint = paint;
        }
        Paint nativePaint = (Paint) paint.paint;
        // A brush configures the paint from the alpha and the draw size itself; without one, alpha
        // is compared against the native 0 to 255 value scaled to 0 to 1, so 255 reads as 1.0 and
        // matches the default alpha.
        if (brush != null) {
            brush.applyTo(alpha, canvasScope.size(), paint);
        } else if (nativePaint.getAlpha() / 255.0f != alpha) {
            paint.setAlpha(alpha);
        }
        // Each setting below is written only when it differs from the cached paint, which ends
        // with no color filter, blend mode 3, the given width, miter 4, cap 0, join 0 and bitmap
        // filtering on.
        if (!ObjectUtils.areEqual((ColorFilterSpec) paint.colorFilter, null)) {
            paint.setColorFilter(null);
        }
        if (paint.blendMode != 3) {
            paint.setBlendMode(3);
        }
        if (nativePaint.getStrokeWidth() != strokeWidth) {
            paint.setStrokeWidth(strokeWidth);
        }
        if (nativePaint.getStrokeMiter() != 4.0f) {
            nativePaint.setStrokeMiter(4.0f);
        }
        if (paint.strokeCap() != 0) {
            paint.setStrokeCap(0);
        }
        if (paint.strokeJoin() != 0) {
            paint.setStrokeJoin(0);
        }
        if (!nativePaint.isFilterBitmap()) {
            paint.setFilterQuality(1);
        }
        canvas.drawLine(start, end, paint);
    }

    static void drawColorRectDefault(j01 scope, long color, long size, float alpha, int mask) {
        // Always drawn from the origin with the fill style; bit 4 uses the full scope size, bit 8
        // full alpha, and the blend mode is 3 with bit 0x40 and 0 otherwise.
        scope.drawColorRect(color, 0L, (mask & 4) != 0 ? subtractOffset(scope.size(), 0L) : size, (mask & 8) != 0 ? 1.0f : alpha, DrawDefaults.FILL, (mask & 0x40) != 0 ? 3 : 0);
    }

    static void drawCircleDefault(j01 scope, long color, float radius, long center, DrawableUtils style, int mask) {
        // Bit 4 centers the circle in the scope through center(); bit 0x10 forces the fill style.
        scope.drawCircle(color, radius, (mask & 4) != 0 ? scope.center() : center, (mask & 8) != 0 ? 1.0f : 0.5f, (mask & 0x10) != 0 ? DrawDefaults.FILL : style);
    }

    static void drawBrushPathDefault(j01 scope, ShapePath path, PaintBrush brush, float alpha, StyleSpec style, ColorFilterSpec colorFilter, int blendMode, int mask) {
        scope.drawBrushPath(path, brush, (mask & 4) != 0 ? 1.0f : alpha, (mask & 8) != 0 ? DrawDefaults.FILL : style, (mask & 0x10) != 0 ? null : colorFilter,
                (mask & 0x20) != 0 ? 3 : blendMode);
    }

    static void drawBrushRoundRectDefault(DelegatingDrawScope drawScope, PaintBrush brush, long topLeft, long size, long cornerRadius, float alpha, DrawableUtils style, ColorFilterSpec colorFilter, int blendMode, int mask) {
        // Bit 2 zeroes topLeft before bit 4 uses it, so with both bits set the round rectangle
        // covers the whole scope.
        if ((mask & 2) != 0) {
            topLeft = 0L;
        }
        drawScope.drawBrushRoundRect(brush, topLeft, (mask & 4) != 0 ? subtractOffset(drawScope.drawScope.size(), topLeft) : size, cornerRadius, (mask & 0x10) != 0 ? 1.0f : alpha,
                (mask & 0x20) != 0 ? DrawDefaults.FILL : style, (mask & 0x40) != 0 ? null : colorFilter, (mask & 0x80) != 0 ? 3 : blendMode);
    }

    default long center() {
        // Both center and size come from the draw context's packed size.
        return Resources2.center(getDrawContext().size());
    }

    default long size() {
        return getDrawContext().size();
    }

    void drawBrushRect(PaintBrush brush, long topLeft, long size, float alpha, DrawableUtils style, ColorFilterSpec colorFilter, int blendMode);

    void drawBrushPath(ShapePath path, PaintBrush brush, float alpha, DrawableUtils style, ColorFilterSpec colorFilter, int blendMode);

    Store getDrawContext();

    void drawPoints(ArrayList points, long color, float strokeWidth);

    void drawImage(ImageSource image, long srcOffset, long srcSize, long dstSize, float alpha, ColorFilterSpec colorFilter, int filterQuality);

    void drawCircle(long color, float radius, long center, float alpha, DrawableUtils style);

    ba2 getLayoutDirection();

    void drawColorRoundRect(long color, long topLeft, long size, long cornerRadius, DrawableUtils style);

    void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, DrawableUtils style);

    void drawColorRect(long color, long topLeft, long size, float alpha, DrawableUtils style, int blendMode);

    void drawColorPath(ShapePath path, long color, DrawableUtils style);

    void drawColorLine(float strokeWidth, long color, long start, long end);
}
