/*
 * Reads the active network from ConnectivityManager to tell whether a network is connected and
 * whether it is Wi-Fi.
 */
package com.mitano.traffic.library.netstatus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具
 */
public class NetUtils {

	public static enum NetType {
		WIFI, MOBILE, NONE
	}

	public static boolean isNetworkConnected(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		// A null info means there is no active network.
		return info != null && info.isConnected();
	}

	/**
	 * The kind of the network now in use; NONE when there is none.
	 */
	public static NetType getNetType(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		if (info == null || !info.isConnected()) {
			return NetType.NONE;
		}
		// Any connected type other than Wi-Fi, such as Ethernet, counts as MOBILE.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.WIFI : NetType.MOBILE;
	}

	private static NetworkInfo getActiveNetworkInfo(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager.getActiveNetworkInfo();
	}
}
