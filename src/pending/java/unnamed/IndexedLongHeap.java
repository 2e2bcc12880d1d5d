/*
 * Keeps a min-heap of longs in data, mirrored by two index maps. heapToSlot maps a heap index to
 * its slot, and slots maps a slot back to its heap index. Unused slots form a free list headed by
 * freeSlot. add returns a slot number that keeps finding the value as swap moves it. getNamedFloat
 * and addChangingConfigurations reuse the same fields, reading data as an XmlPullParser and OR-ing
 * flags into size.
 */
package unnamed;

import android.content.res.TypedArray;

import org.xmlpull.v1.XmlPullParser;

public final class IndexedLongHeap {
    public int size;
    public int[] heapToSlot;
    public int freeSlot;
    public Object data;
    public Object slots;

    public int add(long value) {
        int newSize = this.size + 1;
        long[] values = (long[]) this.data;
        int capacity = values.length;
        // Heap arrays double when the new element would not fit.
        if (newSize > capacity) {
            int grown = capacity * 2;
            long[] newValues = new long[grown];
            int[] newHeapToSlot = new int[grown];
            ArrayUtil.copyLongs(values, newValues, 0, 0, values.length);
            ArrayUtil.copyIntsDefault(0, 0, 14, heapToSlot, newHeapToSlot);
            this.data = newValues;
            heapToSlot = newHeapToSlot;
        }
        int index = this.size;
        this.size = index + 1;
        int slotCapacity = ((int[]) this.slots).length;
        // freeSlot reaches the array length only when every slot is in use, since the last chained
        // slot points one past the end.
        if (this.freeSlot >= slotCapacity) {
            int grown = slotCapacity * 2;
            int[] newSlots = new int[grown];
            // every free slot points to the next one
            for (int j = 0; j < grown; j = newSlots[j] = j + 1) {}
            ArrayUtil.copyIntsDefault(0, 0, 14, (int[]) this.slots, newSlots);
            this.slots = newSlots;
        }
        int slot = this.freeSlot;
        int[] slots = (int[]) this.slots;
        // Pops the head of the free list: the slot's entry holds the next free slot.
        this.freeSlot = slots[slot];
        long[] heap = (long[]) this.data;
        heap[index] = value;
        heapToSlot[index] = slot;
        slots[slot] = index;
        int parent;
        // sift up
        for (; index > 0; index = parent) {
            // Parent of index i is ((i + 1) >> 1) - 1, so indices 3 and 4 both map to 1, and 1 and
            // 2 map to 0.
            parent = (index + 1 >> 1) - 1;
            // Sifting stops at a parent that is less than or equal to the value, so equal values
            // are never swapped.
            if (KotlinChecks.compareLongs(heap[parent], value) <= 0) {
                break;
            }
            swap(parent, index);
        }
        return slot;
    }

    public float getNamedFloat(TypedArray array, String name, int index, float defaultValue) {
        // Returns defaultValue unless the parser has an attribute with that name, and records the
        // array's changing configurations either way.
        float result = XmlAttrs.hasAttribute((XmlPullParser) data, name) ? array.getFloat(index, defaultValue) : defaultValue;
        addChangingConfigurations(array.getChangingConfigurations());
        return result;
    }

    /**
     * Swaps the two heap values and both map entries, so each slot still points to its value's new
     * heap index.
     */
    public void swap(int first, int second) {
        long[] heap = (long[]) this.data;
        int[] heapToSlot = this.heapToSlot;
        int[] slots = (int[]) this.slots;
        long value = heap[first];
        heap[first] = heap[second];
        heap[second] = value;
        int firstSlot = heapToSlot[first];
        int secondSlot = heapToSlot[first] = heapToSlot[second];
        heapToSlot[second] = firstSlot;
        slots[secondSlot] = first;
        slots[firstSlot] = second;
    }

    public void addChangingConfigurations(int configurations) {
        size = configurations | size;
    }
}
