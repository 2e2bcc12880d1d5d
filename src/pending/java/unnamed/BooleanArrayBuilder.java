/*
 * Growable boolean array builder: ensureCapacity enlarges the backing array, and build returns a
 * copy trimmed to the current size.
 */
package unnamed;

import java.util.Arrays;

public final class BooleanArrayBuilder extends ArrayBuilder {
    public boolean[] values;
    public int size = 0;

    @Override 
    public final int getSize() {
        return this.size;
    }

    @Override 
    public final Object build() {
        boolean[] zArr = this.values;
        int i = this.size;
        // Copying means later writes to values do not change an array already built.
        return Arrays.copyOf(zArr, i);
    }

    @Override 
    public final void ensureCapacity(int i) {
        boolean[] zArr = this.values;
        if (zArr.length < i) {
            // Grows to the larger of the request and double the length: length 4 with request 5
            // gives 8, with request 20 gives 20.
            int length = zArr.length * 2;
            if (i < length) {
                i = length;
            }
            boolean[] zArrCopyOf = Arrays.copyOf(zArr, i);
            this.values = zArrCopyOf;
        }
    }
}
