/*
 * Array-backed binary min-heap of HeapItem values. Each item records its own array index and its
 * owning heap, so it can be removed from the middle. add appends an item at the end and sifts it
 * up. removeAt swaps the target with the last item, shrinks the size, then moves the swapped-in
 * item up or down. The size is kept in a volatile field and read and written through an atomic
 * field updater.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class HeapQueue {
    public HeapItem[] heap;
    private volatile int _size$volatile;

    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(HeapQueue.class, "_size$volatile");

    public final void add(HeapItem node) {
        // The cast means add only works when this queue is an ElapsedTimeState; otherwise it
        // throws before anything changes.
        node.setHeap((ElapsedTimeState) this);
        HeapItem[] a = this.heap;
        // The array starts with 4 slots and doubles when full: 4, 8, 16 and so on.
        if (a == null) {
            a = new HeapItem[4];
            this.heap = a;
        } else if (SIZE_UPDATER.get(this) >= a.length) {
            a = Arrays.copyOf(a, 2 * SIZE_UPDATER.get(this));
            this.heap = a;
        }
        SIZE_UPDATER.set(this, SIZE_UPDATER.get(this) + 1);
        // The new item takes the last slot, size minus one, and its index field is kept equal to
        // that slot.
        int i = SIZE_UPDATER.get(this) - 1;
        a[i] = node;
        node.index = i;
        siftUp(i);
    }

    public final HeapItem removeAt(int index) {
        HeapItem[] a = this.heap;
        a.getClass();
        // Decrementing first makes the size equal to the slot of the last item, which is where the
        // removed item ends up.
        SIZE_UPDATER.set(this, SIZE_UPDATER.get(this) - 1);
        siftDown:
        if (index < SIZE_UPDATER.get(this)) {
            swap(index, SIZE_UPDATER.get(this));
            // The parent of slot i is (i-1)/2, so slot 5 has parent 2 and slots 1 and 2 have
            // parent 0.
            int parent = (index - 1) / 2;
            if (index > 0) {
                HeapItem child = a[index];
                child.getClass();
                HeapItem parentNode = a[parent];
                parentNode.getClass();
                // A moved item smaller than its parent sifts up, and sift-down is skipped.
                if (child.compareTo(parentNode) < 0) {
                    swap(index, parent);
                    siftUp(parent);
                    break siftDown;
                }
            }
            // Sift-down: the children of slot i are 2i+1 and 2i+2. The right child is picked only
            // if it is strictly smaller than the left, so ties go to the left. The loop stops when
            // the item is no larger than that child.
            while (true) {
                int left = (index * 2) + 1;
                if (left >= SIZE_UPDATER.get(this)) {
                    break;
                }
                HeapItem[] a2 = this.heap;
                a2.getClass();
                int right = left + 1;
                if (right < SIZE_UPDATER.get(this)) {
                    HeapItem rightNode = a2[right];
                    rightNode.getClass();
                    HeapItem leftNode = a2[left];
                    leftNode.getClass();
                    if (rightNode.compareTo(leftNode) >= 0) {
                        right = left;
                    }
                } else {
                    right = left;
                }
                HeapItem currentNode = a2[index];
                currentNode.getClass();
                HeapItem minSubNode = a2[right];
                minSubNode.getClass();
                if (currentNode.compareTo(minSubNode) <= 0) {
                    break;
                }
                swap(index, right);
                index = right;
            }
        }
        // The removed item now sits in the slot just past the heap. It is detached, its index is
        // set to -1 and the slot is cleared.
        HeapItem last = a[SIZE_UPDATER.get(this)];
        last.getClass();
        last.setHeap(null);
        last.index = -1;
        a[SIZE_UPDATER.get(this)] = null;
        return last;
    }

    public final void siftUp(int cur) {
        while (cur > 0) {
            HeapItem[] arr = this.heap;
            arr.getClass();
            int parent = (cur - 1) / 2;
            Comparable parentItem = arr[parent];
            parentItem.getClass();
            HeapItem item = arr[cur];
            item.getClass();
            // Swapping only when the parent is strictly greater keeps equal items in place.
            if (parentItem.compareTo(item) > 0) {
                swap(cur, parent);
                cur = parent;
            } else {
                return;
            }
        }
    }

    public final void swap(int i, int j) {
        HeapItem[] heapItemArr = this.heap;
        heapItemArr.getClass();
        HeapItem temp = heapItemArr[j];
        temp.getClass();
        HeapItem item = heapItemArr[i];
        item.getClass();
        heapItemArr[i] = temp;
        heapItemArr[j] = item;
        // Both index fields are updated so each item keeps matching its slot, which removeAt
        // relies on.
        temp.index = i;
        item.index = j;
    }
}
