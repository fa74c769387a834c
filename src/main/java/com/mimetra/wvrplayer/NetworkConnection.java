/*
 * Reports whether Wi-Fi is connected, using the NetworkInfo fetched once in the constructor and
 * never refreshed afterwards.
 */
package com.mimetra.wvrplayer;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkConnection {
  private ConnectivityManager connMgr;
  private NetworkInfo networkInfo;

  public NetworkConnection(Activity activity) {
    connMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
  }

  public boolean isWifiConnected() {
    return networkInfo.isConnected();
  }
}
