// 替身：友盟统计的在线参数，不连服务器。参数由试用或测试用 setConfigParam 放入，未知的键回答 ""。
package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {

	private static final Map<String, String> mParams = new HashMap<>();

	/**
	 * Context is ignored; values come only from setConfigParam.
	 */
	public static String getConfigParams(Context context, String key) {
		String value = mParams.get(key);
		return value == null ? "" : value;
	}

	public static void setConfigParam(String key, String value) {
		mParams.put(key, value);
	}
}
