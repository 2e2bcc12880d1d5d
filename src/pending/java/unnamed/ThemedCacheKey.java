/*
 * Cache key pairing a theme with a resource id. Two keys are equal when ArrayUtils.objectsEqual
 * accepts their themes and the ids match, and hashCode combines both parts.
 */
package unnamed;

import android.content.res.Resources;

public final class ThemedCacheKey {
    public final int resourceId;
    public final Resources.Theme theme;

    public ThemedCacheKey(Resources.Theme theme, int i) {
        this.theme = theme;
        this.resourceId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemedCacheKey)) {
            return false;
        }
        ThemedCacheKey themedCacheKey = (ThemedCacheKey) obj;
        // The theme is compared first; the id is checked only when the themes match.
        if (!ArrayUtils.objectsEqual(this.theme, themedCacheKey.theme)) {
            return false;
        }
        if (this.resourceId == themedCacheKey.resourceId) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int iHashCode;
        // Theme hash times 31 plus the id: a theme hash of 2 with id 5 gives 67, since
        // Integer.hashCode returns the int itself.
        int hashCode = this.theme.hashCode() * 31;
        iHashCode = Integer.hashCode(this.resourceId);
        return hashCode + iHashCode;
    }

    @Override
    public final String toString() {
        // Prints the theme's own toString and the id as a decimal number.
        return "Key(theme=" + this.theme + ", id=" + this.resourceId + ")";
    }
}
