/*
 * init creates the single UmengAgent and starts a feedback sync. The sync's listener calls the
 * lifecycle's tickling with "uemngSync" when developer replies arrive, and an empty reply list
 * sends nothing. onActivityResult passes every activity result on to UMShareAPI for sharing.
 */
package com.dorletor.libumeng;

import android.content.Context;
import android.content.Intent;

import com.dorletor.vector.ActivityLifeCycle;
import com.umeng.fb.FeedbackAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

/**
 * 友盟：用户反馈、分享
 */
public class UmengAgent {

	private static UmengAgent mInstance;

	public static void init(Context context, final ActivityLifeCycle lifeCycle) {
		mInstance = new UmengAgent();
		// 同步反馈，有开发者回复时通知游戏
		new FeedbackAgent(context).sync(new FeedbackAgent.SyncListener() {
			@Override
			public void onReceiveDevReply(List<String> replies) {
				if (!replies.isEmpty()) {
					lifeCycle.tickling("uemngSync");
				}
			}
		});
	}

	public static UmengAgent getInstance() {
		return mInstance;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		UMShareAPI.onActivityResult(requestCode, resultCode, data);
	}
}
