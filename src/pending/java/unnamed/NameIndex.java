package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public abstract class NameIndex extends IndexBase {
    public final String namedIndex(int i) {
        return (String) indexToName.get(Integer.valueOf(i));
    }

    /**
     * If two indexes share a name, the later entry wins in nameToIndex. sortedNames is cleared
     * here, then refilled with every name before sorting.
     */
    public final void rebuildIndex() {
        Set<Map.Entry> setEntrySet = (Set<Map.Entry>) indexToName.entrySet();
        for (Map.Entry entry : setEntrySet) {
            nameToIndex.put((String) entry.getValue(), (Integer) entry.getKey());
        }
        Collection collectionValues = indexToName.values();
        this.sortedNames.clear();
        this.sortedNames.addAll(collectionValues);
        Collections.sort(this.sortedNames);
    }
}
