/*
 * Reports whether the GPS or the network location provider is enabled, and builds an intent that
 * opens the system location settings screen. Both methods are static and keep no state.
 */
package com.melsatix.common.utilities;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public class GpsUtil {
	/**
	 * 
	 * @return GPS或网络定位任一开启时返回true
	 */
	public static boolean isOPen(final Context context) {
		LocationManager alm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		boolean isGpsOk = alm.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean isNetworkOk = alm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

		//如果启用了定位服务，则返回true
		if (isGpsOk==true || isNetworkOk==true){
			return true;
		}

		return false;
	}
	/**
	 * 开启GPS
	 * @return 打开定位设置页面的Intent
	 */
	public static Intent getOpenGPSIntent() {
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		// NEW_TASK lets the intent be started from a non-Activity context, such as an application
		// context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;

	}
}
