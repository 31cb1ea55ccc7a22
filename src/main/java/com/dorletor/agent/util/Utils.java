/*
 * Static helpers that read manifest meta-data, the package's version, network state and
 * ANDROID_ID, and that show short toasts. Every meta-data getter goes through getMetaDataKey, and
 * both version getters share getPackageInfo, so lookup failures become null or 0 instead of
 * exceptions.
 */
package com.dorletor.agent.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

/**
 * 工具类：清单 meta-data、包信息、网络、设备ID
 */
public class Utils {

	/** 读取 application 的 meta-data，没有时返回 null */
	public static String getMetaDataKey(Context context, String key) {
		try {
			// GET_META_DATA is needed for metaData to be filled in, and the Bundle can still be
			// null when the application declares none.
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			Object value = metaData == null ? null : metaData.get(key);
			// toString makes a Boolean true stored in the manifest read as "true", which
			// isRefusedToURL depends on; an absent key gives null.
			return value == null ? null : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String getChannel(Context context) {
		return getMetaDataKey(context, "UMENG_CHANNEL");
	}

	public static String getInterstitialKey(Context context) {
		return getMetaDataKey(context, "INTERSTITIAL_KEY");
	}

	public static String getBannerKey(Context context) {
		return getMetaDataKey(context, "BANNER_KEY");
	}

	public static boolean isRefusedToURL(Context context) {
		// Only the exact text "true" counts, so a missing key or values such as "1" give false.
		return "true".equals(getMetaDataKey(context, "REFUSED_TO_URL"));
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// With no active network, info is null and the result is false.
		return info != null && info.isConnected();
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static int getVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		// Returns 0 when the package lookup fails.
		return info == null ? 0 : info.versionCode;
	}

	public static String getVersionName(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? null : info.versionName;
	}

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			// Flags 0 asks only for basic package info, which is enough for versionCode and
			// versionName.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}
}
