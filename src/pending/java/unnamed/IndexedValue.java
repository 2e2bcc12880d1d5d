/*
 * Keeps a fixed source alongside an index and a payload that can both be reassigned.
 */
package unnamed;

public final class IndexedValue {
    public int index;
    public Object payload;
    public final ScopeUpdate source;

    public IndexedValue(ScopeUpdate source, int index, Object payload) {
        this.source = source;
        this.index = index;
        this.payload = payload;
    }
}
