/*
 * Holds one static ad task handler, created by init with the Context it later starts screens from;
 * execAdTask acts only on the showImageAd func and ignores other names.
 */
package com.dorletor.agent.taskhandler;

import android.content.Context;

import com.dorletor.ad.libadipeak.SelfAdTaskHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告任务
 */
public class AdTaskHandler {

	private static AdTaskHandler mInstance;

	private Context mContext;

	public static void init(Context context) {
		mInstance = new AdTaskHandler();
		mInstance.mContext = context;
	}

	public static AdTaskHandler getInstance() {
		return mInstance;
	}

	public void destroy() {
		// Only the static reference is cleared, so getInstance returns null until init runs again.
		mInstance = null;
	}

	public void execAdTask(String func, JSONObject param) throws JSONException {
		if ("showImageAd".equals(func)) {
			// 图片广告
			SelfAdTaskHandler.show(mContext, param);
		}
	}
}
