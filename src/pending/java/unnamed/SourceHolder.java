/*
 * Immutable holder for a single DispatchFunction passed in at construction.
 */
package unnamed;

public final class SourceHolder
{
    public final DispatchFunction source;

    public SourceHolder( DispatchFunction dispatchFunction) {
        this.source = dispatchFunction;
    }
}
