/*
 * Header list stored flat in one array, names at even indices and each value right after its name.
 * Lookup by name is case-insensitive and scans from the end, iteration builds PairValue objects,
 * and toString masks sensitive values. equals and hashCode compare the array contents, so order
 * and case matter, and newBuilder copies every element into a PathBuilder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class Headers implements Iterable, PeekableIterator {

    public final String[] namesAndValues;

    public Headers(String[] strArr) {
        this.namesAndValues = strArr;
    }

    public final String valueOf(String str) {
        str.getClass();
        String[] strArr = this.namesAndValues;
        // i starts at the last name's index; an array of 6 gives 4, then 2 and 0, and reaching
        // last without a match returns null.
        int i = strArr.length - 2;
        int last = NumberUtils.progressionLastElement(i, 0, -2);
        // Scan the names from last to first, so the latest matching entry wins
        if (last <= i) {
            for (; !str.equalsIgnoreCase(strArr[i]); i -= 2) {
                if (i == last) {
                    return null;
                }
            }
            // The value sits directly after its matching name.
            return strArr[i + 1];
        }
        return null;
    }

    public final String getName(int i) {
        // i counts pairs, not array slots: pair 1 has its name at index 2 and its value at index
        // 3.
        return this.namesAndValues[i * 2];
    }

    public final PathBuilder newBuilder() {
        PathBuilder builder = new PathBuilder(3);
        ArrayList arrayList = builder.items;
        arrayList.getClass();
        String[] strArr = this.namesAndValues;
        strArr.getClass();
        arrayList.addAll(Arrays.asList(strArr));
        return builder;
    }

    public final String getValue(int i) {
        return this.namesAndValues[(i * 2) + 1];
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Headers) && Arrays.equals(this.namesAndValues, ((Headers) obj).namesAndValues);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.namesAndValues);
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        int size = size();
        // Pairs are copied into a new array, so the iterator walks this snapshot.
        PairValue[] pairs = new PairValue[size];
        for (int i = 0; i < size; i++) {
            String name = getName(i);
            String value = getValue(i);
            pairs[i] = new PairValue(name, value);
        }
        return new ArrayIterator(pairs);
    }

    public final int size() {
        // An odd-length array leaves its trailing element out of the count.
        return this.namesAndValues.length / 2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int size = size();
        for (int i = 0; i < size; i++) {
            String name = getName(i);
            String value = getValue(i);
            sb.append(name);
            sb.append(": ");
            // Sensitive names show "██" instead of their value, so the printed form does not
            // reveal them.
            if (NetUtils.isSensitiveHeader(name)) {
                value = "██";
            }
            sb.append(value);
            sb.append("\n");
        }
        return sb.toString();
    }
}
