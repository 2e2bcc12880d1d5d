/*
 * Holds a type, a list of links, and start and end values and keys that all begin null. isLinked
 * is true only when this object itself is an element of its own links list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ChainLink implements Linkable {
    public final int type;

    public final List links;

    public Float startValue;

    public Float endValue;

    public ValueKey startKey;

    public ValueKey endKey;

    public ChainLink(int type, ArrayList links) {
        this.type = type;
        this.links = links;
        this.startValue = null;
        this.endValue = null;
        this.startKey = null;
        this.endKey = null;
    }

    @Override // Linkable
    public final boolean isLinked() {
        return this.links.contains(this);
    }
}
