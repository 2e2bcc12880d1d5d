/*
 * Parcelable cache key pairing a string with an extras map; equality and hash use both fields, and
 * the parcel holds the key, the entry count, then each key and value string in map order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;
import java.util.Set;

public final class CacheKey implements Parcelable {

    @Deprecated
    public static final Parcelable.Creator<CacheKey> CREATOR = new IndexedParcelCreator(21);

    public final String key;
    public final Map extras;

    public CacheKey(String key, Map extras) {
        super();
        this.key = key;
        this.extras = extras;
    }

    public String toString() {
        return "Key(key=" + this.key + ", extras=" + this.extras + ')';
    }

    /**
     * key and extras must be non-null, since both are dereferenced here.
     */
    public int hashCode() {
        int result = this.key.hashCode();
        result = 31 * result + this.extras.hashCode();
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof CacheKey) {
            CacheKey otherKey = (CacheKey)other;
            // Two keys are equal only when both the key strings and the extras maps compare equal
            // through ArrayUtils.areEqual.
            if (ArrayUtils.areEqual(this.key, otherKey.key) && ArrayUtils.areEqual(this.extras, otherKey.extras)) {
                return true;
            }
        }

        return false;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(key);
        Map extras = this.extras;
        // The count precedes the pairs so a reader knows how many to read, e.g. {"w":"100"} writes
        // key, 1, "w", "100".
        parcel.writeInt(extras.size());
        for (Map.Entry entry : (Set<Map.Entry>) extras.entrySet()) {
            // Every extras key and value must be a String; any other type throws
            // ClassCastException here.
            String entryKey = (String) entry.getKey();
            String entryValue = (String) entry.getValue();
            parcel.writeString(entryKey);
            parcel.writeString(entryValue);
        }
    }

}
