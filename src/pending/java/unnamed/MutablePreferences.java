/*
 * Holds preference values in insertion order, keyed by PreferenceKey, and guards them against
 * outside changes. Byte arrays are copied on the way in and out, sets are stored as read-only
 * copies, and toPreferencesMap returns a read-only snapshot. Every write through set first checks
 * the MutationTracker's frozen flag and throws once the flag is set. equals and hashCode compare
 * byte arrays by content.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MutablePreferences {
    public final LinkedHashMap preferences;
    /**
     * Wraps the frozen flag that throwIfFrozen reads; the constructor hands isMutable to it.
     */
    public final MutationTracker mutationTracker;

    public MutablePreferences(LinkedHashMap preferencesMap, boolean isMutable) {
        // The given map is stored directly, so the caller's later changes to it show through.
        this.preferences = preferencesMap;
        this.mutationTracker = new MutationTracker(isMutable);
    }

    public MutablePreferences(boolean isMutable) {
        this(new LinkedHashMap(), isMutable);
    }

    public final Map toPreferencesMap() {
        Iterable $this$associate$iv = (Iterable) preferences.entrySet();
        int capacity$iv = MapFactory.mapCapacity(IterableSizes.collectionSizeOrDefault($this$associate$iv, 10));
        // Sizes the new map from the entry count, never below 16.
        LinkedHashMap destination$iv$iv = new LinkedHashMap(capacity$iv < 16 ? 16 : capacity$iv);
        Iterable $this$associateTo$iv$iv = $this$associate$iv;
        for (Object element$iv$iv : $this$associateTo$iv$iv) {
            Map.Entry it = (Map.Entry) element$iv$iv;
            Object value = it.getValue();
            MetadataDifferenceItem metadataDifferenceItem;
            if (value instanceof byte[]) {
                byte[] bArr = (byte[]) value;
                // Byte arrays are copied so the snapshot can't be changed through the stored
                // array; other values are shared.
                metadataDifferenceItem = new MetadataDifferenceItem(it.getKey(), Arrays.copyOf(bArr, bArr.length));
            } else {
                metadataDifferenceItem = new MetadataDifferenceItem(it.getKey(), it.getValue());
            }
            destination$iv$iv.put(metadataDifferenceItem.first, metadataDifferenceItem.second);
        }
        // Returns a read-only view over the freshly built map.
        return Collections.unmodifiableMap(destination$iv$iv);
    }

    public final void throwIfFrozen() {
        // Returns quietly while unfrozen; otherwise it throws through throwIllegalState.
        if (!((AtomicBoolean)mutationTracker.frozen).get()) {
            return;
        }
        SwitchedDispatcher.throwIllegalState("Do mutate preferences once returned to DataStore.");
    }

    public final Object get(PreferenceKey key) {
        Object value = preferences.get(key);
        // Returns a copy of a byte array, so callers can't alter the stored bytes.
        if (value instanceof byte[]) {
            byte[] bArr = (byte[]) value;
            value = Arrays.copyOf(bArr, bArr.length);
        }
        return value;
    }

    public final void set(PreferenceKey key, Object obj) {
        throwIfFrozen();
        // A null value removes the key instead of storing null, so get returns null for it as for
        // a missing key.
        if (obj == null) {
            throwIfFrozen();
            preferences.remove(key);
        } else if (obj instanceof Set) {
            LinkedHashMap map = preferences;
            // Copies the set and wraps it read-only, so later changes to the caller's set don't
            // leak in.
            Set unmodifiableSet = Collections.unmodifiableSet(CollectionUtils.toSet((Iterable) (Set) obj));
            map.put(key, unmodifiableSet);
        } else if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            preferences.put(key, Arrays.copyOf(bArr, bArr.length));
        } else {
            preferences.put(key, obj);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof MutablePreferences) {
            LinkedHashMap preferencesForCompare = ((MutablePreferences) other).preferences;
            LinkedHashMap thisPreferences = preferences;
            // The same map instance counts as equal without comparing entries.
            if (preferencesForCompare != thisPreferences) {
                if (preferencesForCompare.size() != thisPreferences.size()) {
                    return false;
                }
                Iterator it = preferencesForCompare.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry obj = (Map.Entry) it.next();
                    Object value = thisPreferences.get(obj.getKey());
                    // A key missing from this map, or mapped to null here, fails the match.
                    if (value == null) {
                        return false;
                    }
                    Object value2 = obj.getValue();
                    boolean matches;
                    // Byte arrays compare by content, so two distinct arrays holding {1, 2} match.
                    if (value2 instanceof byte[]) {
                        matches = value instanceof byte[] && Arrays.equals((byte[]) value2, (byte[]) value);
                    } else {
                        matches = Intrinsics.areEqual(value2, value);
                    }
                    if (!matches) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        Iterator it = preferences.entrySet().iterator();
        while (it.hasNext()) {
            Object value = ((Map.Entry) it.next()).getValue();
            // Sums the hashes of values only, hashing arrays by content so the result agrees with
            // equals.
            result += value instanceof byte[] ? Arrays.hashCode((byte[]) value) : value.hashCode();
        }
        return result;
    }

    @Override
    public final String toString() {
        // Joins the entries with a comma and newline inside braces, formatting each through
        // EntryFormatter.
        return CollectionUtils.joinToString((Iterable) preferences.entrySet(), ",\n", "{\n", "\n}", EntryFormatter.INSTANCE, 24);
    }
}
