/*
 * Connects a bound invalidation service to the RoomOpenHelper given at construction. On connect it
 * picks the in-process service object or a binder proxy, stores it on that helper, and registers
 * the helper's callback under the helper's package name, keeping the returned registration id. On
 * disconnect it only clears the stored service reference.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

public final class InvalidationServiceConnection implements ServiceConnection {
    public final RoomOpenHelper tracker;

    public InvalidationServiceConnection(final RoomOpenHelper tracker) {
        this.tracker = tracker;
    }

    @Override public final void onServiceConnected(final ComponentName name, final IBinder service) {
        InvalidationService invalidationService;
        // Calling getClass on both arguments throws NullPointerException if either is null, so a
        // null name or binder fails here before any state changes.
        name.getClass();
        service.getClass();

        // A non-null result means the service lives in this process and can be called directly;
        // otherwise the raw binder is wrapped in a proxy.
        IInterface localInterface = service.queryLocalInterface(InvalidationService.descriptor);

        if (localInterface != null && localInterface instanceof InvalidationService) {
            invalidationService = (InvalidationService) localInterface;
        } else {
            InvalidationServiceProxy proxy = new InvalidationServiceProxy();
            proxy.binder = service;
            invalidationService = proxy;
        }

        RoomOpenHelper roomOpenHelper = this.tracker;
        // The service is stored before registering, so the helper holds it even if the
        // registration call below throws.
        roomOpenHelper.invalidationService = invalidationService;
        try {
            // A RemoteException is logged and swallowed, which leaves registrationId at whatever
            // value it held before.
            roomOpenHelper.registrationId = invalidationService.registerCallback(roomOpenHelper.callback, roomOpenHelper.packageName);
        } catch (RemoteException e) {
            Log.w("ROOM", "Cannot register multi-instance invalidation callback", e);
        }
    }


    @Override public final void onServiceDisconnected(final ComponentName name) {
        name.getClass();
        // The registration id is not reset here; only the service reference is dropped.
        this.tracker.invalidationService = null;
    }
}
