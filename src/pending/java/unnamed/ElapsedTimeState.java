/*
 * Extends HeapQueue with one mutable elapsedNanos value and adds no behavior.
 */
package unnamed;

public final class ElapsedTimeState extends HeapQueue {
    public long elapsedNanos;
}
