/*
 * Callback list owned by a Room multi-instance invalidation service; when the process of a
 * registered callback dies, the callback's cookie is removed from the service's f.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService service) {
        super();
        this.service = service;
    }

    @Override
    public void onCallbackDied(IInterface callback, Object cookie) {
        // The cookie given at registration must be an Integer, otherwise this cast throws
        // ClassCastException.
        this.service.f.remove((Integer) cookie);
    }
}
