/*
 * Reports whether the device has a usable active network. On Android 6.0 (M) and later it reads
 * the connectivity service through the capabilities API, and before that through NetworkInfo;
 * otherwise it returns false.
 */
package com.mibezo.beadette.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import java.util.Objects;

public final class RemoteNetworkUtil {

    private RemoteNetworkUtil() {
    }

    public static boolean hasInternetAccess(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // From M on, only Wi-Fi, cellular or Ethernet transports count; any other transport, or no
        // active network, gives false. Here a null ConnectivityManager throws from requireNonNull,
        // since this branch has no catch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkCapabilities nc = Objects.requireNonNull(cm).getNetworkCapabilities(cm.getActiveNetwork());
            if (nc != null) {
                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true;
                } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return true;
                } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return true;
                }
            }
        } else {
            // Before M, any exception, including one from a null manager, is logged and the method
            // falls through to false.
            try {
                @SuppressLint("MissingPermission") NetworkInfo activeNetwork = Objects.requireNonNull(cm).getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    return true;
                }
            } catch (Exception e) {
                Log.e("internet status", String.format("%s", e.getMessage()));
            }
        }
        return false;
    }
}
