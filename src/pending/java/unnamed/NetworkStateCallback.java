/*
 * Forwards system connectivity callbacks to NetworkMonitor.onNetworkChanged with the network
 * involved, passing true when a network becomes available and false when one is lost.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor monitor;

    public NetworkStateCallback(NetworkMonitor monitor) {
        super();
        this.monitor = monitor;
    }

    @Override
    public final void onAvailable(Network network) {
        NetworkMonitor.onNetworkChanged(this.monitor, network, true);
    }

    @Override
    public final void onLost(Network network) {
        NetworkMonitor.onNetworkChanged(this.monitor, network, false);
    }
}
