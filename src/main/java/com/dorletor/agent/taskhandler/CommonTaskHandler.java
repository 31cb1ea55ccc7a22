/*
 * Runs the game's exit and pause tasks on the Activity saved by init. When the
 * isDisableThirdPartyExit rule is set, exit finishes the Activity directly; otherwise exit goes to
 * RDKSingle's exit. Pause goes to RDKSingle's pause, and any other func name does nothing.
 */
package com.dorletor.agent.taskhandler;

import android.app.Activity;
import android.content.Context;

import com.dorletor.RDKSingle;

import kengsdk.dorletor.agent.taskhandler.rules.RuleHandler;

import org.json.JSONObject;

/**
 * 通用任务：退出、暂停
 */
public class CommonTaskHandler {

	private static CommonTaskHandler mInstance;

	private Activity mActivity;

	public static void init(Context context, Activity activity) {
		mInstance = new CommonTaskHandler();
		mInstance.mActivity = activity;
	}

	public static CommonTaskHandler getInstance() {
		return mInstance;
	}

	public void destroy() {
		mInstance = null;
	}

	public void execCommonTask(String func, JSONObject param) {
		if ("exit".equals(func)) {
			// 禁用第三方退出时直接结束
			if (RuleHandler.getRule("isDisableThirdPartyExit")) {
				mActivity.finish();
			} else {
				RDKSingle.getInstance().exit(mActivity);
			}
		} else if ("pause".equals(func)) {
			RDKSingle.getInstance().pause(mActivity);
		}
	}
}
