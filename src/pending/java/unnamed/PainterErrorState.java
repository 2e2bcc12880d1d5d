/*
 * Immutable value for a failed load that compares and hashes by its painter and its result.
 */
package unnamed;

/**
 * 加载失败的状态，包含可选的绘制源和加载结果。
 */
public final class PainterErrorState extends PainterState {

    /**
     * 出错时显示的绘制源，可为 null。
     */
    public final PaintSource painter;

    /** 加载结果。 */
    public final ImageLoadResult result;

    /**
     * @param painter 用于显示的绘制源
     * @param result  加载结果
     */
    public PainterErrorState( final PaintSource painter, final ImageLoadResult result ) {
        this.painter = painter;
        this.result = result;
    }

    @Override
    public final PaintSource getPainter() {
        return this.painter;
    }

    @Override
    public final boolean equals( final Object other ) {
        if ( this == other ) {
            return true;
        }
        if ( other instanceof PainterErrorState ) {
            final PainterErrorState error = (PainterErrorState) other;
            // result is dereferenced here and in hashCode, so it must not be null, while painter
            // may be.
            return CoreHelpers.areEqual( this.painter, error.painter ) && this.result.equals( error.result );
        }
        else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the two as 31 × painter hash + result hash, with a null painter counting as 0;
        // e.g. a null painter and a result hash of 5 give 5.
        int result1;
        if ( this.painter == null ) {
            result1 = 0;
        }
        else {
            result1 = this.painter.hashCode();
        }
        return 31 * result1 + this.result.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(painter=" + this.painter + ", result=" + this.result + ')';
    }

}
