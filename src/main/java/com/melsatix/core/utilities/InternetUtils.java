/*
 * Reports whether an active network exists, returning false for a null Context.
 */
package com.melsatix.core.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetUtils {
    public static boolean isNetworkConnected(Context act) {
        if (act != null) {
            ConnectivityManager manager = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // A non-null active network counts as online; isConnected() is not checked.
            return info != null;
        }
        return false;
    }
}
