/*
 * Pairs a keyed value with an int index; both are fixed at construction.
 */
package unnamed;

public class TypedIndexPair {

    public final KeyedValue item;
    public final int index;

    public TypedIndexPair(KeyedValue item, int index) {
        this.item = item;
        this.index = index;
    }

}
