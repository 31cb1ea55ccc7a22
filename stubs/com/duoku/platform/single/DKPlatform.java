// 替身：百度游戏 SDK（登录、广告、计费），不连服务器。每次调用都记一条日志（tag DKPlatform）；
// 初始化回答 {"function_code":5001}，支付总是回答未支付。
package com.duoku.platform.single;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.duoku.platform.single.callback.IDKSDKCallBack;

import org.json.JSONObject;

public class DKPlatform {

	private static final String TAG = "DKPlatform";

	private static final DKPlatform mInstance = new DKPlatform();

	public static DKPlatform getInstance() {
		return mInstance;
	}

	public void init(Activity activity, boolean isLandscape, DKPlatformSettings.SdkMode mode, Object cpInfo, Object propsInfo, IDKSDKCallBack callback) {
		Log.i(TAG, "init " + isLandscape + " " + mode);
		// Answers before init returns, with the same result every time, whatever the arguments.
		callback.onResponse("{\"function_code\":5001}");
	}

	public void bdgameInit(Activity activity, IDKSDKCallBack callback) {
		answer("bdgameInit", callback);
	}

	public void bdgamePause(Activity activity, IDKSDKCallBack callback) {
		answer("bdgamePause", callback);
	}

	public void bdgameExit(Activity activity, IDKSDKCallBack callback) {
		answer("bdgameExit", callback);
	}

	public void resumeBaiduMobileStatistic(Context context) {
		// Only logs; the real SDK also records usage statistics.
		Log.i(TAG, "resumeBaiduMobileStatistic");
	}

	public void pauseBaiduMobileStatistic(Context context) {
		Log.i(TAG, "pauseBaiduMobileStatistic");
	}

	/** 支付：没有计费服务，总是未支付 */
	public void pay(Context context, JSONObject order, IDKSDKCallBack callback) {
		Log.i(TAG, "pay " + order);
		callback.onResponse("{\"paid\":false,\"order\":" + order + "}");
	}

	private void answer(String call, IDKSDKCallBack callback) {
		Log.i(TAG, call);
		callback.onResponse("{\"call\":\"" + call + "\"}");
	}
}
