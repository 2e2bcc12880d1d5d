/*
 * Pairs a Context with a resource id in two final fields.
 */
package unnamed;

import android.content.Context;

public final class ResourceHolder {
    public final Context context;
    public final int resourceId;

    public ResourceHolder(Context context, int resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }
}
