/*
 * Places a node on the canvas passed to h and returns lh5.a. The mode chooses the placement: mode
 * 1 centres the node inside a horizontal by vertical area, while mode 0 and any other value put it
 * at those coordinates directly. The three-argument constructor always selects mode 1.
 */
package unnamed;

public final class CenteredDrawHandler implements am1 {
    public final int mode;
    public final int horizontal;
    public final qn3 node;
    public final int vertical;

    /**
     * This constructor fixes mode to 1, the centring branch.
     */
    public CenteredDrawHandler(int horizontal, qn3 node, int vertical) {
        this.mode = 1;
        this.horizontal = horizontal;
        this.node = node;
        this.vertical = vertical;
    }

    @Override
    public final Object h(Object obj) {
        lh5 unit = lh5.a;
        int vertical = this.vertical;
        int horizontal = this.horizontal;
        qn3 node = this.node;
        switch (this.mode) {
            case 0:
                DrawCanvas.placeAt((DrawCanvas) obj, node, horizontal, vertical);
                return unit;
            case 1:
                // The offset is half the spare space on each axis. For example, an area width of
                // 100 and a node width of 60 give (100 - 60) / 2 = 20.
                DrawCanvas.placeAt((DrawCanvas) obj, node, zp2.i0((horizontal - node.width) / 2.0f), zp2.i0((vertical - node.height) / 2.0f));
                return unit;
            default:
                DrawCanvas.placeAt((DrawCanvas) obj, node, horizontal, vertical);
                return unit;
        }
    }

    /**
     * Any mode other than 1 places the node at horizontal and vertical unchanged.
     */
    public CenteredDrawHandler(qn3 node, int horizontal, int vertical, int switchingField) {
        this.mode = switchingField;
        this.node = node;
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
