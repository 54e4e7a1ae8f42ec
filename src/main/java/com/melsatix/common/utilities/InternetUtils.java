/*
 * Checks connectivity by asking the system connectivity service for the active network. A null
 * context or no active network gives false.
 */
package com.melsatix.common.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 获取网络是否连接工具类
 */
public class InternetUtils {

	/**
	 * @param context
	 * @return 是否联网boolean
	 */
	public static boolean isNetworkConnected(Context context) {
		if (context != null) {

			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			// Only whether an active network exists is tested; its connected state is not checked.
			if (mNetworkInfo != null) {
				return true;
			}
		}
		return false;
	}

}
