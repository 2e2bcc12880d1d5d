/*
 * Three shared instances, V22, V23 and V24, pick by their variant 0, 1 or 2 which key tables to
 * use. isUserDefinedKey matches TXX for variant 0 and TXXX otherwise. mapKey looks a key up in the
 * matching singleton key map. findFieldName scans the matching field list for an entry whose
 * frameId equals the key.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class Id3Version extends UiHelpers {

    @Override
    public final boolean isUserDefinedKey(final String key) {
        final int kk = this.variant;
        // Any variant other than 0 or 1 takes the default branch, the same one V24 uses.
        switch (kk) {
            case 0:
                return key.equals("TXX");
            case 1:
                return key.equals("TXXX");
            default:
                return key.equals("TXXX");
        }
    }

    @Override
    public final String mapKey(final String key) {
        switch (this.variant) {
            case 0: {
                // A missing map and an unknown key both give null, since getOrDefault falls back
                // to the null default.
                final LinkedHashMap map = V22KeyMap.getInstance().keyMap;
                return map != null ? (String) map.getOrDefault(key, null) : null;
            }
            case 1: {
                final LinkedHashMap map = V23KeyMap.getInstance().keyMap;
                return map != null ? (String) map.getOrDefault(key, null) : null;
            }
            default: {
                final LinkedHashMap map = V24KeyMap.getInstance().keyMap;
                return map != null ? (String) map.getOrDefault(key, null) : null;
            }
        }
    }

    @Override
    public final String findFieldName(String key0) {
        final int variant = this.variant;
        switch (variant) {
            case 0: {
                // Scans from index 0 and returns at the first entry whose frameId matches. A key
                // with no match, or a match whose name() is null, comes back unchanged.
                final EntryList entries = EnumListHolder.allValues;
                final EntryIterator iterator = new EntryIterator(0, entries);
                while (iterator.hasNext()) {
                    final V22Field it = (V22Field) iterator.next();
                    // The key is the receiver of equals, so a null key throws NullPointerException
                    // as soon as the list has an entry.
                    if (key0.equals(it.frameId)) {
                        final String find = it.name();
                        return find == null ? key0 : find;
                    }
                }
                return key0;
            }
            case 1: {
                final EntryList entries = V23FieldEntries.allValues;
                final EntryIterator iterator = new EntryIterator(0, entries);
                while (iterator.hasNext()) {
                    final V23Field it = (V23Field) iterator.next();
                    if (key0.equals(it.frameId)) {
                        final String find = it.name();
                        return find == null ? key0 : find;
                    }
                }
                return key0;
            }
            default: {
                final EntryList entries = V24FieldEntries.allValues;
                final EntryIterator iterator = new EntryIterator(0, entries);
                while (iterator.hasNext()) {
                    final V24Field it = (V24Field) iterator.next();
                    if (key0.equals(it.frameId)) {
                        final String find = it.name();
                        return find == null ? key0 : find;
                    }
                }
                return key0;
            }
        }
    }

    public Id3Version(int ordinal) {
        super();
        this.variant = ordinal;
    }

    /**
     * Set once in the constructor; 0, 1 and 2 are the values the shared instances use.
     */
    public final int variant;
    public static final Id3Version V22 = new Id3Version(0);
    public static final Id3Version V23 = new Id3Version(1);
    public static final Id3Version V24 = new Id3Version(2);
}
