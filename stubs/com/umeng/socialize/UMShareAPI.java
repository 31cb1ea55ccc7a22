// 替身：友盟分享，不连服务器。它收下 Activity 的返回结果，记一条日志（tag UMShareAPI）。
package com.umeng.socialize;

import android.content.Intent;
import android.util.Log;

public class UMShareAPI {

	/**
	 * Static here; Umeng's is an instance method.
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("UMShareAPI", "onActivityResult " + requestCode + " " + resultCode + " " + data);
	}
}
