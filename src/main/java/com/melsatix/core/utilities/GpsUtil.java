/*
 * Checks whether the device has any location provider turned on, and builds an Intent opening the
 * system location settings so the user can enable one.
 */
package com.melsatix.core.utilities;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public class GpsUtil {

    public static boolean isOPen(Context act) {
        LocationManager manager = (LocationManager) act
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider is enough; this does not check whether a location fix exists.
        return gps || network;
    }

    public static Intent getOpenGPSIntent() {
        Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK allows starting this Intent from a non-activity Context.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return i;
    }
}
