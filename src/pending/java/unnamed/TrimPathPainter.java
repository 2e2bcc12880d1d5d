/*
 * Vector path node that draws its path with an optional fill and stroke, trimmed to a fraction of
 * its length. Dirty flags keep work lazy: path data is converted only when pathDirty, trimming is
 * redone when either path or trim changes, and the stroke style is rebuilt only when brushDirty.
 * When no trimming applies, the render path is the source path itself.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public final class TrimPathPainter extends VectorNode {

    public TrimPathPainter() {
        int it = ColorDefaults.DEFAULT;
        pathData = EmptyList.INSTANCE;
        strokeAlpha = 1.0f;
        strokeCap = 0;
        strokeJoin = 0;
        strokeMiter = 4.0f;

        // trimStart 0 with trimEnd 1 means the whole path, so no trim work is done by default.
        trimEnd = 1.0f;
        // Both flags start true so the first draw builds the path and stroke style.
        pathDirty = true;
        brushDirty = true;
        sourcePath = PathFactory.create();
        renderPath = sourcePath;
        // The measurer is created lazily, only when a trim first needs the length.
        pathMeasure = FloatLerp.lazy(LazyMode.NONE, new ProviderFactory(8));
    }

    //region Geometric
    public List pathData;
    public boolean pathDirty;

    public float trimStart;
    public float trimEnd;
    public float trimOffset;
    public boolean trimDirty;

    public final PathWrapper sourcePath;

    public PathWrapper trimmedPath;
    public PathWrapper renderPath;

    public final LazyValue pathMeasure;

    //endregion

    //region brushes
    public float fillAlpha = 1.0f;
    public Brush fillBrush;
    public Brush strokeBrush;
    public float strokeAlpha;
    public float strokeWidth;
    public int strokeCap;
    public int strokeJoin;

    public float strokeMiter;
    public boolean brushDirty;

    public StrokeStyle dashEffect;

    //endregion

    @Override
    public final void draw(DrawScope drawScope) {
        // New path data always needs retrimming, since the trimmed copy came from the old path.
        if (this.pathDirty) {
            FloatLerp.toPath(this.pathData, this.sourcePath);
            this.updateTrimPath();
        }
        else if (this.trimDirty) {
            this.updateTrimPath();
        }
        this.pathDirty = false;
        this.trimDirty = false;

        final Brush fill = this.fillBrush;
        if (fill != null) {
            DrawScope.drawImageWithPainterDefaults(drawScope, this.renderPath, fill, this.fillAlpha, null, null, 0, 56);
        }
        final Brush stroke = this.strokeBrush;
        if (stroke != null) {
            StrokeStyle dashEffect = this.dashEffect;
            // The cached stroke style is reused until a stroke property marks brushDirty.
            if (this.brushDirty || dashEffect == null) {
                dashEffect = this.dashEffect = new StrokeStyle(this.strokeWidth, this.strokeMiter, this.strokeCap, this.strokeJoin, 16);
                this.brushDirty = false;
            }
            DrawScope.drawImageWithPainterDefaults(drawScope, this.renderPath, stroke, this.strokeAlpha, dashEffect, null, 0, 48);
        }
    }

    public final void updateTrimPath() {
        // The full range shares the source path instead of copying it.
        if (this.trimStart == 0.0f && this.trimEnd == 1.0f) {
            this.renderPath = this.sourcePath;
            return;
        }
        // A separate render path is needed once trimming starts; an existing one is rewound but
        // keeps its fill type.
        if (Equality.areEqual(this.renderPath, this.sourcePath)) {
            this.renderPath = PathFactory.create();
        }
        else {
            boolean evenOdd = this.renderPath.path.getFillType() == Path.FillType.EVEN_ODD;
            PathWrapper renderPath = this.renderPath;
            renderPath.path.rewind();
            renderPath.path.setFillType(evenOdd ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
        }
        ((PathMeasurer) this.pathMeasure.getValue()).measure.setPath(this.sourcePath.path, false);
        float length = ((PathMeasurer) this.pathMeasure.getValue()).measure.getLength();
        // Offset shifts both ends around the path: with start 0.5, end 1.0, offset 0.25 and length
        // 100, start is 75 and end is 1.25 % 1 × 100 = 25.
        float trimStart = (this.trimStart + this.trimOffset) % 1.0f * length;
        float trimEnd = (this.trimEnd + this.trimOffset) % 1.0f * length;
        // When start passes end the trim wraps, so two segments are joined: 75 to 100, then 0 to
        // 25.
        if (trimStart > trimEnd) {
            if (this.trimmedPath == null) {
                this.trimmedPath = PathFactory.create();
            }
            PathWrapper path = this.trimmedPath;
            path.reset();
            ((PathMeasurer) this.pathMeasure.getValue()).getSegment(trimStart, length, path);
            PathWrapper.addPath(this.renderPath, path);
            path.reset();
            ((PathMeasurer) this.pathMeasure.getValue()).getSegment(0.0f, trimEnd, path);
            PathWrapper.addPath(this.renderPath, path);
        }
        else {
            ((PathMeasurer) this.pathMeasure.getValue()).getSegment(trimStart, trimEnd, this.renderPath);
        }
    }

    @Override
    public final String toString() {
        return this.sourcePath.toString();
    }
}
