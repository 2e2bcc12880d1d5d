/*
 * Base class with four untyped fields whose meaning depends on the method used. As a byte reader,
 * collection is a ByteBuffer, offset a start position and size a limit. As an iterator over an
 * ArrayMap2, index is the cursor, offset the entry last handed out and size the expected modCount.
 * As a view-tag accessor, collection is a Class, index a tag id, offset an API level and size a
 * value passed to the accessibility notification. Subclasses supply the tag read, write and
 * validity check.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class IndexedAccessor {

    public Object collection;

    public int index;

    public int offset;

    public int size;


    public IndexedAccessor() {
        // The no-argument constructor creates the shared CompositeCallback the first time; the int
        // constructor leaves it alone.
        if (CompositeCallback.INSTANCE == null) {
            CompositeCallback.INSTANCE = new CompositeCallback(25);
        }
    }

    public IndexedAccessor(int i) {}

    public int readShort(int i) {
        // Reads at or past size return 0 instead of throwing. i is relative to offset, so i = 2
        // with offset 10 reads the short at byte 12.
        if (i < this.size) {
            return ((ByteBuffer) this.collection).getShort(this.offset + i);
        }
        return 0;
    }

    public abstract Object readTag(View view);

    public abstract void writeTag(View view, Object obj);

    public abstract boolean isTagValid(Object tag, Object value);

    public void checkForComodification() {
        if (((ArrayMap2) this.collection).modCount != this.size) {
            throw new ConcurrentModificationException();
        }
    }

    public void seekNextValid() {
        while (true) {
            int i = this.index;
            ArrayMap2 map = (ArrayMap2) this.collection;
            // Stops at the end of the map or at the first slot whose presence entry is
            // non-negative, stepping over slots marked negative.
            if (i >= map.length || map.presenceArray[i] >= 0) {
                return;
            }
            this.index = i + 1;
        }
    }

    public void setDelegateTag(View host, Object value) {
        Object tag;
        AccessibilityDelegateWrapper delegateWrapper;
        if (Build.VERSION.SDK_INT >= this.offset) {
            writeTag(host, value);
            return;
        }
        if (Build.VERSION.SDK_INT >= this.offset) {
            tag = readTag(host);
        } else {
            tag = host.getTag(this.index);
            if (!((Class) this.collection).isInstance(tag)) {
                tag = null;
            }
        }
        if (!isTagValid(tag, value)) {
            return;
        }
        // Reuses the wrapper held by an existing DelegateAdapter, wraps any other delegate, and
        // creates an empty wrapper when none is set. The view thus always carries an
        // AccessibilityDelegateWrapper before the tag is stored.
        View.AccessibilityDelegate d = ViewCompatCache.getAccessibilityDelegate(host);
        if (d == null) {
            delegateWrapper = null;
        } else if (d instanceof DelegateAdapter) {
            delegateWrapper = ((DelegateAdapter) d).wrapper;
        } else {
            delegateWrapper = new AccessibilityDelegateWrapper(d);
        }
        if (delegateWrapper == null) {
            delegateWrapper = new AccessibilityDelegateWrapper();
        }
        ViewCompatCache.setAccessibilityDelegate(host, delegateWrapper);
        host.setTag(this.index, value);
        ViewCompatCache.notifyAccessibilityChanged(host, this.size);
    }

    public boolean hasNext() {
        return this.index < ((ArrayMap2) this.collection).length;
    }

    public void remove() {
        ArrayMap2 map = (ArrayMap2) this.collection;
        checkForComodification();
        int i = this.offset;
        // Removing resets offset to -1, so a second remove in a row reaches the illegal-state
        // error.
        if (i != -1) {
            map.checkIsMutable();
            map.removeEntryAt(i);
            this.offset = -1;
            // Taking the map's new modCount keeps checkForComodification passing after this
            // iterator's own removal.
            this.size = map.modCount;
            return;
        }
        SwitchedDispatcher.throwIllegalState("Call next() before removing element from the iterator.");
    }

}
