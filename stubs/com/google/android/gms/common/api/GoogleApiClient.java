// Stand-in for Google Play services' GoogleApiClient: connect() signs in at once; no network.
package com.google.android.gms.common.api;

/**
 * The Play Games connection. connect() signs the player in straight away.
 */
public class GoogleApiClient {
    private boolean connected;

    public void connect() {
        this.connected = true;
    }

    public boolean isConnected() {
        return this.connected;
    }
}
