/*
 * Immutable pair of ints implementing PairValue, with both fields set once by the constructor.
 */
package unnamed;

public final class IntPair implements PairValue {
    public final int component1;
    public final int component2;

    public IntPair(int component1, int component2) {
        this.component1 = component1;
        this.component2 = component2;
    }
}
