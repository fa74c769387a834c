/*
 * Creates a fresh NetworkConnection, and so a fresh Wi-Fi reading, on each call.
 */
package com.mimetra.wvrplayer;

import android.app.Activity;

public class NetworkConnectionBuilder {
  public NetworkConnection getNetworkConnection(Activity activity) {
    return new NetworkConnection(activity);
  }
}
