/*
 * Key that identifies a list item by tag and count, with an optional index that takes part in
 * equality only when both sides have one.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;

public class ItemKey {

    public final String tag;
    /**
     * negative for no index
     */
    public final int index;
    public final int count;

    public ItemKey(String tag, int index, int count) {
        this.tag = tag;
        this.index = index;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemKey)) {
            return false;
        }
        ItemKey that = (ItemKey) obj;
        // A negative index on either side acts as a wildcard, so only tag and count are compared:
        // ("a",-1,3) equals ("a",5,3).
        if (this.index < 0 || that.index < 0) {
            return TextUtils.equals(this.tag, that.tag) && this.count == that.count;
        }
        return TextUtils.equals(this.tag, that.tag) && this.index == that.index && this.count == that.count;
    }

    @Override
    public final int hashCode() {
        // Index is left out of the hash so that keys made equal by the wildcard rule still hash
        // alike.
        return Objects.hash(this.tag, this.count);
    }
}
