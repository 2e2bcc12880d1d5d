/*
 * Registers a client with the service held in oldConnection.target, keyed by the binder of the
 * Messenger in newConnection. It first drops any record already stored for that binder. It then
 * reuses the identity of a pending record with the same uid if one exists, stores the new
 * ConnectionRecord in callbacksByBinder, and links that record to the binder's death.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import java.util.Iterator;

public final class ConnectRunnable implements Runnable {
    public final PlayerBridge oldConnection;
    public final PlayerBridge newConnection;
    public final int clientUid;
    public final String packageName;
    public final int clientPid;

    public ConnectRunnable(
            int clientUid, int clientPid,
            PlayerBridge oldConnection, PlayerBridge newConnection, Bundle rootHint, String packageName
    ) {
        this.oldConnection = oldConnection;
        this.newConnection = newConnection;
        this.clientUid = clientUid;
        this.packageName = packageName;
        this.clientPid = clientPid;
    }

    @Override
    public final void run() {

        IBinder b = ((Messenger) this.newConnection.target).getBinder();
        ((SpanContext) this.oldConnection.target).callbacksByBinder.remove(b);
        ConnectionRecord connection = null;
        SpanContext mbService = (SpanContext) this.oldConnection.target;
        Iterator iter = mbService.pending.iterator();

        // Only the first pending record with a matching uid is used, and it is removed so it
        // cannot be matched again.
        while (iter.hasNext()) {
            ConnectionRecord pendingConnection = (ConnectionRecord) iter.next();
            if (pendingConnection.clientUid == this.clientUid) {
                // The caller's package and pid win only when both are usable. For example, a null
                // packageName or a pid of 0 makes the pending record's package, pid and uid carry
                // over.
                if (!TextUtils.isEmpty(this.packageName) && this.clientPid > 0) {
                    connection = new ConnectionRecord(mbService, this.packageName, this.clientPid, this.clientUid, this.newConnection);
                }
                else {
                    connection = new ConnectionRecord(mbService, pendingConnection.packageName, pendingConnection.clientPid, pendingConnection.clientUid, this.newConnection);
                }
                iter.remove();
                break;
            }
        }

        // With no pending match, the record is built from the caller's values as given, even if
        // they are empty.
        if (connection == null) {
            connection = new ConnectionRecord(
                    mbService, this.packageName, this.clientPid, this.clientUid, this.newConnection);
        }

        ((SpanContext) this.oldConnection.target).callbacksByBinder.put(b, connection);

        try {
            // The record itself is the death recipient. If the binder is already dead, the record
            // stays in the map and only a warning is logged.
            b.linkToDeath(connection, 0);
        }
        catch (RemoteException e) {
            Log.w("MBServiceCompat", "IBinder is already dead.");
        }

    }
}
