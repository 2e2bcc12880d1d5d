/*
 * Builds a ResolvedTable from the entries of a KeyedSpecs. For each occupied slot, the entry's
 * continuation is resolved through the context's handler and stored with its payload under the
 * same int key, and the key is collected into a list. Keys 0 and initialKey are added when the
 * table lacks them. The key list is then sorted and returned with the resolved map, initialKey and
 * MotionDefaults.easing.
 */
package unnamed;

import java.util.Arrays;

public final class SortedIntSetBuilder implements StateBuilder {
    public final KeyedSpecs source;

    public SortedIntSetBuilder(KeyedSpecs keyedSpecs) {
        this.source = keyedSpecs;
    }

    @Override
    public final ResolvedTable build(ResolveContext context) {
        KeyedSpecs specs = this.source;
        IntTable table = specs.entries;
        IntArrayBuilder keyList = new IntArrayBuilder(table.size + 2);
        MutableIntTable resolved = new MutableIntTable(table.size);
        int[] keys = table.keys;
        Object[] values = table.values;
        long[] metadata = table.metadata;
        int length = metadata.length - 2;
        // walk the occupied slots of the table, eight control bytes per group
        if (length >= 0) {
            int i2 = 0;
            while (true) {
                long j = metadata[i2];
                // The word equals the mask only when every byte has its top bit set and its lowest
                // bit clear, and none of those bytes passes the below-128 occupancy test, so such
                // groups are skipped.
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Every group scans 8 slots except the last one: when i2 equals length, ~0 >>>
                    // 31 is 1, which gives 7, and the i3 != 8 check then ends the loop.
                    int i3 = 8 - (~(i2 - length) >>> 31);
                    for (int i4 = 0; i4 < i3; i4++) {
                        if ((255 & j) < 128) {
                            // Slot index is the group number times 8 plus the byte position; group
                            // 2, byte 3 gives slot 19.
                            int i5 = (i2 << 3) + i4;
                            int key = keys[i5];
                            EntrySpec spec = (EntrySpec) values[i5];
                            keyList.append(key);
                            resolved.put(key, new ResolvedEntry((ResolvedValue) context.handler.apply(spec.continuation), spec.payload));
                        }
                        j >>= 8;
                    }
                    if (i3 != 8) {
                        break;
                    }
                }
                if (i2 == length) {
                    break;
                }
                i2++;
            }
        }
        // make sure key 0 is present, inserted at the front
        if (!table.containsKey(0)) {
            int i7 = keyList.count;
            if (i7 >= 0) {
                keyList.ensureCapacity(i7 + 1);
                int[] iArr = keyList.content;
                int i8 = keyList.count;
                if (i8 != 0) {
                    // Shifts the existing keys one place right so that 0 can go in at index 0.
                    CollectionUtils2.copyRange(1, 0, i8, iArr, iArr);
                }
                iArr[0] = 0;
                keyList.count++;
            } else {
                SwitchedDispatcher.throwIndexOutOfBounds("Index must be between 0 and size");
                return null;
            }
        }
        if (!table.containsKey(specs.initialKey)) {
            keyList.append(specs.initialKey);
        }
        int i9 = keyList.count;
        if (i9 != 0) {
            int[] iArr2 = keyList.content;
            iArr2.getClass();
            // Only the first count entries are sorted, because the content array may have spare
            // capacity past them.
            Arrays.sort(iArr2, 0, i9);
        }
        return new ResolvedTable(keyList, resolved, specs.initialKey, MotionDefaults.easing);
    }
}
