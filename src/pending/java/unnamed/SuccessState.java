/*
 * Painter state for a successful image load that pairs the painter with its result; equality, hash
 * and string form use both fields.
 */
package unnamed;

public final class SuccessState extends PainterState {

    public final ImagePainter painter;
    public final ImageResult result;

    public SuccessState(ImagePainter painter, ImageResult result) {
        this.painter = painter;
        this.result = result;
    }

    @Override
    public final ImagePainter getPainter() {
        return this.painter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SuccessState) {
                SuccessState that = (SuccessState) other;
                // Both fields are dereferenced here and in hashCode, so a null painter or result
                // throws a NullPointerException.
                if (this.painter.equals(that.painter) && this.result.equals(that.result)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses multiplier 31 over the same two fields equals compares, so equal states always hash
        // alike.
        return this.painter.hashCode() * 31 + this.result.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(painter=" + this.painter + ", result=" + this.result + ')';
    }
}
