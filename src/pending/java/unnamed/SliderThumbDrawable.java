package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Draws a horizontal thumb centred on the canvas origin. Positions are fractions of thumbWidth.
 */
public final class SliderThumbDrawable extends BaseDrawable {
    public float thumbWidth;
    public float thickness;
    public float radius;
    public boolean roundedCaps;
    public float progressOffset;

    /**
     * Draws the thumb with the color blended by {@code alpha}, using {@code shift} for both ends.
     */
    public final void drawThumbAtPosition(
            Canvas canvas,
            Paint paint,
            float left,
            float right,
            int color,
            int alpha,
            int shift) {
        // The one shift value is used for both ends.
        drawThumb(canvas, paint, left, right, Dispatchers2.blendColor(color, alpha), shift, shift);
    }

    /**
     * Draws the thumb between the relative positions {@code left} and {@code right} (both in [0,1]).
     */
    public final void drawThumb(
            Canvas canvas,
            Paint paint,
            float left,
            float right,
            int color,
            int leftShift,
            int rightShift) {
        // Clamping pins out-of-range positions to the nearest edge.
        left = AppHelpersKt.clampFloat(left, 0f, 1f);
        right = AppHelpersKt.clampFloat(right, 0f, 1f);

        // r stands for 'rescaled' which squishes [0,1] (full-width ratio) to
        // [1 - progressOffset,1] (limited-width ratio)
        float r_left = MediaUtils.lerp(1f - progressOffset, 1f, left);
        float r_right = MediaUtils.lerp(1f - progressOffset, 1f, right);

        // shift = 'amount to shift thumb toward interior of slider'
        leftShift = (int) (AppHelpersKt.clampFloat(r_left, 0f, 0.01f) * leftShift / 0.01f);
        // Each inward shift fades linearly to 0 within 1% of its own edge. r_left 0.005 with
        // leftShift 10 gives about 5 before the int cast, and r_right 0.995 with rightShift 10
        // gives the same.
        rightShift = (int) ((1 - AppHelpersKt.clampFloat(r_right, 0.99f, 1f)) * rightShift / 0.01f);

        // The int casts truncate toward zero, so drawn ends fall on whole pixels.
        int drawX_left = (int) (r_left * thumbWidth + leftShift);
        int drawX_right = (int) (r_right * thumbWidth - rightShift);

        // shift the x from [0,w] to [-w/2,w/2] so it can be centered at the origin
        float xShift = -thumbWidth / 2f;
        // When the shifts cross, the span is empty and nothing is drawn.
        if (drawX_left > drawX_right) {
            return;
        }

        float arcEdge_left = drawX_left + radius;
        float arcEdge_right = drawX_right - radius;
        // The cap spans the full diameter, twice the radius.
        float cap = 2 * radius;

        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(thickness);
        if (arcEdge_left >= arcEdge_right) {
            // the ends overlap, so a single capped rectangle is drawn
            PointF l = new PointF(arcEdge_left + xShift, 0f);
            PointF r = new PointF(arcEdge_right + xShift, 0f);
            // r is passed as the clip centre, so the shape drawn is the overlap of two caps
            // centred at each end.
            drawCappedRect(canvas, paint, l, r, cap, thickness);
            return;
        }
        // Set stroke params
        paint.setStyle(Paint.Style.STROKE);
        // ROUND makes the stroke itself extend half the stroke width past each end point. BUTT
        // ends are covered by the filled caps below.
        paint.setStrokeCap(roundedCaps ? Paint.Cap.ROUND : Paint.Cap.BUTT);

        // draw the central line
        canvas.drawLine(arcEdge_left + xShift, 0f, arcEdge_right + xShift, 0f, paint);

        // draw rounded caps at the ends when the stroke cap is not rounded
        if (!roundedCaps && radius > 0) {
            paint.setStyle(Paint.Style.FILL);
            // Each cap is drawn only while its centre lies strictly inside 0 to thumbWidth.
            if (arcEdge_left > 0f) {
                PointF center = new PointF(arcEdge_left + xShift, 0f);
                drawCappedRect(canvas, paint, center, null, cap, thickness);
            }

            if (arcEdge_right < thumbWidth) {
                PointF center = new PointF(arcEdge_right + xShift, 0f);
                drawCappedRect(canvas, paint, center, null, cap, thickness);
            }
        }
    }

    /**
     * Fills a rounded rectangle of width cap centred at translate. With translateClip set, drawing
     * is first clipped to the same shape centred there. save and restore undo the clip and
     * translation afterwards.
     */
    public final void drawCappedRect(
            Canvas canvas,
            Paint paint,
            PointF translate,
            PointF translateClip,
            float cap,
            float thickness) {
        // limit the thickness to the stroke thickness
        thickness = Math.min(thickness, this.thickness);
        // The corner radius scales with the thickness ratio and never exceeds half the width. For
        // example, radius 6, this.thickness 12 and thickness 6 give 3.
        float capRadius = Math.min(cap / 2f, this.radius * thickness / this.thickness);
        RectF r = new RectF(-cap / 2f, -thickness / 2f, cap / 2f, thickness / 2f);
        paint.setStyle(Paint.Style.FILL);
        canvas.save();
        if (translateClip != null) {
            canvas.translate(translateClip.x, translateClip.y);
            Path p = new Path();
            p.addRoundRect(r, capRadius, capRadius, Path.Direction.CCW);
            canvas.clipPath(p);
            // Translating back keeps translate relative to the original origin, not the clip
            // centre.
            canvas.translate(-translateClip.x, -translateClip.y);
        }
        canvas.translate(translate.x, translate.y);
        canvas.drawRoundRect(r, capRadius, capRadius, paint);
        canvas.restore();
    }
}
