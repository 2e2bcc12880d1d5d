/*
 * Holds extras in an insertion-ordered LinkedHashMap and bases equality, hash code and text on
 * that map alone. Instances of different subclasses can therefore compare equal.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras {

    public final LinkedHashMap extras = new LinkedHashMap();

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CreationExtras)) {
            return false;
        }
        LinkedHashMap obj2 = ((CreationExtras) obj).extras;
        return ArrayUtils.k(this.extras, obj2);
    }

    @Override
    public final int hashCode() {
        return this.extras.hashCode();
    }

    @Override
    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ')';
    }
}
