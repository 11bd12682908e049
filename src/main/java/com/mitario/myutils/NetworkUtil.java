/*
 * Maps the device's active network to one of three integer codes from GlobalConstants: Wi-Fi,
 * mobile or not connected.
 */
package com.mitario.myutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

  public static int getConnectivityStatus(Context context) {
    final ConnectivityManager manager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    final NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
    // No active network, or a type other than Wi-Fi or mobile such as Ethernet, falls through to
    // not connected.
    if (null != activeNetwork) {
      if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
        return GlobalConstants.Companion.getTYPE_WIFI();
      }
      if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
        return GlobalConstants.Companion.getTYPE_MOBILE();
      }
    }
    return GlobalConstants.Companion.getTYPE_NOT_CONNECTED();
  }

  /**
   * Returns an Integer code, not text: it repeats the mapping of getConnectivityStatus and keeps
   * the not-connected default for any other value.
   */
  public static Integer getConnectivityStatusString(Context context) {
    int conn = NetworkUtil.getConnectivityStatus(context);
    Integer status = GlobalConstants.Companion.getTYPE_NOT_CONNECTED();
    if (conn == GlobalConstants.Companion.getTYPE_WIFI()) {
      status = GlobalConstants.Companion.getTYPE_WIFI();
    } else if (conn == GlobalConstants.Companion.getTYPE_MOBILE()) {
      status = GlobalConstants.Companion.getTYPE_MOBILE();
    } else if (conn == GlobalConstants.Companion.getTYPE_NOT_CONNECTED()) {
      status = GlobalConstants.Companion.getTYPE_NOT_CONNECTED();
    }
    return status;
  }
}
