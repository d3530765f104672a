/*
 * One ConnectivityManager callback serves two kinds of owner, chosen by kind. With kind 0 the
 * owner is a ViewModelProviderImpl, told of each network gained or lost; otherwise it is a
 * ConnectivityHandler, refreshed from its own current state. The owner's runtime type must match
 * kind, or the casts throw ClassCastException.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.worker.LogManager;
import connectivity.ConnectivityHandler;
import networkstate.ViewModelProviderImpl;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    public final Object owner;
    public final int kind;

    public NetworkStateCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onLost(Network network) {
        // Any kind other than 0 is treated as a ConnectivityHandler here, so a kind of 2 also logs
        // and refreshes on loss.
        switch (kind) {
            case 0:
                ViewModelProviderImpl.onNetworkChanged((ViewModelProviderImpl) owner, network, false);
                break;
            default:
                var handler = (ConnectivityHandler) owner;
                LogManager.getLogger().info(ConnectivityHandler.TAG, "Network connection lost");
                handler.onStateChanged(handler.getCurrentState());
                break;
        }
    }

    @Override
    public void onAvailable(Network network) {
        switch (kind) {
            case 0:
                ViewModelProviderImpl.onNetworkChanged((ViewModelProviderImpl) owner, network, true);
                break;
            default:
                super.onAvailable(network);
                break;
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        switch (kind) {
            // Only kind 1 handles capability changes; kind 0 and every other value fall through to
            // the superclass.
            case 1:
                var handler = (ConnectivityHandler) owner;
                LogManager.getLogger().info(ConnectivityHandler.TAG, "Network capabilities changed: " + capabilities);
                handler.onStateChanged(handler.getCurrentState());
                break;
            default:
                super.onCapabilitiesChanged(network, capabilities);
                break;
        }
    }
}
