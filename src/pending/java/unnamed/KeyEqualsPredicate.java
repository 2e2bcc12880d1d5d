/*
 * Predicate that matches a TagKey whose name equals the stored key exactly.
 */
package unnamed;

import java.util.function.Predicate;

public final class KeyEqualsPredicate implements Predicate {
    public final String key;

    public KeyEqualsPredicate(String str) {
        this.key = str;
    }

    @Override 
    public final boolean test(Object obj) {
        // Any argument that is not a TagKey throws ClassCastException.
        return ((TagKey) obj).name.equals(this.key);
    }
}
