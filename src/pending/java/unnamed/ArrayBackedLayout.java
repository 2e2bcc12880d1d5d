/*
 * Subclass of sm3 that passes its parent and node array straight through.
 */
package unnamed;

public final class ArrayBackedLayout extends sm3 {

    public ArrayBackedLayout(rm3 parent, af5[] nodeArray) {
        super(parent, nodeArray);
    }
}
