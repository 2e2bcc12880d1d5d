/*
 * Holds one TimeStamp, fixed at construction, as a SourceHolder.
 */
package unnamed;

public final class SourceWrapper implements SourceHolder {
    public final TimeStamp source;

    public SourceWrapper(TimeStamp timeStamp) {
        this.source = timeStamp;
    }
}
