/*
 * Bridges payment between the game and the DKPlatform SDK. init stores the Context and runs
 * RDKSingle's onInitStage, and resume and pause pass lifecycle events to RDKSingle. execPayTask
 * sends the order to DKPlatform.pay and returns the SDK's answer to the game through GameJNI.
 */
package com.dorletor.agent.taskhandler;

import android.content.Context;

import com.dorletor.RDKSingle;
import com.dorletor.agent.GameJNI;
import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.callback.IDKSDKCallBack;

import org.json.JSONObject;

/**
 * 支付任务：百度 SDK
 */
public class PayTaskHandler {

	private static PayTaskHandler mInstance;

	private Context mContext;

	public static void init(Context context) {
		mInstance = new PayTaskHandler();
		mInstance.mContext = context;
		// 初始化百度 SDK
		RDKSingle.getInstance().onInitStage(context);
	}

	public static PayTaskHandler getInstance() {
		return mInstance;
	}

	public void resume() {
		RDKSingle.getInstance().onResume(mContext);
	}

	public void pause() {
		RDKSingle.getInstance().onPause(mContext);
	}

	public void destroy() {
		mInstance = null;
	}

	public void execPayTask(String func, JSONObject param) {
		if ("pay".equals(func)) {
			// 支付结果交给游戏
			DKPlatform.getInstance().pay(mContext, param, new IDKSDKCallBack() {
				@Override
				public void onResponse(String data) {
					// The raw response string goes unchanged to the game's payResult function.
					GameJNI.callFunc("payResult", data);
				}
			});
		}
	}
}
